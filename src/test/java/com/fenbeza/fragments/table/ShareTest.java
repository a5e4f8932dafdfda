package com.fenbeza.fragments.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.fenbeza.platform.FacebookProxyActivity;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Accounts;
import com.fenbeza.ui.Cards;
import com.fenbeza.ui.SidebarItem;
import com.fenbeza.ui.TimerDrawable;
import com.fenbeza.ui.TextDrawable;
import com.fenbeza.view.sidebar.TableSidebarView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The table's error dialog, its sidebar item and its sharing, from the launcher activity to the stand-in's table. */
@RunWith(RobolectricTestRunner.class)
// the table view is laid out, and so drawn for its screenshot, only in landscape
@Config(shadows = RealSleepClock.class, qualifiers = "w731dp-h411dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    @Rule
    public final Host host = new Host();

    /** Opens the table as openTable and clicks its first free seat. */
    private Accounts.Account clickFreeSeat(String name, long chips, String blinds) {
        Accounts.Account account = openTable(name, chips, blinds);
        assertTrue(host.runUntil(() -> !host.shown(R.id.player_freeseat).isEmpty(), 10000));
        host.shown(R.id.player_freeseat).get(0).performClick();
        return account;
    }

    /** Logs in with this many play chips and opens the RING table with these blinds. */
    private Accounts.Account openTable(String name, long chips, String blinds) {
        Accounts.Account account = host.startInLobby(name, chips);
        host.openRingTable(blinds);
        return account;
    }

    @Test
    public void aSeatTheAccountCannotBuyIntoShowsTheErrorDialogWhoseButtonOpensTheCashier() {
        clickFreeSeat("shareann", 100, "1/2");
        assertTrue("error dialog", host.reach("ErrorDialogFragment", 10000));
        assertTrue(host.texts().contains("Not enough money on the account"));
        host.click(R.id.error_dialog_deposit_btn);
        assertTrue("portal", host.reach("PortalFragment", 10000));
        // the play-money cashier (a play-chips table): the balance and its free top-up
        assertTrue(host.runUntil(() -> host.texts().containsAll(List.of("Play chips: 1.00", "Get chips")), 10000));
    }

    /** Clicks a free seat, buys in with the dialog's amount and waits to be seated. */
    private void sitDown(String name, String blinds) {
        clickFreeSeat(name, 100000, blinds);
        assertTrue("buy-in", host.reach("BuyInFragment", 10000));
        host.click(R.id.dialog_buyin_ok);
        assertTrue(host.runUntil(() -> host.texts().contains(name), 10000));
    }

    /** The sidebar's item showing a table. */
    private TableSidebarView sidebarTable() {
        for (SidebarItem item : host.activity().getSidebarPresenter().items) {
            if (item.itemView instanceof TableSidebarView && ((TableSidebarView) item.itemView).table != null) {
                return (TableSidebarView) item.itemView;
            }
        }
        return null;
    }

    @Test
    public void theSidebarItemShowsTheSeatedTablesSeatsCardsAndTurn() {
        sitDown("sharebea", "5/10");
        assertTrue("my turn", host.runUntil(() -> !host.shown(R.id.action_panel_action_2).isEmpty(), 15000));
        TableSidebarView item = sidebarTable();
        assertTrue("sidebar item", item != null);
        // a dot for each seat in the hand (the player's and the bot's at least), the player's cards, and the turn's timer
        assertTrue(item.itemDrawables[item.table.getPlayingIndex()].isVisible());
        assertTrue(java.util.Arrays.stream(item.itemDrawables).filter(d -> d.isVisible()).count() >= 2);
        String cards = ((TextDrawable) ReflectionHelpers.getField(item, "cardsLabel")).text;
        assertEquals(Cards.cardsToString(item.table.getPlayingSeat().getCards()), cards);
        assertFalse(cards.isEmpty());
        assertTrue(host.runUntil(() -> item.timerDrawable.isVisible(), 5000));
        assertTrue(host.activity().getSidebarPresenter().items.stream().anyMatch(i -> i.itemView == item && i.highlighted));
        long turnEnd = TimerDrawable.getEndTime(item.timerDrawable);
        int turnTime = ReflectionHelpers.getField(item.timerDrawable, "durationMillis");
        host.shown(R.id.action_panel_action_2).get(0).performClick();
        // the player's next turn may follow the bet at once (first to act on the next street) and start the timer again
        assertTrue("the timer stops with the player's bet", host.runUntil(() -> !item.timerDrawable.isVisible()
                || TimerDrawable.getEndTime(item.timerDrawable) != turnEnd
                || (int) ReflectionHelpers.getField(item.timerDrawable, "durationMillis") != turnTime, 10000));
    }

    @Test
    public void theScreenshotButtonOpensTheShareDialogWhoseFacebookSignInEndsCancelled() {
        openTable("sharecat", 100000, "1/2");
        host.click(R.id.table_page_share_button);
        assertTrue("share dialog", host.reach("ShareScreenDialog", 10000));
        assertTrue(((ImageView) host.view(R.id.dialog_share_screen_preview)).getDrawable() != null);
        assertEquals("Close", ((TextView) host.view(R.id.dialog_share_screen_share)).getText().toString());
        host.click(R.id.socials_fb_connect);
        assertEquals(View.VISIBLE, host.view(R.id.socials_fb_wait).getVisibility());
        // the device runs the started sign-in activity: the stand-in's Facebook proxy ends it cancelled
        Intent started = Shadows.shadowOf(host.activity()).getNextStartedActivity();
        assertEquals(FacebookProxyActivity.class.getName(), started.getComponent().getClassName());
        host.controller.pause();
        assertTrue(Robolectric.buildActivity(FacebookProxyActivity.class, started).create().get().isFinishing());
        host.controller.resume();
        assertTrue(host.runUntil(() -> host.view(R.id.socials_fb_connect).getVisibility() == View.VISIBLE
                && host.view(R.id.socials_fb_wait).getVisibility() != View.VISIBLE, 5000));
        assertEquals(View.INVISIBLE, host.view(R.id.socials_fb_check).getVisibility());
        // with no network signed in and checked, the button closes the dialog
        host.click(R.id.dialog_share_screen_share);
        assertTrue(host.runUntil(() -> !host.shows("ShareScreenDialog"), 5000));
    }

    @Test
    public void twitterSignsInAtItsStandInAndTheSharedScreenshotIsTweeted() throws Exception {
        openTable("sharedan", 100000, "1/2");
        host.click(R.id.table_page_share_button);
        assertTrue("share dialog", host.reach("ShareScreenDialog", 10000));
        host.click(R.id.socials_twitter_connect);
        assertTrue("sign-in page", host.reach("SocialsAuthFragment", 10000));
        // the web view as a browser: the sign-in page approves and sends it to the app's callback
        WebView page = Host.find(host.activity().getWindow().getDecorView(), WebView.class);
        HttpURLConnection approval = (HttpURLConnection) new URL(Shadows.shadowOf(page).getLastLoadedUrl()).openConnection();
        approval.setInstanceFollowRedirects(false);
        assertEquals(302, approval.getResponseCode());
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, approval.getHeaderField("Location")));
        assertTrue("signed in", host.runUntil(() -> host.view(R.id.socials_twitter_check).getVisibility() == View.VISIBLE
                && ((CheckBox) host.view(R.id.socials_twitter_check)).isChecked() && !host.shows("SocialsAuthFragment"), 10000));
        assertEquals("Share", ((TextView) host.view(R.id.dialog_share_screen_share)).getText().toString());
        int before = Host.twitter.tweets.size();
        host.click(R.id.dialog_share_screen_share);
        assertTrue(host.runUntil(() -> !host.shows("ShareScreenDialog"), 10000));
        assertTrue("tweeted", host.runUntil(() -> Host.twitter.tweets.size() > before, 10000));
        byte[] picture = Host.twitter.tweets.get(before).media;
        assertEquals("PNG", new String(picture, 1, 3, "ISO-8859-1"));
    }
}
