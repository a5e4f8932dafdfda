/*
 * Inflates a connection dialog when the settings enable it and pushes the session toward a
 * logged-in state while resumed. onResume registers two listeners on the session controller and
 * posts a check 500 ms later, and onPause undoes all three. The posted runnable queues
 * checkConnection, which connects, relogs or hands control to the parent disconnected screen
 * through refresh.
 */
package com.fenbeza.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbeza.fragments.network.DisconnectedFragment;
import com.fenbeza.platform.R;

import kotlin.Unit;

public final class ConnectingContentFragment extends EngineFragment {
    /**
     * This instance and stateListener must be the same objects in onPause, or removal would not
     * match the registration.
     */
    private final ConnectionListener2 connectionListener = new ErrorDialogListener(this);
    private final Runnable retryRunnable = new ConnectionCheckRunnable(this);
    /**
     * When true, a connected session that has a user login is left as it is instead of relogging.
     */
    boolean retrying;
    private ConnectionListener stateListener = new DialogActionListener(this);


    @Override
    public final void onResume() {
        super.onResume();
        this.getEngine().sessionController.addStatusListener(this.connectionListener);
        this.getEngine().sessionController.addListener(this.stateListener);
        // The runnable does not repost itself, so one check is posted per resume.
        this.getEngine().environment.postDelayed(this.retryRunnable, 500L);
    }

    /**
     * Connected: a missing user name or state 8 leads to the disconnected screen; otherwise it
     * logs in unless retrying is set. Not connected and not already connecting: it starts a
     * connection. Unit is the value the executor lambda returns.
     */
    final Unit checkConnection() {
        if (this.getEngine().sessionController.isConnected()) {
            if (!ViewUtils.isNotEmpty(this.getEngine().session.session.userLogin) || this.getEngine().sessionController.state == 8) {
                this.refresh();
            } else if (!this.retrying) {
                this.getEngine().sessionController.relogin();
            }
        } else if (!this.getEngine().sessionController.isConnecting()) {
            this.getEngine().sessionController.connect();
        }

        return Unit.INSTANCE;
    }

    final void refresh() {
        if (this.isVisible()) {
            // Runs on the UI thread only while visible, and requires the parent fragment to be a
            // DisconnectedFragment, otherwise the cast throws ClassCastException.
            this.getActivity().runOnUiThread(RetryRunnable.create((DisconnectedFragment) this.getParentFragment()));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null when the dialog setting is off, so the fragment then has no view.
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
        // This only cancels a check not yet run; a checkConnection already handed to the task
        // queue is not withdrawn here.
        this.getEngine().environment.remove(this.retryRunnable);
        this.getEngine().sessionController.removeStatusListener(this.connectionListener);
        this.getEngine().sessionController.removeListener(this.stateListener);
    }
}
