package com.fenbeza.fragments.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Accounts;
import java.util.ArrayList;
import java.util.List;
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

    private Accounts.Account startInLobby(String name) {
        Accounts.Account account = Host.savedLogin(name, "secret1");
        account.chips = 100000;
        Host.root().edit().putBoolean("LOBBY_DEFAULT", true).commit();
        host.start();
        assertTrue("lobby", host.reach("LobbyFragment", 60000));
        return account;
    }

    /** In the lobby, the join button of the RING row with these blinds; the table screen shows. */
    private void openTable(String blinds) {
        assertTrue(host.runUntil(() -> ringRow(blinds) != null, 10000));
        ringRow(blinds).findViewById(R.id.list_item_join).performClick();
        assertTrue("table", host.reach("TableFragment", 10000));
    }

    private View ringRow(String blinds) {
        RecyclerView list = host.view(R.id.lobby_ringgames_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.list_item_blinds);
            if (text.getText().toString().equals(blinds)) return list.getChildAt(i);
        }
        return null;
    }

    /** The shown views with this id. */
    private List<View> shown(int id) {
        List<View> found = new ArrayList<>();
        collect(host.activity().getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    @Test
    public void aRingRowOpensItsTableAndAFreeSeatTakesTheBuyInFromTheAccount() {
        Accounts.Account account = startInLobby("tablebob");
        openTable("0.05/0.10");
        assertTrue(host.runUntil(() -> !shown(R.id.player_freeseat).isEmpty(), 10000));
        shown(R.id.player_freeseat).get(0).performClick();
        assertTrue("buy-in", host.reach("BuyInFragment", 10000));
        assertTrue(host.texts().containsAll(List.of("2", "10")));
        host.click(R.id.dialog_buyin_ok);
        assertTrue(host.runUntil(() -> host.texts().contains("tablebob"), 10000));
        assertEquals(100000 - 1000, account.chips);
    }
}
