/*
 * Adds itself to the session controller's status listeners on construction and removes itself on
 * close or after each outcome it shows. onFailure maps the failure type to a fragment state: 0
 * shows 2, 1 shows 3 and 2 shows 5. Any other type triggers a reconnect, and a second such failure
 * shows state 2.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Updates the {@link DisconnectedFragment} on connection failures reported by the
 * session tracker, retrying the connection once before showing the result.
 */
public final class ReconnectController implements ConnectionListener2 {
    private final ScreenEngine engine;
    final DisconnectedFragment fragment;
    /**
     * Counts onFailure calls since the last shown state; it is raised on every call and reset to 0
     * whenever a state is shown.
     */
    private int retryCount;

    public ReconnectController(ScreenEngine engine, DisconnectedFragment fragment) {
        this.engine = engine;
        this.fragment = fragment;

        engine.sessionController.addStatusListener(this);
    }

    /**
     * Posts a refresh of the fragment's own state rather than choosing one here.
     */
    public final void showFragment() {
        engine.environment.post(ReconnectRunnable.create(fragment));
    }

    private void unregister() {
        engine.sessionController.removeStatusListener(this);
    }

    @Override
    public final void onFailure(int failureType) {
        retryCount++;
        // Every outcome except the silent retry unregisters, including a call made while the
        // fragment is hidden.
        boolean shouldUnregister = true;

        if (fragment.isVisible()) {
            switch (failureType) {
                case 0:
                    retryCount = 0;
                    engine.environment.post(new ConnectedRunnable(this));
                    shouldUnregister = true;
                    break;

                case 1:
                    retryCount = 0;
                    engine.environment.post(new ProgressRunnable(this));
                    shouldUnregister = true;
                    break;

                case 2:
                    retryCount = 0;
                    engine.environment.post(new ErrorRunnable(this));
                    shouldUnregister = true;
                    break;

                default:
                    // Retry silently on the first failure, keep listening for the outcome
                    if (retryCount < 2) {
                        // Example: the first unknown failure raises retryCount to 1 and
                        // reconnects; if the next one is also unknown, retryCount reaches 2 and
                        // state 2 is shown instead.
                        engine.sessionController.connect();
                        shouldUnregister = false;
                    } else {
                        retryCount = 0;
                        engine.environment.post(new RetryDelayedRunnable(this));
                        shouldUnregister = true;
                    }
                    break;
            }
        }

        if (shouldUnregister) {
            unregister();
        }
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onClosed() {
        // A close report from the status tracker also ends listening.
        unregister();
    }
}
