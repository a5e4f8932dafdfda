package com.fenbeza.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbeza.platform.R;

/**
 * Error dialog whose layout is chosen by the "type" argument. The "rev" argument decides whether
 * it opens through a loading phase.
 */
public final class ConnectionErrorFragment extends EngineFragment {
    View root;
    View contentRoot;
    View loadingRoot;
    TextView captionView;
    TextView textView;
    Button leftButton;
    Button retryButton;
    boolean busy;
    private int type;
    private boolean revealed;
    /**
     * Registered only between onResume and onPause, so connection events reach the dialog only
     * while it is resumed.
     */
    private final ConnectionListener2 buttonListener = new ErrorDialogCallbacks(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = this.root = inflater.inflate(R.layout.dialog_connection_error, container, false);
        this.contentRoot = ButterKnife.findById(this.root, R.id.dialog_inet_content_root);
        this.loadingRoot = ButterKnife.findById(this.root, R.id.dialog_inet_loading_root);
        this.captionView = (TextView) ButterKnife.findById(this.root, R.id.dialog_inet_caption);
        this.textView = (TextView) ButterKnife.findById(this.root, R.id.dialog_inet_text);
        this.leftButton = (Button) ButterKnife.findById(this.root, R.id.dialog_inet_button_left);
        this.retryButton = (Button) ButterKnife.findById(this.root, R.id.dialog_inet_retry);
        this.retryButton.setOnClickListener(new RetryClickListener(this));
        // type is read in onAttach. With 0 the default texts stay and the left button opens
        // settings; 1 shows the maintenance texts; 2 shows the kicked-out text. Any other value
        // throws.
        switch(this.type) {
            case 0:
                this.leftButton.setOnClickListener(new ConnectionSettingsClickListener(this));
                break;
            case 1:
                this.captionView.setText(R.string.dialog_maintenance_caption);
                this.textView.setText(R.string.dialog_maintenance_text);
                this.leftButton.setOnClickListener(new CloseClickListener2(this));
                this.leftButton.setText(R.string.dialog_inet_exit_button);
                break;
            case 2:
                // 8 is View.GONE and 0 is View.VISIBLE, here and below.
                this.captionView.setVisibility(8);
                this.textView.setText(R.string.dialog_kicked_out_text);
                this.leftButton.setOnClickListener(new CloseClickListenerAlt(this));
                this.leftButton.setText(R.string.dialog_inet_exit_button);
                this.retryButton.setText(R.string.dialog_kicked_out_restore_connection);
                TextView text = this.textView;
                ScreenEngine engine = this.getEngine();
                // Taps on links inside the kicked-out text are handled through the engine.
                text.setMovementMethod(new EngineLinkMovementMethod(engine));
                break;
            default:
                throw new IllegalArgumentException("Invalid view type");
        }

        // Revealed and online: start on the loading view and switch after layout. Revealed and
        // offline: show the content and slide the buttons in.
        if (this.revealed) {
            if (this.getEngine().activity.isOnline()) {
                this.contentRoot.setVisibility(8);
                this.loadingRoot.setVisibility(0);
                ViewUtils2.runWhenLaidOut(this.root, new ShowLoadingRunnable(this));
            } else {
                this.contentRoot.setVisibility(0);
                this.loadingRoot.setVisibility(8);
                ViewUtils2.runWhenLaidOut(this.root, new SwapButtonsRunnable(this));
            }
        } else if (!this.getEngine().activity.isOnline()) {
            // Not revealed but offline: only the slide-in runs, once the root has been laid out.
            ViewUtils2.runWhenLaidOut(this.root, new SwapButtonsDelayedRunnable(this));
        }

        return rootView;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read in onAttach so both values are set before onCreateView. Missing keys default to
        // type 0 and not revealed.
        this.type = this.getArguments().getInt("type", 0);
        this.revealed = this.getArguments().getBoolean("rev", false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getEngine().sessionController.addStatusListener(this.buttonListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.getEngine().sessionController.removeStatusListener(this.buttonListener);
    }

    /**
     * The values go into the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static ConnectionErrorFragment newInstance(int type, boolean revealed) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("rev", revealed);
        ConnectionErrorFragment fragment = new ConnectionErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
