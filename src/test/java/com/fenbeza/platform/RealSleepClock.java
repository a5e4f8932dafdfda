package com.fenbeza.platform;

import android.os.SystemClock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The host's clock: SystemClock.sleep sleeps for real (Robolectric's own only moves its clock on,
 * which lets the client's loop thread race the main looper's time ahead); the main looper's clock
 * is moved on by {@link Host} as real time passes.
 */
@Implements(SystemClock.class)
public class RealSleepClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
