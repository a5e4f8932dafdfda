package com.fenbeza.platform;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stand-in game server, then the launcher activity under
 * Robolectric with native graphics, run for start.seconds (default 30); each screen it reaches
 * (the fragments that show, once they have shown for a second) is written to target/screens/, in the orientation the activity asks for. An account given as -Dstart.name/-Dstart.password is added to the
 * stand-in and saved as the client's last login, so the loading screen signs in with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealSleepClock.class, qualifiers = "w411dp-h731dp")
public class Start {
    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.before();
        String name = System.getProperty("start.name");
        if (name != null) {
            Host.savedLogin(name, System.getProperty("start.password", ""));
        }
        host.start();
        long seconds = Long.getLong("start.seconds", 30);
        long end = System.currentTimeMillis() + seconds * 1000;
        List<String> shown = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        long seenSince = 0;
        int count = 0;
        while (System.currentTimeMillis() < end) {
            host.runUntil(() -> true, 0);
            turn(host);
            List<String> now = host.screens();
            if (!now.equals(seen)) {
                seen = now;
                seenSince = System.currentTimeMillis();
            } else if (!now.isEmpty() && !now.equals(shown) && System.currentTimeMillis() - seenSince > 1000) {
                shown = now;
                System.out.println("screen " + now + ": " + host.screenshot(++count + "-" + String.join("+", now)));
            }
            Thread.sleep(100);
        }
        host.controller.pause().stop().destroy();
    }

    /**
     * Turns the device to the orientation the activity asks for (the main screen asks for
     * landscape, the loading screen for none): the qualifiers change and the activity gets the
     * configuration change, which its manifest's configChanges lets it handle without a restart.
     */
    private static void turn(Host host) {
        int asked = host.activity().getRequestedOrientation();
        boolean landscape = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        boolean portrait = asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT || asked == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
        boolean shown = host.activity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape && !shown || portrait && shown) {
            RuntimeEnvironment.setQualifiers(landscape ? "w731dp-h411dp-land" : "w411dp-h731dp");
            host.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        }
    }
}
