/*
 * Tracks which toast-like view is showing and which is queued next, and times out the current one
 * through a main-thread Handler. current and next are WeakRefHolder entries guarded by lock. The
 * pending timeout for an entry is a message whose object is that entry, so removing messages by
 * that token cancels it. pause and resume stop and restart that timeout.
 */
package com.fenbeza.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ToastManager {
    private static ToastManager instance;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    final static ToastManager getInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // INSTANCE ////////////////////////////////////////////////////////////////////////////////////
    final Object lock = new Object();

    final private Handler handler;
    WeakRefHolder current;
    WeakRefHolder next;

    private ToastManager() {
        // Bound to the main looper, so timeout messages are delivered to MessageHandler on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper(), new MessageHandler(this));
    }

    public final void pause(ViewMarker appToast) {
        synchronized (lock) {
            if (isCurrent(appToast) && !this.current.paused) {
                this.current.paused = true;
                // Removes only the messages whose token is the current entry, which cancels its
                // timeout.
                this.handler.removeCallbacksAndMessages(this.current);
            }
        }
    }

    public final void resume(ViewMarker appToast) {
        synchronized (lock) {
            if (isCurrent(appToast) && this.current.paused) {
                this.current.paused = false;
                // Schedules the full timeout again rather than the time that remained when it was
                // paused.
                scheduleTimeout(this.current);
            }
        }
    }

    public final boolean isShowing(ViewMarker appToast) {
        synchronized (lock) {
            return isCurrent(appToast) || isNext(appToast);
        }
    }

    /**
     * Cancels the entry's pending timeout only if its reference has not been cleared; otherwise it
     * returns false without touching the handler.
     */
    final boolean clearIfAlive(WeakRefHolder w) {
        if (w.ref.get() != null) {
            this.handler.removeCallbacksAndMessages(w);
            return true;
        }
        return false;
    }

    /**
     * The helpers below take no lock themselves; the public methods here call them while holding
     * lock.
     */
    final boolean isCurrent(ViewMarker appToast) {
        return this.current != null && this.current.matches(appToast);
    }

    final boolean isNext(ViewMarker appToast) {
        return this.next != null && this.next.matches(appToast);
    }

    // duration -2: no timeout, -1: short delay, > 0: explicit delay in ms
    final void scheduleTimeout(WeakRefHolder w) {
        if (w.duration == -2) {
            return;
        }

        // Any other duration, including 0 and negatives other than -1 and -2, uses 2750 ms.
        int duration = 2750;
        if (w.duration > 0) {
            duration = w.duration;
        }
        else if (w.duration == -1) {
            duration = 1500;
        }

        this.handler.removeCallbacksAndMessages(w);
        this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, w), duration);
    }
}
