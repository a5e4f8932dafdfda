/*
 * Signs in through the Host rule and checks the lobby's lists, filters and switches against the
 * games the server behind Host.standIn offers. A test picks the starting tab by committing KEY_TAB
 * to Host.root() before startInLobby, then polls host.texts() or the ring RecyclerView until the
 * expected rows show. Filter tests share filterDrops, which opens a tab's filter page, unticks one
 * box, closes the page and waits for one named row to go while another stays. firstBlinds and
 * ringBlinds read the blinds column of the ring list, and clickRow clicks a row by a text inside
 * it.
 */
package com.fenbeza.fragments.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lobby's jobs, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class LobbyTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void theRingTabListsTheServersTables() {
        host.startInLobby("hank", 10000);
        // The list may not be attached yet, hence the null check before counting its two rows.
        assertTrue(host.runUntil(() -> host.view(R.id.lobby_ringgames_list) != null
                && ((RecyclerView) host.view(R.id.lobby_ringgames_list)).getChildCount() == 2, 10000));
        RecyclerView list = host.view(R.id.lobby_ringgames_list);
        // Row 0 shows a join button labelled Join; row 1 holds the 5/10 table.
        assertEquals("Join", ((TextView) list.getChildAt(0).findViewById(R.id.list_item_join)).getText().toString());
        TextView blinds = list.getChildAt(1).findViewById(R.id.list_item_blinds);
        assertEquals("5/10", blinds.getText().toString());
    }

    @Test
    public void aColumnHeaderSortsTheListAndASecondClickReversesIt() {
        host.startInLobby("kate", 10000);
        // firstBlinds stays null until two rows show, so the sort has rows to reorder.
        assertTrue(host.runUntil(() -> firstBlinds() != null, 10000));
        host.click(R.id.lobby_blinds_header);
        // The first row after one click is kept to compare with the order after the second click.
        String first = firstBlinds();
        host.click(R.id.lobby_blinds_header);
        // Any other first row counts as reversed; with two rows that means their order swapped.
        assertTrue(host.runUntil(() -> !first.equals(firstBlinds()), 5000));
    }

    private String firstBlinds() {
        RecyclerView list = host.view(R.id.lobby_ringgames_list);
        // Fewer than two rows reads as not ready, so with a single row this never returns a value.
        if (list == null || list.getChildCount() < 2) return null;
        return ((TextView) list.getChildAt(0).findViewById(R.id.list_item_blinds)).getText().toString();
    }

    @Test
    public void theRingFilterDropsTheTablesItNoLongerPasses() {
        host.startInLobby("lena", 10000);
        assertTrue(host.runUntil(() -> firstBlinds() != null, 10000));
        host.click(R.id.lobby_show_filter_button);
        assertTrue(host.runUntil(() -> host.view(R.id.capacity_10) != null, 10000));
        // Unticking R.id.capacity_10 must leave only the 5/10 table of the two.
        host.click(R.id.capacity_10);
        // A click on R.id.filters_root closes the filter page, which the wait below checks by the
        // view going away.
        host.click(R.id.filters_root);
        assertTrue(host.runUntil(() -> host.view(R.id.filters_root) == null && ringBlinds().equals(List.of("5/10")), 10000));
    }

    private List<String> ringBlinds() {
        List<String> blinds = new ArrayList<>();
        RecyclerView list = host.view(R.id.lobby_ringgames_list);
        // An absent list gives an empty list of blinds.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            blinds.add(((TextView) list.getChildAt(i).findViewById(R.id.list_item_blinds)).getText().toString());
        }
        return blinds;
    }

    @Test
    public void theLobbyShowsTheServersBalance() {
        host.startInLobby("lena", 432100);
        // The balance 432100 in hundredths is 4321, shown with a thousands comma and no fraction.
        assertTrue(host.runUntil(() -> "4,321".equals(((TextView) host.view(R.id.lobby_money_text)).getText().toString()), 10000));
    }

    @Test
    public void theMoneySwitchListsTheRealMoneyTables() {
        host.startInLobby("jane", 10000);
        View switcher = host.view(R.id.lobby_mode_switcher);
        // A single ACTION_DOWN one pixel inside the switcher's right edge flips it to real money;
        // the play money table 5/10 must then be gone.
        switcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, switcher.getWidth() - 1, 1, 0));
        assertTrue(host.runUntil(() -> host.texts().contains("$0.01/0.02"), 10000));
        assertFalse(host.texts().contains("5/10"));
    }

    @Test
    public void theNextTabListsTheServersTablesByName() {
        // commit writes synchronously, so the value is stored before the lobby starts and reads
        // which tab to show.
        Host.root().edit().putString("KEY_TAB", "NEXT!").commit();
        host.startInLobby("gina", 10000);
        assertTrue(host.runUntil(() -> host.texts().contains("Terrace"), 10000));
        assertTrue(host.texts().contains("Lounge"));
    }

    @Test
    public void theSngTabListsTheServersSitAndGos() {
        Host.root().edit().putString("KEY_TAB", "S'N'G").commit();
        host.startInLobby("sara", 10000);
        assertTrue(host.runUntil(() -> host.texts().contains("Six Turbo"), 10000));
        assertTrue(host.texts().contains("0/2"));
        // A tournament such as Evening Cup, listed on the MTT tab, must not show on this tab.
        assertFalse(host.texts().contains("Evening Cup"));
    }

    @Test
    public void theMttTabListsTheServersTournaments() {
        Host.root().edit().putString("KEY_TAB", "MTT").commit();
        host.startInLobby("mike", 10000);
        assertTrue(host.runUntil(() -> host.texts().contains("Night Marathon"), 10000));
        assertTrue(host.texts().contains("Evening Cup"));
        // Sunday Major must not be listed on this tab, while the other two are.
        assertFalse(host.texts().contains("Sunday Major"));
    }

    @Test
    public void theMpsTabListsTheServersMpsTournaments() {
        Host.root().edit().putString("KEY_TAB", "MPS").commit();
        host.startInLobby("lobbyann", 10000);
        assertTrue(host.runUntil(() -> host.texts().contains("Points Race"), 10000));
        assertTrue(host.texts().contains("Points Final"));
    }

    @Test
    public void theSpinTabListsTheServersSpinGamesOfTheMoneyMode() {
        Host.root().edit().putString("KEY_TAB", "TWIST").commit();
        host.startInLobby("lobbybea", 10000);
        assertTrue(host.runUntil(() -> host.texts().contains("up to 10,000"), 10000));
        assertTrue(host.texts().contains("up to 1,000"));
        // Spin games of the other money mode, such as up to $10, are left out.
        assertFalse(host.texts().contains("up to $10"));
    }

    /** Taps the tab's filter open, unticks the box and taps the filter closed: the named row goes, the other stays. */
    private void filterDrops(String tab, String name, int box, String dropped, String kept) {
        Host.root().edit().putString("KEY_TAB", tab).commit();
        host.startInLobby(name, 10000);
        // Both rows must show before filtering, so the later absence of one comes from the filter
        // and not from a slow load.
        assertTrue(host.runUntil(() -> host.texts().contains(dropped) && host.texts().contains(kept), 10000));
        host.tap(host.view(R.id.lobby_show_filter_button));
        assertTrue(host.runUntil(() -> host.view(box) != null, 10000));
        host.click(box);
        host.tap(host.view(R.id.filters_root)); // beside the filter page
        assertTrue(host.runUntil(() -> host.view(R.id.filters_root) == null && !host.texts().contains(dropped)
                && host.texts().contains(kept), 10000));
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land") // the main screen asks for landscape
    public void theSngFilterDropsTheSpeedItNoLongerPasses() {
        filterDrops("S'N'G", "lobbycid", R.id.speed_turbo, "Six Turbo", "Heads-Up Duel");
    }

    @Test
    public void theMttFilterDropsTheKindItNoLongerPasses() {
        filterDrops("MTT", "lobbydot", R.id.tour_type_knockout, "Night Marathon", "Evening Cup");
    }

    @Test
    public void theMpsFilterDropsTheFreerolls() {
        filterDrops("MPS", "lobbyeve", R.id.buy_in_freeroll, "Points Race", "Points Final");
    }

    @Test
    public void theRingFilterDropsTheDeepStackTables() {
        // With LOBBY_SWITCH false the ring tab lists the dollar tables that this test filters.
        Host.root().edit().putBoolean("LOBBY_SWITCH", false).commit();
        filterDrops("RING", "lobbyfay", R.id.buy_in_deep, "$0.05/0.10", "$0.01/0.02");
    }

    @Test
    public void theBlindsSliderRaisesTheLowestBlinds() {
        host.startInLobby("lobbygus", 10000);
        assertTrue(host.runUntil(() -> ringBlinds().size() == 2, 10000));
        host.click(R.id.lobby_show_filter_button);
        // The slider needs a laid-out width, since the drag below ends at its right edge.
        assertTrue(host.runUntil(() -> host.view(R.id.blinds_interval_slider) != null
                && host.view(R.id.blinds_interval_slider).getWidth() > 0, 10000));
        View slider = host.view(R.id.blinds_interval_slider);
        // Down at the left edge, then move and up at the right edge, drags across the whole
        // slider; afterwards only the 5/10 table may remain of the two rows.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, slider.getWidth(), 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.getWidth(), 1, 0));
        host.click(R.id.filters_root);
        assertTrue(host.runUntil(() -> host.view(R.id.filters_root) == null && ringBlinds().equals(List.of("5/10")), 10000));
    }

    @Test
    public void aTournamentRowOpensItsInfo() {
        Host.root().edit().putString("KEY_TAB", "MTT").commit();
        host.startInLobby("lobbyhal", 10000);
        assertTrue(host.runUntil(() -> host.texts().contains("Evening Cup"), 10000));
        clickRow("Evening Cup");
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        // The info page shows the tournament's name in capitals.
        assertTrue(host.runUntil(() -> host.texts().contains("EVENING CUP"), 5000));
    }

    /** Clicks the row that shows the text: the text view's nearest ancestor with a click listener. */
    private void clickRow(String text) {
        // Host.find returns the view showing this text; the walk up assumes some ancestor holds a
        // click listener.
        View view = Host.find(host.activity().getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void theSpinHelpOpensTheHelpPage() {
        Host.root().edit().putString("KEY_TAB", "TWIST").commit();
        host.startInLobby("lobbyida", 10000);
        assertTrue(host.runUntil(() -> host.texts().contains("up to 1,000"), 10000));
        host.click(R.id.spin_help);
        assertTrue(host.reach("PortalFragment", 10000));
    }

    @Test
    public void theQuickStartSwitchShowsTheQuickStart() {
        host.startInLobby("lobbyjon", 10000);
        host.click(R.id.lobby_quick_switcher);
        assertTrue(host.reach("QuickStartFragment", 10000));
    }
}
