package com.fenbeza.fragments.portal;

import static org.junit.Assert.assertTrue;

import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The portal's jobs, from the launcher activity to the pages the stand-in game server builds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortalTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        if (host.controller != null) host.controller.pause().stop().destroy();
    }

    private void startInPortal(String name) throws Exception {
        Host.savedLogin(name, "secret1");
        Host.root().edit().putBoolean("LOBBY_DEFAULT", true).commit();
        host.start();
        assertTrue("lobby", host.reach("LobbyFragment", 60000));
        host.click(R.id.sidebar_portal_myclub);
        assertTrue("portal", host.reach("PortalFragment", 10000));
    }

    @Test
    public void theSidebarOpensThePortalsHomePage() throws Exception {
        startInPortal("portalann");
        boolean shown = host.runUntil(() -> host.texts().contains("Welcome, portalann"), 10000);
        host.screenshot("portal-home");
        System.out.println("screens " + host.screens() + " texts " + host.texts());
        assertTrue(shown);
    }
}
