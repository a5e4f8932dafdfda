package com.fenbeza.fragments.quickstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The quick start's one-tap play and its quick filters, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class, qualifiers = "w731dp-h411dp-land") // the main screen asks for landscape
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the tiles' texts measured as drawn
public class QuickStartTest {
    @Rule
    public final Host host = new Host();

    private void startInQuickStart(String name) {
        Host.savedLogin(name, "secret1");
        Host.root().edit().putBoolean("LOBBY_DEFAULT", false).commit();
        host.start();
        assertTrue("quick start", host.reach("QuickStartFragment", 60000));
    }

    /** Taps the tile's filter button where it shows, once the tiles stand still: its description switcher's current child holds it. */
    private void tapFilter(int panel) {
        assertTrue(host.runUntil(() -> host.view(panel) != null && filterButton(panel).isShown() && filterButton(panel).getWidth() > 0, 10000));
        int[] at = new int[2];
        int[] before = {-1, -1};
        for (int i = 0; i < 20 && (at[0] != before[0] || at[1] != before[1]); i++) { // the tiles slide in and grow with their texts
            before = at.clone();
            host.runUntil(() -> false, 500);
            filterButton(panel).getLocationInWindow(at);
        }
        host.tap(filterButton(panel));
    }

    private View filterButton(int panel) {
        return switcher(panel).getCurrentView().findViewById(R.id.quickstart_filter_btn);
    }

    private ViewSwitcher switcher(int panel) {
        return (ViewSwitcher) ((ViewGroup) host.view(panel)).getChildAt(0);
    }

    @Test
    public void aBiggerSitAndGoBuyInAppliedPlaysThatSitAndGo() {
        startInQuickStart("lobbykim");
        tapFilter(R.id.quickstart_sng_root);
        assertTrue(host.runUntil(() -> host.view(R.id.quick_filter_buyin_bigger) != null, 10000));
        host.click(R.id.quick_filter_buyin_bigger); // from the first choice's 5 to Rebuy Six's 10
        assertTrue(host.runUntil(() -> Host.find(host.view(R.id.quick_sng_table_size), "6") != null, 5000));
        host.click(R.id.quick_filter_apply_btn);
        assertTrue(host.runUntil(() -> host.view(R.id.quick_filter_apply_btn) == null, 10000));
        host.click(R.id.quickstart_sng_play);
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("REBUY SIX"), 5000));
        // the quick start registers the player; a tap unregisters, to leave the seat to other tests
        assertTrue(host.runUntil(() -> "Unregister".equals(((TextView) host.view(R.id.tour_register_button)).getText().toString()), 10000));
        host.click(R.id.tour_register_button);
        assertTrue(host.runUntil(() -> "Register".equals(((TextView) host.view(R.id.tour_register_button)).getText().toString()), 10000));
    }

    @Test
    public void aSpinBuyInAppliedPlaysThatSpinGame() {
        startInQuickStart("lobbylou");
        tapFilter(R.id.quickstart_spin_root);
        assertTrue(host.runUntil(() -> Host.find(host.view(R.id.quick_filter_buyin_toggle), "10") != null, 10000));
        choose(R.id.quick_filter_buyin_toggle, "10");
        host.click(R.id.quick_filter_apply_btn);
        assertTrue(host.runUntil(() -> host.view(R.id.quick_filter_apply_btn) == null, 10000));
        host.click(R.id.quickstart_spin_play);
        assertTrue(host.runUntil(() -> host.texts().contains("You are registered in Spin up to 10,000"), 10000));
    }

    /** The tiles show the stand-in's first choices of its games (the freeroll has no buy-in), each label apart from its value. */
    @Test
    public void theTilesReadTheFirstChoicesOfTheServersGames() {
        startInQuickStart("qtilesdan");
        assertTrue(host.runUntil(() -> description(R.id.quickstart_next_root).endsWith("Table size: 10"), 10000));
        assertTrue(description(R.id.quickstart_ring_root).matches("NL\nBlinds: [0-9.,]+/[0-9.,]+\nTable size: 10"));
        assertEquals("NL/Normal/Turbo\nBlinds: 5\nTable size: 6", description(R.id.quickstart_sng_root));
        assertTrue(description(R.id.quickstart_next_root).matches("NL\nBuy-ins: [0-9.,]+\nTable size: 10"));
    }

    private String description(int panel) {
        return ((TextView) switcher(panel).getCurrentView().findViewById(R.id.quickstart_filter_desc)).getText().toString();
    }

    @Test
    public void ringPlayOpensARingTableWithTheBuyInForAFreeSeat() {
        startInQuickStart("qplaybea");
        assertTrue(host.runUntil(() -> host.view(R.id.quickstart_ring_play) != null, 10000));
        host.click(R.id.quickstart_ring_play);
        assertTrue("table", host.reach("TableFragment", 10000));
        assertTrue("buy-in", host.reach("BuyInFragment", 10000));
    }

    @Test
    public void nextPlayOpensANextTableWithItsBuyIn() {
        startInQuickStart("qplaycid");
        assertTrue(host.runUntil(() -> host.view(R.id.quickstart_next_play) != null, 10000));
        host.click(R.id.quickstart_next_play);
        assertTrue("next table", host.reach("NextTableFragment", 10000));
        assertTrue("buy-in", host.reach("BuyInFragment", 10000));
    }

    /** Taps the toggle's choice that shows the text; the selector slides over before the choice counts. */
    private void choose(int toggle, String text) {
        View choice = Host.find(host.view(toggle), text);
        while (!choice.hasOnClickListeners()) choice = (View) choice.getParent();
        choice.performClick();
        host.runUntil(() -> false, 300);
    }
}
