package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Connection callbacks for ConnectingContentFragment: a failure is mapped to a parent state code,
 * and a closure triggers either a relogin or a refresh.
 */
final class ErrorDialogListener implements ConnectionListener2 {
    final ConnectingContentFragment owner;

    ErrorDialogListener(ConnectingContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onFailure(int error) {
        int errorCode;
        // Only error values 0 to 2 are accepted; any other value throws IllegalArgumentException
        // instead of showing a state.
        switch (error) {
            case 0:
                errorCode = 2;
                break;
            case 1:
                errorCode = 3;
                break;
            case 2:
                errorCode = 5;
                break;
            default:
                throw new IllegalArgumentException();
        }
        ((DisconnectedFragment) this.owner.getParentFragment()).showState(errorCode);
    }

    @Override
    public final void onClosed() {
        // The retrying flag stops a second relogin while one is pending; DialogActionListener
        // clears it.
        if (ViewUtils.isNotEmpty(this.owner.getEngine().session.session.userLogin)) {
            if (!this.owner.retrying) {
                this.owner.retrying = true;
                this.owner.getEngine().sessionController.relogin();
            }
        } else {
            this.owner.refresh();
        }
    }
}
