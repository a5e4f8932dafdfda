package com.fenbeza.fragments.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Accounts;
import com.fenbeza.stub.SpinPlay;
import com.fenbeza.stub.TourPlay;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A full spin game's draw, table and result, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class, qualifiers = "w731dp-h411dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpinTableTest {
    /** The prizes that the spin "up to 2,000" (buy-in 2) may draw. */
    private static final List<String> PRIZES = List.of("4", "6", "10", "20", "200", "2,000");

    @Rule
    public final Host host = new Host();

    /** Registers name in the spin game from its tile beside two bots that fill it; its table shows the drawn prize. */
    private Accounts.Account sitIn(String name, long chips) {
        SpinPlay.seat(Host.standIn.game, 404, name + "bot1");
        SpinPlay.seat(Host.standIn.game, 404, name + "bot2");
        Host.root().edit().putString("KEY_TAB", "TWIST").commit();
        Accounts.Account account = host.startInLobby(name, chips);
        assertTrue(host.runUntil(() -> Host.find(root(), "up to 2,000") != null, 10000));
        click(Host.find(root(), "up to 2,000"));
        host.click(R.id.spin_registration_btn);
        assertTrue(host.reach("RegisterInSpinDialogFragment", 5000));
        host.click(R.id.dialog_spin_reg_right_btn);
        assertTrue("spin table", host.reach("SpinTableFragment", 20000));
        assertTrue("the drawn prize", host.runUntil(() -> PRIZES.contains(prize()), 20000));
        return account;
    }

    @Test
    public void aSpinFilledByBotsDrawsItsPrizeOnTheFlipperAndShowsItsTableThatALeaveConfirmedLeaves() {
        Accounts.Account account = sitIn("spinxann", 10000);
        assertEquals(9800, account.chips);
        assertTrue(host.texts().containsAll(List.of("spinxannbot1", "spinxannbot2", "spinxann", "Spin up to 2,000")));
        // the flipper's slots stop on the drawn prize, right-aligned
        assertEquals(prize(), shownText(host.view(R.id.spin_flipper_items_container)).trim());
        // leaving the running game, once confirmed, keeps the seat: the stack does not come back as chips
        host.activity().onBackPressed();
        assertTrue(host.reach("LeaveSpinDialogFragment", 5000));
        host.click(R.id.dialog_yes);
        assertTrue(host.runUntil(() -> !host.shows("SpinTableFragment"), 10000));
        assertEquals(9800, account.chips);
    }

    @Test
    public void leavingAsksFirstAndTheWinnerTakesTheDrawnPrize() {
        Accounts.Account account = sitIn("spinxbea", 10000);
        long fund = Long.parseLong(prize().replace(",", "")) * 100;
        host.activity().onBackPressed();
        assertTrue(host.reach("LeaveSpinDialogFragment", 5000));
        host.click(R.id.dialog_no);
        assertTrue(host.runUntil(() -> !host.shows("LeaveSpinDialogFragment"), 5000));
        // all in each hand until the player is out or has all the chips
        assertTrue(host.runUntil(() -> {
            if (!host.shown(R.id.action_panel_action_3).isEmpty()) {
                host.shown(R.id.action_panel_action_3).get(0).performClick();
                host.runUntil(() -> !host.shown(R.id.ap_raise_bar).isEmpty(), 2000);
                for (View bar : host.shown(R.id.ap_raise_bar)) {
                    TourTableTest.touch(bar, "allInButton");
                    TourTableTest.touch(bar, "applyButton");
                }
            }
            return host.shows("TourResultWithRematchFragment") && !host.shown(R.id.rematch_close).isEmpty();
        }, 60000));
        boolean won = host.texts().contains("You won Spin up to 2,000");
        assertEquals(won ? 9800 + fund : 9800, account.chips);
        host.click(R.id.rematch_close);
        assertTrue(host.runUntil(() -> !host.shows("SpinTableFragment"), 10000));
    }

    @Test
    public void aPlayerOutWhoCannotPayAgainGetsChipsFromTheResultInThePortal() {
        TourPlay.startingChips("spinxdee", 0);
        sitIn("spinxdee", 200);
        assertTrue("result", host.runUntil(() -> !host.shown(R.id.rematch_deposit).isEmpty(), 30000));
        host.shown(R.id.rematch_deposit).get(0).performClick();
        assertTrue("portal", host.reach("PortalFragment", 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("Play chips: 0.00"), 10000));
    }

    @Test
    public void aTicketPaysTheSpinAndComesBackOnUnregistering() {
        SpinPlay.give("spinxcid", 402);
        Host.root().edit().putString("KEY_TAB", "TWIST").commit();
        Accounts.Account account = host.startInLobby("spinxcid", 10000);
        assertTrue(host.runUntil(() -> Host.find(root(), "up to 10,000") != null, 10000));
        click(Host.find(root(), "up to 10,000"));
        assertTrue(host.runUntil(() -> !host.shown(R.id.spin_tile_ticket).isEmpty(), 5000));
        host.click(R.id.spin_registration_btn);
        assertTrue(host.reach("RegisterInSpinDialogFragment", 5000));
        assertTrue(host.texts().contains("Register for the tournament with a ticket"));
        host.click(R.id.dialog_spin_reg_right_btn);
        assertTrue(host.reach("TournamentSpinLobbyFragment", 10000));
        assertEquals(10000, account.chips); // the ticket paid
        host.click(R.id.spin_table_unregister);
        assertTrue(host.runUntil(() -> !host.shows("TournamentSpinLobbyFragment"), 10000));
        assertEquals(10000, account.chips);
        // the ticket is back on its tile
        assertTrue(host.runUntil(() -> Host.find(root(), "up to 10,000") != null && !host.shown(R.id.spin_tile_ticket).isEmpty(), 10000));
    }

    @Test
    public void theFeaturedSpinGameIsWatchedFromTheSpinLobby() {
        Host.standIn.game.accounts.add("spinxdan", "secret1", "");
        // the spin "up to 10,000", which no other test plays, has a game to feature; the other tests' games play on,
        // and one that drew more may be featured. Watched after its draw, its flipper's slots stand on the prize
        for (String name : List.of("spinxdanbot1", "spinxdanbot2", "spinxdan")) SpinPlay.seat(Host.standIn.game, 402, name);
        Host.root().edit().putString("KEY_TAB", "TWIST").commit();
        host.startInLobby("spinxeve", 10000);
        assertTrue(host.runUntil(() -> !host.shown(R.id.spin_top_tour_watch_btn).isEmpty(), 20000));
        String featured = ((TextView) host.view(R.id.spin_top_tour_prize)).getText().toString();
        host.click(R.id.spin_top_tour_watch_btn);
        assertTrue(host.reach("SpinTableFragment", 10000));
        assertTrue(host.runUntil(() -> featured.equals(shownText(host.view(R.id.spin_flipper_items_container)).trim()), 20000));
    }

    private String prize() {
        View view = host.view(R.id.spin_flipper_prize_fund);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The texts of the shown text views under the view, joined. */
    private static String shownText(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private View root() {
        return host.activity().getWindow().getDecorView();
    }

    private static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
