package com.fenbeza.fragments.quickstart;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quick start's one-tap play and its quick filters, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class QuickStartTest {
    @Rule
    public final Host host = new Host();

    private void startInQuickStart(String name) {
        Host.savedLogin(name, "secret1");
        Host.root().edit().putBoolean("LOBBY_DEFAULT", false).commit();
        host.start();
        assertTrue("quick start", host.reach("QuickStartFragment", 60000));
    }

    private View inPanel(int panel, int id) {
        View root = host.view(panel);
        return root == null ? null : root.findViewById(id);
    }

    @Test
    public void aBiggerSitAndGoBuyInAppliedPlaysThatSitAndGo() {
        startInQuickStart("lobbykim");
        assertTrue(host.runUntil(() -> inPanel(R.id.quickstart_sng_root, R.id.quickstart_filter_btn) != null, 10000));
        inPanel(R.id.quickstart_sng_root, R.id.quickstart_filter_btn).performClick();
        assertTrue(host.runUntil(() -> host.view(R.id.quick_filter_buyin_bigger) != null, 10000));
        host.click(R.id.quick_filter_buyin_bigger);
        assertTrue(host.runUntil(() -> Host.find(host.view(R.id.quick_sng_tour_type), "Normal") != null, 5000));
        choose(R.id.quick_sng_tour_type, "Normal");
        assertTrue(host.runUntil(() -> Host.find(host.view(R.id.quick_sng_speed), "Turbo") != null, 5000));
        choose(R.id.quick_sng_speed, "Turbo");
        assertTrue(host.runUntil(() -> Host.find(host.view(R.id.quick_sng_table_size), "6") != null, 5000));
        choose(R.id.quick_sng_table_size, "6");
        host.click(R.id.quick_filter_apply_btn);
        assertTrue(host.runUntil(() -> host.view(R.id.quick_filter_apply_btn) == null, 10000));
        host.click(R.id.quickstart_sng_play);
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("SIX TURBO"), 5000));
    }

    @Test
    public void aSpinBuyInAppliedPlaysThatSpinGame() {
        startInQuickStart("lobbylou");
        assertTrue(host.runUntil(() -> inPanel(R.id.quickstart_spin_root, R.id.quickstart_filter_btn) != null, 10000));
        inPanel(R.id.quickstart_spin_root, R.id.quickstart_filter_btn).performClick();
        assertTrue(host.runUntil(() -> Host.find(host.view(R.id.quick_filter_buyin_toggle), "10") != null, 10000));
        choose(R.id.quick_filter_buyin_toggle, "10");
        host.click(R.id.quick_filter_apply_btn);
        assertTrue(host.runUntil(() -> host.view(R.id.quick_filter_apply_btn) == null, 10000));
        host.click(R.id.quickstart_spin_play);
        assertTrue(host.runUntil(() -> host.texts().contains("You are registered in Spin up to 10,000"), 10000));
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
