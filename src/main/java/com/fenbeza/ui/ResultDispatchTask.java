/*
 * Runnable that hands an already extracted result to one pending callback, used by
 * BaseQuery.dispatch when results must be posted.
 */
package com.fenbeza.ui;

final class ResultDispatchTask implements Runnable {
    final PendingCallback handler;
    final BaseQuery query;
    final Object result;

    @Override
    public final void run() {
        // Runs after dispatch has removed the handler from the queue, so it delivers to a callback
        // that is no longer pending.
        this.handler.succeed(this.result);
    }

    ResultDispatchTask(PendingCallback handler, BaseQuery query, Object result) {
        this.handler = handler;
        this.query = query;
        this.result = result;
    }
}
