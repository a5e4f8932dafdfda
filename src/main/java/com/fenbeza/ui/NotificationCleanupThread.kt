/*
 * A background pass that may start a login and then cancels and drops any pending notification
 * whose time has passed. If it starts no login, it posts a NotificationRemover built with this
 * thread to the service's handler.
 */
package com.fenbeza.ui

import com.fenbeza.platform.FenbeZa
import com.fenbeza.platform.MoPoService

internal class NotificationCleanupThread(@JvmField val service: MoPoService) : Thread() {

    override fun run() {
        // Stays true unless this run starts a login; it decides whether the handler post at the
        // end happens.
        var res = true

        val app = service.application as FenbeZa
        var engine: ScreenEngine? = null
        try {
            // When the exception is swallowed, engine stays null, which the login check treats
            // like an open engine.
            engine = app.requireEngine()
        } catch (e: FenbeZa.NoEngineException) { }
        // A login starts when there is no engine or it is not closed, and the repeat timer is
        // idle. The shared params are used once and then cleared.
        if ((engine == null || !engine.closed) && MoPoService.getRepeatTimer(service).isIdle()) {
            MoPoService.startLogin(service, MoPoService.getSharedParams())
            MoPoService.setSharedParams(null)
            MoPoService.getRepeatTimer(service).reset()
            res = false
        }


        // An empty list skips taking the lock.
        if (MoPoService.getPendingNotifications(service).size > 0) {
            synchronized(MoPoService.getLock(service)) {
                val it = MoPoService.getPendingNotifications(service).iterator()
                while (it.hasNext()) {
                    val notification = it.next()
                    // Times are epoch milliseconds, so any notification scheduled before now is
                    // expired.
                    if (notification.time < System.currentTimeMillis()) {
                        MoPoService.getNotificationManager(service)!!.cancel(notification.id)
                        // Removing through the iterator lets the list shrink during the loop
                        // without a concurrent modification error.
                        it.remove()
                    }
                }
            }
        }

        if (res) {
            MoPoService.postOnHandler(service, NotificationRemover(this))
        }
    }
}
