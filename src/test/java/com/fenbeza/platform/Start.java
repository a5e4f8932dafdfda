package com.fenbeza.platform;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stand-in game server, then the launcher activity under
 * Robolectric with native graphics, run for start.seconds (default 30); each screen it reaches
 * (the fragments that show, once they have shown for a second) is written to target/screens/. An account given as -Dstart.name/-Dstart.password is added to the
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
}
