package com.fenbeza.fragments.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Accounts;
import com.fenbeza.stub.Notices;
import com.fenbeza.stub.TourPlay;
import com.fenbeza.stub.Tournaments;
import com.fenbeza.view.sidebar.TourTableSidebarView;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tournaments and spin games, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class TourTest {
    @Rule
    public final Host host = new Host();

    /**
     * Sets the balance and preferences before host.start(), since the lobby reads them at launch;
     * LOBBY_DEFAULT true lands on LobbyFragment rather than the quick start, and KEY_TAB picks the
     * lobby tab. The first launch gets a 60 second wait.
     */
    private Accounts.Account startInLobby(String name, String tab, long chips) {
        Accounts.Account account = Host.savedLogin(name, "secret1");
        account.chips = chips;
        Host.root().edit().putBoolean("LOBBY_DEFAULT", true).putString("KEY_TAB", tab).commit();
        host.start();
        assertTrue("lobby", host.reach("LobbyFragment", 60000));
        return account;
    }

    /** Opens the info of the lobby row that shows the name. */
    private void openInfo(String name) {
        // The row's text must show before it can be found and clicked.
        assertTrue(host.runUntil(() -> host.texts().contains(name), 10000));
        clickRow(name);
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        // The info header shows the name in capitals, so "Evening Cup" is awaited as "EVENING
        // CUP".
        assertTrue(host.runUntil(() -> host.texts().contains(name.toUpperCase()), 5000));
    }

    /** Shows the info's page with this title. */
    private void page(String title) {
        ViewPager pager = host.view(R.id.tour_pager);
        // Checks every page title and switches without animation; if no title matches, the pager
        // stays put and only the caller's next wait fails.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(pager.getAdapter().getPageTitle(i).toString())) pager.setCurrentItem(i, false);
        }
    }

    @Test
    public void aTournamentRowShowsItsPagesAndTheSidebarShowsThemAgain() {
        startInLobby("tourann", "MTT", 10000);
        openInfo("Evening Cup");
        // No one has registered in this tournament, which also gives the prize pool of 0.00 below.
        assertTrue(host.texts().contains("No players are registered yet"));
        page("Blinds");
        assertTrue(host.runUntil(() -> host.texts().contains("10/20"), 5000));
        page("Prizes");
        assertTrue(host.runUntil(() -> host.texts().contains("Prize pool: 0.00"), 5000));
        host.click(R.id.sidebar_lobby);
        assertTrue(host.reach("LobbyFragment", 5000));
        assertFalse(host.shows("TourInfoPageFragment"));
        // Leaving the info keeps a tournament item in the sidebar; clicking every such item must
        // reopen the info page just left.
        ViewGroup items = host.view(R.id.sidebar_items_container);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i) instanceof TourTableSidebarView) items.getChildAt(i).performClick();
        }
        assertTrue(host.reach("TourInfoPageFragment", 5000));
        assertTrue(host.runUntil(() -> host.texts().contains("EVENING CUP"), 5000));
    }

    @Test
    public void theTournamentLinkOpensItsInfoAndASatelliteRowOpensTheSatellite() {
        startInLobby("tourbea", "RING", 10000);
        // The notice carries an in-app link with the tournament id, which its action button
        // follows.
        Notices.message(Host.standIn.game, "tourbea", "The Sunday Major is open", "app/tournament?id=203");
        assertTrue(host.runUntil(() -> Host.find(host.activity().getWindow().getDecorView(), "The Sunday Major is open") != null, 5000));
        host.click(R.id.app_message_action);
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("SUNDAY MAJOR"), 5000));
        page("Satellites");
        assertTrue(host.runUntil(() -> host.texts().contains("Major Satellite"), 5000));
        clickRow("Major Satellite");
        assertTrue(host.runUntil(() -> host.texts().contains("MAJOR SATELLITE"), 10000));
    }

    @Test
    public void aRunningTournamentsTablesPageListsItsTablesAndATapOpensOne() {
        // Four bots seated and started before the player logs in leave the tournament running with
        // tables to list.
        for (String bot : List.of("a", "b", "c", "d")) Tournaments.seat(Host.standIn.game, 205, "tablesxbot" + bot, true);
        TourPlay.startNow(Host.standIn.game, 205);
        startInLobby("tablesx", "RING", 10000);
        Notices.message(Host.standIn.game, "tablesx", "Table Hopper runs", "app/tournament?id=205");
        assertTrue(host.runUntil(() -> Host.find(host.activity().getWindow().getDecorView(), "Table Hopper runs") != null, 5000));
        host.click(R.id.app_message_action);
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        page("Tables");
        // One or more name and stack pairs, each followed by a space: "tablesxbota 1500
        // tablesxbotb 1500 " matches, while a row without the trailing space does not.
        String label = "(\\S+ \\d+ )+"; // a table row's players and their stacks
        assertTrue(host.runUntil(() -> host.texts().stream().anyMatch(text -> text.matches(label)), 5000));
        // The first matching label's row holds the join button as a sibling, found through the
        // label's parent.
        View row = Host.find(host.activity().getWindow().getDecorView(), host.texts().stream().filter(text -> text.matches(label)).findFirst().get());
        ((ViewGroup) row.getParent()).findViewById(R.id.list_item_join).performClick();
        assertTrue("tournament table", host.reach("TourTableFragment", 10000));
    }

    private String breadcrumb() {
        return ((TextView) host.view(R.id.tour_breadcrumb)).getText().toString();
    }

    private String action() {
        return ((TextView) host.view(R.id.tour_register_button)).getText().toString();
    }

    @Test
    public void registeringTakesTheBuyInAndUnregisteringGivesItBack() {
        Accounts.Account account = startInLobby("tourcid", "S'N'G", 10000);
        openInfo("Six Turbo");
        assertTrue(host.runUntil(() -> "Register".equals(action()), 5000));
        // Pausing and resuming before the tap checks that registering still works after the
        // activity comes back.
        host.controller.pause().resume(); // the player switched apps and came back
        host.click(R.id.tour_register_button);
        assertTrue(host.runUntil(() -> "You are registered in Six Turbo".equals(breadcrumb()) && "Unregister".equals(action()), 10000));
        // The Six Turbo buy-in of 500 is taken: 10000 becomes 9500, and unregistering restores
        // 10000.
        assertEquals(9500, account.chips);
        assertTrue(host.runUntil(() -> host.texts().contains("tourcid"), 5000));
        host.click(R.id.tour_register_button);
        assertTrue(host.runUntil(() -> "You are unregistered from Six Turbo".equals(breadcrumb()) && "Register".equals(action()), 10000));
        assertEquals(10000, account.chips);
    }

    @Test
    public void aQuickStartSitAndGoRegistersOnItsInfo() {
        Host.savedLogin("tourlee", "secret1");
        // With LOBBY_DEFAULT false the launch opens the quick start screen instead of the lobby.
        Host.root().edit().putBoolean("LOBBY_DEFAULT", false).commit();
        host.start();
        assertTrue(host.reach("QuickStartFragment", 60000));
        assertTrue(host.runUntil(() -> host.view(R.id.quickstart_sng_play) != null, 10000));
        host.click(R.id.quickstart_sng_play);
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        // The quick start's play button registers the player, so the info page opens already
        // registered.
        assertTrue(host.runUntil(() -> "You are registered in Six Turbo".equals(breadcrumb()), 10000));
        host.click(R.id.tour_register_button); // unregisters, to leave the seat to other tests
        assertTrue(host.runUntil(() -> "Register".equals(action()), 10000));
    }

    @Test
    public void aShortBalanceOffersChipsAndItsButtonOpensTheCashier() {
        // A balance of 100 is below the 500 buy-in, so registering shows the short-balance
        // breadcrumb with its chips button.
        startInLobby("tourdot", "S'N'G", 100);
        openInfo("Six Turbo");
        assertTrue(host.runUntil(() -> "Register".equals(action()), 5000));
        host.click(R.id.tour_register_button);
        assertTrue(host.runUntil(() -> breadcrumb().startsWith("Your balance is short"), 10000));
        assertEquals("Get chips", ((TextView) host.view(R.id.tour_breadcrumb_button)).getText().toString());
        host.click(R.id.tour_breadcrumb_button);
        assertTrue(host.reach("PortalFragment", 10000));
        // The stand-in's portal page for the path cashier/pm.
        assertTrue(host.runUntil(() -> host.texts().stream().anyMatch(text -> text.startsWith("Play chips: ")), 10000));
    }

    @Test
    public void aShortRealMoneyBalanceOffersADeposit() {
        // In the MPS tab the short-balance button reads "Deposit" rather than "Get chips", and it
        // leads to the deposit page with SMS payment.
        startInLobby("tourkim", "MPS", 10000);
        openInfo("Points Final");
        assertTrue(host.runUntil(() -> "Register".equals(action()), 5000));
        host.click(R.id.tour_register_button);
        assertTrue(host.runUntil(() -> breadcrumb().startsWith("Your balance is short"), 10000));
        assertEquals("Deposit", ((TextView) host.view(R.id.tour_breadcrumb_button)).getText().toString());
        host.click(R.id.tour_breadcrumb_button);
        assertTrue(host.runUntil(() -> host.texts().contains("Pay by SMS"), 10000));
    }

    @Test
    public void aFullSitAndGoOffersASimilarOne() {
        // Two bots fill the heads-up sit and go 101, so its register button offers a similar one
        // instead.
        Tournaments.seat(Host.standIn.game, 101, "tourx", true);
        Tournaments.seat(Host.standIn.game, 101, "toury", true);
        try {
            startInLobby("toureve", "S'N'G", 10000);
            openInfo("Heads-Up Duel");
            assertTrue(host.runUntil(() -> "Register in similar".equals(action()), 5000));
            host.click(R.id.tour_register_button);
            assertTrue(host.runUntil(() -> "Six Turbo is open for registration".equals(breadcrumb()), 10000));
            host.click(R.id.tour_breadcrumb_button);
            assertTrue(host.runUntil(() -> host.texts().contains("SIX TURBO"), 10000));
        } finally {
            // Unseats the bots even when an assertion fails, so later tests find tournament 101
            // open.
            Tournaments.seat(Host.standIn.game, 101, "tourx", false);
            Tournaments.seat(Host.standIn.game, 101, "toury", false);
        }
    }

    /** Picks the spin tile that shows the prize and confirms the register dialog. */
    private void registerInSpin(String prize) {
        assertTrue(host.runUntil(() -> host.texts().contains(prize), 10000));
        clickRow(prize);
        host.click(R.id.spin_registration_btn);
        assertTrue(host.reach("RegisterInSpinDialogFragment", 5000));
        host.click(R.id.dialog_spin_reg_right_btn);
    }

    @Test
    public void aSpinTileRegistersThroughTheDialogAndTheWaitingLobbyUnregisters() {
        // The spin tile "up to 10,000" has a buy-in of 1000: 10000 drops to 9000 on registering
        // and returns on unregistering.
        Accounts.Account account = startInLobby("tourgus", "TWIST", 10000);
        assertTrue(host.runUntil(() -> host.texts().contains("up to 10,000"), 10000));
        clickRow("up to 10,000");
        host.click(R.id.spin_registration_btn);
        assertTrue(host.reach("RegisterInSpinDialogFragment", 5000));
        assertTrue(host.texts().containsAll(java.util.List.of("Register for the tournament with 10", "Confirm")));
        host.click(R.id.dialog_spin_reg_right_btn);
        assertTrue(host.reach("TournamentSpinLobbyFragment", 10000));
        // Other tests' players may sit in the same game: the count is theirs too.
        assertTrue(host.runUntil(() -> host.texts().stream().anyMatch(text -> text.startsWith("Waiting for opponents: ")), 5000));
        assertEquals(9000, account.chips);
        host.click(R.id.spin_table_unregister);
        assertTrue(host.runUntil(() -> !host.shows("TournamentSpinLobbyFragment"), 10000));
        assertEquals(10000, account.chips);
    }

    @Test
    public void aShortBalanceForASpinOffersChipsThatOpenTheCashier() {
        // 500 is below the spin's 1000 buy-in, so the dialog's confirm button turns into "Get
        // chips".
        startInLobby("tourhal", "TWIST", 500);
        registerInSpin("up to 10,000");
        assertTrue(host.runUntil(() -> host.texts().contains("Your balance is short of the buy-in"), 10000));
        assertEquals("Get chips", ((TextView) host.view(R.id.dialog_spin_reg_right_btn)).getText().toString());
        host.click(R.id.dialog_spin_reg_right_btn);
        assertTrue(host.reach("PortalFragment", 10000));
        assertTrue(host.runUntil(() -> host.texts().stream().anyMatch(text -> text.startsWith("Play chips: ")), 10000));
    }

    @Test
    public void theSpinLinksShowTheSpinGamesOfTheirMoneyMode() {
        startInLobby("tourida", "RING", 10000);
        // The rm link must show only real money spins, so the play chip tile "up to 1,000" is
        // absent; the pm link then shows it.
        Notices.message(Host.standIn.game, "tourida", "Real money spins", "app/spin/rm");
        assertTrue(host.runUntil(() -> host.texts().contains("Real money spins"), 5000));
        host.click(R.id.app_message_action);
        assertTrue(host.runUntil(() -> host.texts().contains("up to $10"), 10000));
        assertFalse(host.texts().contains("up to 1,000"));
        Notices.message(Host.standIn.game, "tourida", "Play chip spins", "app/spin/pm");
        assertTrue(host.runUntil(() -> host.texts().contains("Play chip spins"), 5000));
        host.click(R.id.app_message_action);
        assertTrue(host.runUntil(() -> host.texts().contains("up to 1,000"), 10000));
    }

    @Test
    public void aSpinGamesStartNoticeOpensItsLobby() {
        startInLobby("tourjon", "RING", 10000);
        // The stub returns true when the start notice for spin game 401 was sent to the player.
        assertTrue(Notices.tournamentStarts(Host.standIn.game, "tourjon", 401, "Spin up to 1,000 starts"));
        assertTrue(host.runUntil(() -> host.texts().contains("Spin up to 1,000 starts"), 5000));
        assertTrue(host.reach("TournamentSpinLobbyFragment", 10000));
    }

    /**
     * The matched text view often has no click listener itself, so the loop climbs parents until
     * it reaches the clickable row.
     */
    private void clickRow(String text) {
        View view = Host.find(host.activity().getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
