/*
 * Screen that offers an app update. On attach it reads the update info from the session and
 * creates a FileDownloader for its url; the view then shows the version text and the url. While
 * resumed, the fragment receives downloader callbacks and subscribes busListener to StreamResponse
 * events, then queues a StreamRequest for the same url. A click installs a finished download whose
 * length matches totalSize, starts the download after a button animation, or shows an
 * install-disabled dialog. Downloader callbacks reach the views only through runOnUiThread.
 */
package com.fenbeza.fragments.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kotlin.jvm.functions.Function1;
import com.fenbeza.platform.FenbeZa;
import com.fenbeza.platform.R;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.DoneListener;
import com.fenbeza.ui.DownloadErrorRunnable;
import com.fenbeza.ui.DownloadListener;
import com.fenbeza.ui.DownloadResponseCallback;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.FileDownloader;
import com.fenbeza.ui.InstallDisabledDialog;
import com.fenbeza.ui.LoadingFragment;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.ShowUpdateRunnable;
import com.fenbeza.ui.SlideAnimations;
import com.fenbeza.ui.StreamRequest;
import com.fenbeza.ui.StreamResponse;
import com.fenbeza.ui.TaskRunnable;
import com.fenbeza.ui.UpdateButtonListener;
import com.fenbeza.ui.UpdateInfo;
import com.fenbeza.ui.UpdateProgressRunnable;
import com.fenbeza.ui.UpdateViewsRunnable;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.view.UpdateButton;

import java.io.File;
import kotlin.Unit;

public class UpdateFragment extends EngineFragment implements DoneListener, DownloadListener {
    /**
     * Kept in a field so that onPause unsubscribes the same instance that onResume subscribed.
     */
    private final Function1<StreamResponse, Unit> busListener = new DownloadResponseCallback(this);

    @BindView(R.id.loading_update_caption)
    public TextView caption;

    @BindView(R.id.loading_update_info)
    public TextView content;

    @BindView(R.id.loading_update_url_text)
    public View urlText;

    @BindView(R.id.loading_update_url)
    public TextView urlUrl;

    @BindView(R.id.loading_update_button)
    public UpdateButton updateButton;

    private UpdateInfo updateInfo;

    /**
     * Stays 0 until setTotalSize is called; onUpdateClick compares it with the downloaded file's
     * length.
     */
    private long totalSize = 0L;

    public FileDownloader downloader;

    /**
     * Returns the size it sets, so a caller can use the call as an expression.
     */
    public static long setTotalSize(UpdateFragment frag, long size) {
        frag.totalSize = size;
        return size;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // lastTableInfo must be set with a url before attach, because the downloader and
        // onCreateView both depend on it.
        this.updateInfo = getEngine().session.lastTableInfo;

        downloader = new FileDownloader(updateInfo.url, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loading_update, container, false);
        ButterKnife.bind(this, view);

        // Version name is the part of the url between the first '_' and the last '.'
        String versionUrl = updateInfo.url;
        // Example: a url ending in "app_1.2.3.apk" yields "1.2.3"; without '_' the name starts at
        // index 0, and without a '.' substring throws.
        String versionName = versionUrl.substring(versionUrl.indexOf('_') + 1, versionUrl.lastIndexOf('.'));
        updateButton.version = versionName;
        updateButton.reset();

        content.setText(updateInfo.version);
        urlUrl.setText(updateInfo.url);

        // Deferred until the view is laid out, when view sizes are known.
        ViewUtils2.runWhenLaidOut(view, new UpdateViewsRunnable(this));
        ViewUtils.applyLightTypeface(caption);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is set here and cleared in onPause, so downloader callbacks reach only a
        // resumed fragment.
        downloader.setListener(this);

        getEngine().eventBus.subscribe(StreamResponse.class, this.busListener);
        // The request is queued after subscribing, so the StreamResponse arrives while busListener
        // is registered.
        getEngine().eventBus.queueCallback(new StreamRequest(updateInfo.url));
    }

    @Override
    public void onPause() {
        super.onPause();

        downloader.setListener(null);

        getEngine().eventBus.unsubscribe(this.busListener);
    }

    @OnClick
    public void onUpdateClick(View v) {
        if (ArrayUtils.isUnknownSourcesAllowed((Context) getActivity())) {
            // Status 2 together with a file length equal to totalSize counts as a finished
            // download; DEBUG builds never install from here.
            if (downloader.status == 2 && new File(downloader.finalPath).length() == totalSize && !FenbeZa.DEBUG) {
                getEngine().environment.installApk(downloader.finalPath);
                return;

            } else {
                updateButton.showDetails = true;
                updateButton.refreshState();

                // clipRadius grows from 0 to outerRadius over 300 ms, and the download task is
                // posted with the same 300 ms delay, so it starts as the animation ends.
                PropertyAnimator animator = PropertyAnimator.ofFloat(updateButton, "clipRadius", 0F, updateButton.outerRadius);
                animator.addListener(new UpdateButtonListener(updateButton));
                animator.setDuration(300L);
                animator.start();

                getEngine().environment.postDelayed(TaskRunnable.create(downloader), 300L);
            }

        } else {
            // The parent must be a LoadingFragment; the dialog is added under tag "IDF", which
            // onDone looks up.
            LoadingFragment parent = (LoadingFragment) getParentFragment();

            parent.getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.loading_frags_root, new InstallDisabledDialog(), "IDF")
                    .commit();
        }
    }

    public final void resetUpdateState() {
        updateButton.reset();
        downloader.active = false;
    }

    @Override
    public final void onProgress(long completed, long total) {
        // Converts bytes to fractional megabytes; for example, 5767168 gives 5 whole MB plus a
        // 524288-byte remainder, 512 KB after integer division, so 5.5.
        long mb = completed / 1024 / 1024;
        float value1 = mb + (completed - mb * 1024 * 1024) / 1024 / 1024F;

        mb = total / 1024 / 1024;
        float value2 = mb + (total - mb * 1024 * 1024) / 1024 / 1024F;
        // The runnable receives the total first and the completed amount second.
        getActivity().runOnUiThread(new UpdateProgressRunnable(this, value2, value1));
    }

    @Override
    public final void onDownloadFailed() {
        getActivity().runOnUiThread(new DownloadErrorRunnable(this));
    }

    @Override
    public final void onError() {
        getActivity().runOnUiThread(this::resetUpdateState);
    }

    @Override
    public final void onDone() {
        // If the install-disabled dialog is showing, onDone is forwarded to it; otherwise the
        // views slide out and ShowUpdateRunnable runs 500 ms later.
        Fragment fragTemp = getParentFragment().getChildFragmentManager().findFragmentByTag("IDF");

        if (fragTemp != null) {
            ((DoneListener) fragTemp).onDone();

        } else {
            SlideAnimations.slideOut(0, this.caption, this.content, this.updateButton, this.urlText, this.urlUrl);
            getEngine().environment.postDelayed(new ShowUpdateRunnable(this), 500L);
        }
    }

    @Override
    public final void onComplete() {
        // Outside DEBUG builds the finished file is installed, and then the button and downloader
        // state are reset on the UI thread.
        if (!FenbeZa.DEBUG) {
            getEngine().environment.installApk(downloader.finalPath);
        }

        getActivity().runOnUiThread(this::resetUpdateState);
    }
}
