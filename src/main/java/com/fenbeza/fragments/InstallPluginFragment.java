/*
 * Shows a dialog offering to download and install a plugin. The FileDownloader is created in
 * onAttach. The button starts the download when unknown sources are allowed, and otherwise opens
 * an InstallDisabledDialog child tagged "install_disabled". The int state is set to 0 on reset, 1
 * when a download starts and 2 through markDownloadFinished. The observer on the engine's task
 * queue runs only between onResume and onPause, and onDone and dismiss go to the child dialog when
 * it is present, or else close this one.
 */
package com.fenbeza.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kotlin.jvm.functions.Function0;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.DismissFragmentRunnable;
import com.fenbeza.ui.DoneListener;
import com.fenbeza.ui.DownloadListener;
import com.fenbeza.ui.DownloadProgressListener;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.FadeDrawable;
import com.fenbeza.ui.FileDownloader;
import com.fenbeza.ui.InstallCheckCallable;
import com.fenbeza.ui.InstallDisabledDialog;
import com.fenbeza.ui.ServerUrls;
import com.fenbeza.ui.ShowDialogRunnable;
import com.fenbeza.ui.CheckTimer;
import com.fenbeza.ui.TitledPrompt;
import com.fenbeza.ui.ViewAnimator2;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.platform.R;
import kotlin.Unit;

public final class InstallPluginFragment extends EngineFragment implements TitledPrompt {
    private FileDownloader installer;

    @BindView(R.id.portal_sms_dialog_root)
    public View dialogRoot;
    @BindView(R.id.portal_sms_install)
    public Button downloadButton;
    @BindView(R.id.portal_sms_dialog_caption)
    public View downloadCaption;
    @BindView(R.id.portal_sms_loading)
    public View progress;
    private int state = 0;
    private CheckTimer timer = new CheckTimer(1000L);
    /**
     * The same instance is added in onResume and removed in onPause, so the removal finds what was
     * added.
     */
    private final Function0<Unit> stateObserver = new InstallCheckCallable(this);
    /**
     * Attached to the installer only when a download starts.
     */
    private DownloadListener installCallbacks = new DownloadProgressListener(this);

    // Static accessors used by the listener classes of this fragment.
    public static int markDownloadFinished(InstallPluginFragment fragment) {
        fragment.state = 2;
        return 2;
    }

    /**
     * The download is complete and the install starts, as markDownloadFinished.
     */
    public static int markInstalling(InstallPluginFragment fragment) {
        return markDownloadFinished(fragment);
    }

    public static FileDownloader getInstaller(InstallPluginFragment fragment) {
        return fragment.installer;
    }

    public static void resetState(InstallPluginFragment fragment) {
        fragment.resetDownloadState();
    }

    public static CheckTimer getTimer(InstallPluginFragment fragment) {
        return fragment.timer;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created at attach time, so it exists before any click handler uses it.
        this.installer = new FileDownloader(ServerUrls.instance.getSmsPluginUrl(), activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.frag_menu_plugin, viewGroup, false);
        ButterKnife.bind(this, view);
        if (getEngine().environment.getHost().isPluginInstalled()) {
            // 4 is View.INVISIBLE: the button keeps its space in the layout but cannot be seen.
            this.downloadButton.setVisibility(4);
            this.state = 0;
        }
        ViewCompat.setBackground(view, new FadeDrawable());
        ViewUtils2.afterLayout(this.dialogRoot, new ShowDialogRunnable(this));
        return view;
    }

    @OnClick
    public final void onDownloadClick(View view) {
        if (ArrayUtils.isUnknownSourcesAllowed((Context) getActivity())) {
            this.state = 1;
            // The button stays disabled until resetDownloadState runs, so a second tap cannot
            // start another download; the listener is set before startDownload.
            this.downloadButton.setEnabled(false);
            this.installer.setListener(this.installCallbacks);
            this.installer.startDownload();
            return;
        }
        // Slides the dialog down by its own height, then adds the child dialog without animations
        // under the tag that onDone and dismiss look up.
        ViewAnimator2.of(this.dialogRoot).translationY(this.dialogRoot.getHeight());
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        InstallDisabledDialog installDisabledDialog = new InstallDisabledDialog();
        beginTransaction.setCustomAnimations(0, 0);
        beginTransaction.add(R.id.menu_install_plugin, installDisabledDialog, "install_disabled");
        beginTransaction.commit();
    }

    @OnClick
    public final void onCloseClick(View view) {
        ViewAnimator2.of(this.dialogRoot).translationY(this.dialogRoot.getHeight());
        // Dismissal is posted 300 ms later so the slide can start first; dialogRoot must be
        // attached for getHandler to return a handler.
        this.dialogRoot.getHandler().postDelayed(new DismissFragmentRunnable(this), 300L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume re-enables the button and sets state back to 0.
        resetDownloadState();
        getEngine().taskQueue.addLoopAction(this.stateObserver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        getEngine().taskQueue.removeLoopAction(this.stateObserver);
    }

    private final void resetDownloadState() {
        this.state = 0;
        this.downloadButton.setEnabled(true);
    }

    @Override
    public final void onDone() {
        Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag("install_disabled");
        if (findFragmentByTag != null) {
            ((DoneListener) findFragmentByTag).onDone();
        } else {
            // onCloseClick does not read its view argument, so null is passed.
            onCloseClick(null);
        }
    }

    @Override
    public final CharSequence getTitle() {
        return getResources().getString(R.string.dialog_install_disabled_info);
    }

    @Override
    public final void dismiss() {
        Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag("install_disabled");
        if (findFragmentByTag != null) {
            // The child is removed without animation before this dialog slides away.
            getChildFragmentManager().beginTransaction().setCustomAnimations(0, 0).remove(findFragmentByTag).commit();
        }
        onCloseClick(null);
    }
}
