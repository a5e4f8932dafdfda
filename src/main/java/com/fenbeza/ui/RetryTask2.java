/*
 * Runnable that reports a connection failure with reason 0 through the owner, which posts a
 * FailureTask in turn.
 */
package com.fenbeza.ui;

final class RetryTask2 implements Runnable {
    private final ConnectionNotifier owner;
    
    @Override
    public final void run() {
        this.owner.reportFailure(0);
    }
    
    RetryTask2(final ConnectionNotifier owner) {
        this.owner = owner;
    }
}
