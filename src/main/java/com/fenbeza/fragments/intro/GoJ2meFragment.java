/*
 * Offers a download of a Java ME build of the game, or a launch action when ArrayUtils reports the
 * app as installed. onAttach builds a FileDownloader from the ServerUrls template filled with the
 * engine's "Language" value and registers this fragment as its listener. onCreateView shows either
 * the Launch or the Download button and gives each a click listener. handleStep carries out step 1
 * (start the download) and step 2 (switch the application mode and close the activity). The
 * downloader's callbacks then drive the screen: progress and errors are posted to the UI thread, a
 * failure shows a toast, and onDone finishes the activity.
 */
package com.fenbeza.fragments.intro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbeza.platform.R;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.DownloadListener;
import com.fenbeza.ui.DownloadProgressRunnable;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.FileDownloader;
import com.fenbeza.ui.FinishActivityRunnable;
import com.fenbeza.ui.OptionOneClickListener;
import com.fenbeza.ui.OptionTwoClickListener;
import com.fenbeza.ui.ScreenHost;
import com.fenbeza.ui.ServerUrls;
import com.fenbeza.view.ProgressBar;

/**
 * A fragment that prompts the user to download the Java ME version of the game.
 */
public class GoJ2meFragment extends EngineFragment implements DownloadListener {

    /**
     * Created in onAttach, before the view exists; handleStep(1) depends on it being set.
     */
    public FileDownloader downloader;

    private View downloadButton;
    private View launchButton;
    /**
     * Hidden in both branches of onCreateView and made visible only by handleStep(1), so it
     * appears once a download starts.
     */
    public ProgressBar progressBar;
    private View descriptionView;
    /**
     * The initial visibility of both text views comes from the layout; handleStep(1) makes them
     * visible when the download starts.
     */
    public TextView apkSizeText;
    public TextView apkProgressText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Url of the Java ME build of the game for the selected language.
        String language = getEngine().environment.getValue("Language");
        // The language value is the format argument for the template; a null value would be
        // written as the text null by a %s specifier.
        String fileUrl = String.format(ServerUrls.getJ2meBuildUrlTemplate(), language);
        downloader = new FileDownloader(fileUrl, activity);
        downloader.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_j2me, container, false);
        downloadButton = ButterKnife.findById(view, R.id.j2me_download);
        launchButton = ButterKnife.findById(view, R.id.j2me_launch);
        progressBar = ButterKnife.findById(view, R.id.j2me_progress);
        descriptionView = ButterKnife.findById(view, R.id.j2me_text);
        apkSizeText = ButterKnife.findById(view, R.id.j2me_apk_size);
        apkProgressText = ButterKnife.findById(view, R.id.j2me_apk_progress);

        // Initially show either the Launch button if already installed on the device
        // or the Download button if not installed.
        if (ArrayUtils.isAppInstalled(getActivity())) {
            // Installed case: only Launch is shown. The progress bar starts hidden in both
            // branches, so only the choice of button differs.
            launchButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            downloadButton.setVisibility(View.INVISIBLE);
        } else {
            launchButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
        }

        downloadButton.setOnClickListener(new OptionOneClickListener(this));
        launchButton.setOnClickListener(new OptionTwoClickListener(this));
        return view;
    }

    public final void handleStep(int step) {
        switch (step) {
            case 1:
                // Download
                downloadButton.setVisibility(View.GONE);
                // The description turns INVISIBLE and keeps its space, while the download button
                // above is GONE and frees its space, so the progress views take its place without
                // other views shifting.
                descriptionView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                apkSizeText.setVisibility(View.VISIBLE);
                apkProgressText.setVisibility(View.VISIBLE);
                // The progress views are made visible before start, so they are already on screen
                // when the first onProgress update arrives.
                downloader.start();
                break;
            case 2:
                // Switch the application mode and close this activity
                ScreenHost screenHost = (ScreenHost) getActivity().getApplication();
                screenHost.setMode(4);
                getActivity().finish();
                break;
            // Any step other than 1 or 2 is ignored.
            default:
                break;
        }
    }

    @Override
    public final void onProgress(long received, long total) {
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise, so DownloadProgressRunnable runs on the UI thread whatever thread reports
        // progress.
        getActivity().runOnUiThread(new DownloadProgressRunnable(this, received, total));
    }

    /**
     * Left empty; closing the activity after a download happens in onDone.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onDownloadFailed() {
        // Unlike onProgress and onError, the toast is made on the calling thread without being
        // posted.
        Toast.makeText(getActivity(), R.string.update_download_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError() {
        // Closing goes through FinishActivityRunnable on the UI thread, whereas onDone finishes
        // the activity directly.
        getActivity().runOnUiThread(new FinishActivityRunnable(this));
    }

    @Override
    public final void onDone() {
        getActivity().finish();
    }

    @Override
    protected final boolean needsEngineListener() {
        return true;
    }
}
