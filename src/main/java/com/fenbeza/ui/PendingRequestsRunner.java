/*
 * Sends every queued request in one pass, then empties the list so the next miss posts a new
 * runner.
 */
package com.fenbeza.ui;

import android.graphics.Point;

final class PendingRequestsRunner implements Runnable {
    private final CardImageLoader2 owner;


    @Override
    public void run() {
        CardImageLoader2 owner = this.owner;
        for (CardRequest request : owner.pending) {
            // Code 3 marks persistent keys and 2 transient ones; CardRequest treats only 3 as
            // persistent.
            int persistence = request.key.persistent ? 3 : 2;
            // A zero size is sent, because CardRequest sizes the drawable from its own stored
            // point when it delivers.
            owner.config.send(persistence, request.key.name, new Point(0, 0), request);
        }
        owner.pending.clear();
    }

    PendingRequestsRunner(final CardImageLoader2 owner) {
        this.owner = owner;
    }
}
