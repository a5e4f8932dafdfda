package com.fenbeza.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbeza.fragments.network.DisconnectedFragment;
import com.fenbeza.platform.R;

public final class ConnectingContentFragment extends EngineFragment {
    private final ConnectionListener2 connectionListener = new ErrorDialogListener(this);
    private final Runnable retryRunnable = new ConnectionCheckRunnable(this);
    boolean reconnecting;
    private ConnectionListener stateListener = new DialogActionListener(this);


    @Override
    public final void onResume() {
        // onPause undoes both listener registrations and the scheduled check, so the two methods
        // must stay in step. The first check runs 500 ms after resume.
        super.onResume();
        this.getEngine().connection.addErrorListener(this.connectionListener);
        this.getEngine().connection.addStateListener(this.stateListener);
        this.getEngine().scheduler.schedule(this.retryRunnable, 500L);
    }

    /**
     * Connected: a missing user name or state 8 leads to the disconnected screen; otherwise it
     * logs in unless reconnecting is set. Not connected and not already connecting: it starts a
     * connection. NoResult is the value the executor lambda returns.
     */
    final NoResult checkConnection() {
        if (this.getEngine().connection.isConnected()) {
            if (!ViewUtils.isNotEmpty(this.getEngine().session.account.userName) || this.getEngine().connection.state == 8) {
                this.showDisconnected();
            } else if (!this.reconnecting) {
                this.getEngine().connection.login();
            }
        } else if (!this.getEngine().connection.isConnecting()) {
            this.getEngine().connection.connect();
        }

        return NoResult.INSTANCE;
    }

    final void showDisconnected() {
        // Acts only while visible, and posts to the UI thread because checkConnection runs on the
        // network executor. The parent must be a DisconnectedFragment or the cast throws.
        if (this.isVisible()) {
            this.getActivity().runOnUiThread(RetryRunnable.create((DisconnectedFragment) this.getParentFragment()));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null, leaving the fragment without a view, when the connection dialog setting is
        // off.
        View v = null;
        if(this.getEngine().settings.isConnectionDialogEnabled()) {
            v = inflater.inflate(R.layout.frag_dialog_establish_conn, container, false);
            TextView textView = (TextView) v.findViewById(R.id.connection_text);
            textView.setText(R.string.dialog_connect_text);
        }

        return v;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.getEngine().scheduler.cancel(this.retryRunnable);
        this.getEngine().connection.removeErrorListener(this.connectionListener);
        this.getEngine().connection.removeStateListener(this.stateListener);
    }
}
