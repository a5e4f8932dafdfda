/*
 * Runnable that calls stopSelf on the given MoPoService when run, so stopping the service can be
 * posted or scheduled.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.MoPoService;

public final class StopServiceRunnable implements Runnable {
    final MoPoService service;

    @Override
    public final void run () {
        service.stopSelf();
    }

    public StopServiceRunnable ( MoPoService service ) {
        this.service = service;
    }
}
