package com.fenbeza.fragments.table;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The table's jobs, from the launcher activity to the stand-in game server's table. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class TableTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        if (host.controller != null) host.controller.pause().stop().destroy();
    }

    private void startInLobby(String name) {
        Host.savedLogin(name, "secret1").chips = 100000;
        Host.root().edit().putBoolean("LOBBY_DEFAULT", true).commit();
        host.start();
        assertTrue("lobby", host.reach("LobbyFragment", 60000));
    }

    @Test
    public void aRingRowOpensItsTable() {
        startInLobby("tableann");
        assertTrue(host.runUntil(() -> host.view(R.id.lobby_ringgames_list) != null
                && ((RecyclerView) host.view(R.id.lobby_ringgames_list)).getChildCount() == 2, 10000));
        RecyclerView list = host.view(R.id.lobby_ringgames_list);
        list.getChildAt(0).findViewById(R.id.list_item_join).performClick();
        assertTrue("table", host.reach("TableFragment", 10000));
    }
}
