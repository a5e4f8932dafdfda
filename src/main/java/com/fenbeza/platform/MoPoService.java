package com.fenbeza.platform;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.fenbeza.ui.NotificationCleanupThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Background service: each start runs a cleanup pass that cancels the notifications whose time
 * has passed and, while the app is not shown, opens the login with the parameters it was started
 * with. A pass that opened no login schedules the next one through the handler.
 */
public final class MoPoService extends Service {
    /**
     * Pause between two cleanup passes, and the least time between two logins it opens.
     */
    static final long INTERVAL = 60000L;
    private static Bundle sharedParams;
    private final Object lock = new Object();
    private final List<PendingNotification> pendingNotifications = new ArrayList<>();
    private final RepeatTimer repeatTimer = new RepeatTimer();
    private NotificationManager notificationManager;
    private Handler handler;

    public static final class PendingNotification {
        public final int id;
        public final long time;

        public PendingNotification(int id, long time) {
            this.id = id;
            this.time = time;
        }
    }

    /**
     * Idle once INTERVAL has passed since the last reset.
     */
    public static final class RepeatTimer {
        private long resetTime = -INTERVAL;

        public boolean isIdle() {
            return System.currentTimeMillis() - this.resetTime >= INTERVAL;
        }

        public void reset() {
            this.resetTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        this.handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            sharedParams = intent.getExtras();
        }
        new NotificationCleanupThread(this).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Object getLock(MoPoService service) {
        return service.lock;
    }

    public static NotificationManager getNotificationManager(MoPoService service) {
        return service.notificationManager;
    }

    public static List<PendingNotification> getPendingNotifications(MoPoService service) {
        return service.pendingNotifications;
    }

    public static RepeatTimer getRepeatTimer(MoPoService service) {
        return service.repeatTimer;
    }

    public static Bundle getSharedParams() {
        return sharedParams;
    }

    public static void setSharedParams(Bundle params) {
        sharedParams = params;
    }

    /**
     * Opens the launcher activity, which connects and logs in, with the given extras.
     */
    public static void startLogin(MoPoService service, Bundle params) {
        Intent intent = new Intent(service, MoPoMIDlet.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (params != null) {
            intent.putExtras(params);
        }
        service.startActivity(intent);
    }

    public static void postOnHandler(MoPoService service, Runnable action) {
        service.handler.postDelayed(action, INTERVAL);
    }
}
