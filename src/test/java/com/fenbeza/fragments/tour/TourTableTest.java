package com.fenbeza.fragments.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Accounts;
import com.fenbeza.stub.TourPlay;
import com.fenbeza.stub.Tournaments;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** A full sit and go's table and its result, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TourTableTest {
    @Rule
    public final Host host = new Host();

    /** Registers name in the sit and go beside a bot that fills it. */
    private Accounts.Account sitIn(String name, long tourId, String tour) {
        Tournaments.seat(Host.standIn.game, tourId, name + "bot", true);
        Host.root().edit().putString("KEY_TAB", "S'N'G").commit();
        Accounts.Account account = host.startInLobby(name, 10000);
        assertTrue(host.runUntil(() -> Host.find(root(), tour) != null, 10000));
        click(Host.find(root(), tour));
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        assertTrue(host.runUntil(() -> "Register".equals(text(R.id.tour_register_button)), 10000));
        host.click(R.id.tour_register_button); // the bot's seat and this one fill it: the start notice opens its table
        assertTrue("tournament table", host.reach("TourTableFragment", 10000));
        return account;
    }

    @Test
    public void aFullSitAndGoPlaysItsTableWithBreaksLevelsStageAndPlace() {
        sitIn("tourtabann", 101, "Heads-Up Duel");
        assertTrue(host.runUntil(() -> host.texts().contains("Heads-Up Duel"), 5000));
        // check or call every turn until the level's hands end in a break
        assertTrue(host.runUntil(() -> {
            shown(R.id.action_panel_action_2).forEach(View::performClick);
            return !shown(R.id.tour_break_timer).isEmpty();
        }, 60000));
        assertTrue(host.runUntil(() -> shown(R.id.tour_break_timer).isEmpty(), 15000)); // the next level ends the break
        assertTrue(host.runUntil(() -> host.texts().stream().anyMatch(text -> text.contains("15/30")), 5000));
        host.click(R.id.table_menu_btn);
        assertTrue(host.runUntil(() -> host.texts().contains("Level 2: blinds 15/30")
                && host.texts().stream().anyMatch(text -> text.matches("Place [12] of 2")), 10000));
        host.click(R.id.table_menu_lobby_button);
        assertTrue(host.runUntil(() -> host.texts().containsAll(List.of("HEADS-UP DUEL", "Running")), 10000));
    }

    @Test
    public void anAllInThatEndsTheDuelOffersARematchThatRegistersAgain() {
        Accounts.Account account = sitIn("tourtabbea", 104, "Turbo Duel");
        assertEquals(9500, account.chips);
        allInUntilTheRematch();
        boolean won = host.texts().contains("You won Turbo Duel");
        assertEquals(won ? 10000 : 9800, account.chips); // half or three tenths of the pool
        host.click(R.id.rematch_yes);
        assertTrue(host.runUntil(() -> host.texts().contains("Rematch: yes"), 5000));
        assertTrue(host.runUntil(() -> account.chips == (won ? 9500 : 9300), 10000));
    }

    /** All in each hand until one of the two has all the chips: the result offers the rematch. */
    private void allInUntilTheRematch() {
        assertTrue(host.runUntil(() -> {
            if (!shown(R.id.action_panel_action_3).isEmpty()) {
                shown(R.id.action_panel_action_3).get(0).performClick();
                host.runUntil(() -> !shown(R.id.ap_raise_bar).isEmpty(), 2000);
                for (View bar : shown(R.id.ap_raise_bar)) {
                    touch(bar, "allInButton");
                    touch(bar, "applyButton");
                }
            }
            return host.shows("TourResultWithRematchFragment") && !shown(R.id.rematch_yes).isEmpty();
        }, 60000));
    }

    @Test
    public void aDeclinedRematchIsClosedAndTheResultLeavesTheTable() {
        sitIn("tourtabfay", 107, "Hyper Duel");
        allInUntilTheRematch();
        host.click(R.id.rematch_no);
        assertTrue(host.runUntil(() -> host.texts().contains("You declined the rematch"), 5000));
        host.click(R.id.rematch_close);
        assertTrue(host.runUntil(() -> !host.shows("TourTableFragment"), 10000));
    }

    @Test
    public void theMenusRebuyAndTheBreaksAddOnBuyChipsForTheBuyIn() {
        Tournaments.seat(Host.standIn.game, 105, "tourtabcidbot2", true);
        Accounts.Account account = sitIn("tourtabcid", 105, "Rebuy Trio");
        assertEquals(9500, account.chips);
        host.click(R.id.table_menu_btn);
        assertTrue(host.runUntil(() -> !shown(R.id.table_menu_rebuy_button).isEmpty(), 10000));
        host.click(R.id.table_menu_rebuy_button);
        assertTrue(host.runUntil(() -> host.texts().contains("Rebuy successful.") || host.activity().getSettings().messages.stream()
                .anyMatch(message -> "Rebuy successful.".equals(message.text.toString())), 10000));
        assertEquals(9000, account.chips);
        // the last rebuy: the add-on is still offered on the break
        host.click(R.id.table_menu_btn);
        assertTrue(host.runUntil(() -> !shown(R.id.table_menu_rebuy_button).isEmpty(), 10000));
        host.click(R.id.table_menu_rebuy_button);
        assertTrue(host.runUntil(() -> account.chips == 8500, 10000));
        // check or call every turn until the break offers the add-on
        assertTrue(host.runUntil(() -> {
            shown(R.id.action_panel_action_2).forEach(View::performClick);
            return !shown(R.id.addon_button).isEmpty();
        }, 60000));
        host.click(R.id.addon_button);
        assertTrue(host.runUntil(() -> account.chips == 8000, 10000));
    }

    @Test
    public void aTournamentTableThatClosesMovesItsPlayerToTheOtherTable() {
        // six dealt in turn to two tables of three: at the player's only the player has chips, at the other two of three
        for (String bot : List.of("a", "b", "c", "d", "e")) Tournaments.seat(Host.standIn.game, 205, "tourtabgusbot" + bot, true);
        for (String bot : List.of("b", "d", "e")) TourPlay.startingChips("tourtabgusbot" + bot, 0);
        Host.root().edit().putString("KEY_TAB", "MTT").commit();
        host.startInLobby("tourtabgus", 10000);
        assertTrue(host.runUntil(() -> Host.find(root(), "Table Hopper") != null, 10000));
        click(Host.find(root(), "Table Hopper"));
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        assertTrue(host.runUntil(() -> "Register".equals(text(R.id.tour_register_button)), 10000));
        host.click(R.id.tour_register_button);
        assertTrue(host.runUntil(() -> "Unregister".equals(text(R.id.tour_register_button)), 10000));
        host.activity().onBackPressed();
        assertTrue(host.reach("LobbyFragment", 10000));
        TourPlay.startNow(Host.standIn.game, 205); // its start notice opens the player's table
        assertTrue("tournament table", host.reach("TourTableFragment", 10000));
        // the other table's first hand leaves three players: the player's table closes and the player moves
        assertTrue(host.runUntil(() -> host.texts().containsAll(List.of("tourtabgus", "tourtabgusbota", "tourtabgusbotc")), 20000));
        host.click(R.id.table_menu_btn);
        assertTrue(host.runUntil(() -> host.texts().stream().anyMatch(text -> text.matches("Place [123] of 3")), 10000)); // at the new table
    }

    /** In Rebuy Six with no chips (beside five bots): the first hand is dealt without the player, the rebuy offered after it is declined. */
    private void outOfChipsDeclinesTheRebuy(String name) {
        for (int i = 2; i <= 5; i++) Tournaments.seat(Host.standIn.game, 106, name + "bot" + i, true);
        TourPlay.startingChips(name, 0);
        sitIn(name, 106, "Rebuy Six");
        assertTrue(host.runUntil(() -> host.texts().contains("FINISH\nTOURNEY"), 30000));
        host.click(R.id.action_panel_action_1);
        assertTrue("place to share", host.reach("ShareTourPlaceFragment", 10000));
    }

    @Test
    public void outOfChipsTheDeclinedRebuyGivesThePlaceToShareWhoseLinkOpensTheTournament() {
        outOfChipsDeclinesTheRebuy("tourtabdee");
        assertTrue(host.texts().stream().anyMatch(text -> text.startsWith("You finished Rebuy Six in place 6")));
        host.click(R.id.dialog_tour_place_tournament_link);
        assertTrue("linked tournament", host.reach("TourInfoPageFragment", 10000));
        // left to bots alone the sit and go ended: it registers again
        assertTrue(host.runUntil(() -> host.texts().contains("REBUY SIX") && "Register".equals(text(R.id.tour_register_button)), 10000));
    }

    @Test
    public void thePlaceIsSharedThroughTwitter() throws Exception {
        outOfChipsDeclinesTheRebuy("tourtabeve");
        host.click(R.id.socials_twitter_connect);
        assertTrue("sign-in page", host.reach("SocialsAuthFragment", 10000));
        // the web view as a browser: the stand-in's sign-in page approves and sends it to the app's callback
        WebView page = Host.find(root(), WebView.class);
        HttpURLConnection approval = (HttpURLConnection) new URL(Shadows.shadowOf(page).getLastLoadedUrl()).openConnection();
        approval.setInstanceFollowRedirects(false);
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, approval.getHeaderField("Location")));
        assertTrue("signed in", host.runUntil(() -> "Share".equals(text(R.id.dialog_tour_place_close)), 10000));
        int before = Host.twitter.tweets.size();
        host.click(R.id.dialog_tour_place_close);
        assertTrue("tweeted", host.runUntil(() -> Host.twitter.tweets.size() > before, 10000));
        assertEquals("I took place 6 in the tournament Rebuy Six!", Host.twitter.tweets.get(before).status);
    }
    @Test
    public void aKnockoutSitAndGoShowsTheBountyOnEachSeatAndPaysItToTheOneWhoKnocksOut() {
        Accounts.Account account = sitIn("bountyeve", 108, "Knockout Duel");
        assertTrue(host.runUntil(() -> shown(R.id.player_bounty).stream()
                .filter(view -> ReflectionHelpers.<Long>getField(view, "amount") == 100).count() == 2, 10000));
        allInUntilTheRematch();
        boolean won = host.texts().contains("You won Knockout Duel");
        assertEquals(won ? 9500 + 400 + 100 : 9500 + 240, account.chips); // the prize out of the buy-ins less bounties, and the bounty won
    }

    private View root() {
        return host.activity().getWindow().getDecorView();
    }

    private String text(int id) {
        View view = host.view(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The views with the id that show. */
    private List<View> shown(int id) {
        List<View> found = new ArrayList<>();
        collect(root(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** Touches the middle of one of the raise bar's parts (a drawable that it lays out). */
    static void touch(View bar, String part) {
        android.graphics.Rect bounds = ((android.graphics.drawable.Drawable) ReflectionHelpers.getField(bar, part)).getBounds();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        }
    }
}
