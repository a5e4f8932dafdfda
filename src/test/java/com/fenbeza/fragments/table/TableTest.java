/*
 * Plays ring tables end to end through the Host rule: log in with account chips, open a table by
 * its blinds, buy in at a free seat, then act through the action panel, the table menu, the raise
 * bar and the seat menus. Results are read from the texts on screen, from the account object, and,
 * for custom-drawn controls, from their private drawables via reflection so that touches land on
 * their bounds. Account chips count in hundredths of the amounts the table shows: a buy-in of 200
 * takes 20000 and one of 300 takes 30000.
 */
package com.fenbeza.fragments.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Accounts;
import com.fenbeza.ui.SeatMapView;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The table's jobs, from the launcher activity to the stand-in game server's table. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy Paint measures a whole reused buffer in breakText
public class TableTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void aRingRowOpensItsTableAndAFreeSeatTakesTheBuyInFromTheAccount() {
        Accounts.Account account = host.startInLobby("tablebob", 100000);
        host.openRingTable("1/2");
        assertTrue(host.runUntil(() -> !host.shown(R.id.player_freeseat).isEmpty(), 10000));
        host.shown(R.id.player_freeseat).get(0).performClick();
        assertTrue("buy-in", host.reach("BuyInFragment", 10000));
        // The 1/2 table's dialog shows 40 and 200; OK with the shown amount buys in for 200, which
        // is 20000 of the account's hundredths, leaving 80000.
        assertTrue(host.texts().containsAll(List.of("40", "200")));
        host.click(R.id.dialog_buyin_ok);
        assertTrue(host.runUntil(() -> host.texts().contains("tablebob"), 10000));
        assertEquals(100000 - 20000, account.chips);
    }

    /** Joins the RING table with these blinds and buys in at its first free seat with the dialog's amount. */
    private Accounts.Account sitDown(String name, String blinds) {
        Accounts.Account account = host.startInLobby(name, 100000);
        host.sitAtRingTable(name, blinds);
        return account;
    }

    /** The stack the table shows beside the player's name. */
    private double stack(String name) {
        List<String> texts = host.texts();
        // Commas are thousands separators; a text such as "all-in" would make parseDouble throw,
        // so this is called only while a number shows.
        return Double.parseDouble(texts.get(texts.indexOf(name) + 1).replace(",", ""));
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land") // the table is laid out in landscape
    public void aHandIsPlayedThroughToThePotSettled() {
        sitDown("tablecid", "1/2");
        assertTrue("cards dealt", host.runUntil(() -> !host.shown(R.id.action_panel_action_2).isEmpty(), 10000));
        String bot = "Dealerbot";
        // The sum of both stacks, taken with any blinds already posted, is the base for the pot
        // check below.
        double chips = stack("tablecid") + stack(bot);
        // check or call every turn until the pot goes to the best hand
        assertTrue(host.runUntil(() -> {
            // Clicks the second action, check or call, whenever it shows; between turns the list
            // is empty and nothing is clicked.
            List<View> call = host.shown(R.id.action_panel_action_2);
            if (!call.isEmpty()) call.get(0).performClick();
            // Any shown text containing " wins " ends the loop, whichever seat took the pot.
            return host.texts().stream().anyMatch(text -> text.contains(" wins "));
        }, 30000));
        // the pot, at least the blinds of 1 and 2, goes back onto the stacks
        assertTrue(host.runUntil(() -> stack("tablecid") + stack(bot) - chips >= 3 - 0.001, 5000));
        // the board's five cards lie side by side in the middle of the table
        ViewGroup board = host.view(R.id.table_community_cards);
        View table = host.view(R.id.table_control);
        View first = board.getChildAt(0);
        View last = board.getChildAt(4);
        // Same top, and the first card's right edge not past the last one's left: cards 0 and 4
        // lie in one row, left to right.
        assertEquals(first.getTop(), last.getTop());
        assertTrue(first.getRight() <= last.getLeft());
        // Child positions are relative to the board, so board.getLeft() is added; the midpoint has
        // to lie within a twentieth of the table's width of its centre, e.g. within 50 px of 500
        // on a 1000 px wide table.
        assertEquals(table.getWidth() / 2, board.getLeft() + (first.getLeft() + last.getRight()) / 2, table.getWidth() / 20);
    }

    @Test
    public void theMenuStandsUpAndTheStackGoesBackToTheAccount() {
        Accounts.Account account = sitDown("tabledan", "1/2");
        host.click(R.id.table_menu_btn);
        assertTrue("menu", host.reach("TableMenuFragment", 5000));
        host.click(R.id.table_menu_standup_button);
        assertTrue(host.runUntil(() -> !host.texts().contains("tabledan"), 10000));
        // At most the big blind, 2 at the table or 200 in the account, may be lost while seated;
        // the rest comes back to the account.
        assertTrue(account.chips >= 100000 - 200);
        // Standing up keeps the table on screen; only the player's seat is gone.
        assertTrue(host.shows("TableFragment"));
    }

    @Test
    public void leavingInAHandAsksFirstThenGoesBackToTheLobby() {
        Accounts.Account account = sitDown("tableeve", "1/2");
        assertTrue(host.runUntil(() -> !host.shown(R.id.action_panel_action_2).isEmpty(), 30000));
        // Back while seated in a hand asks before leaving, and yes returns to the lobby.
        host.activity().onBackPressed();
        assertTrue("confirmation", host.reach("LeaveTableDialog", 5000));
        host.click(R.id.dialog_yes);
        assertTrue(host.reach("LobbyFragment", 10000));
        assertTrue(account.chips >= 100000 - 200);
    }

    /** Touches the middle of one of the raise bar's parts (a drawable that it lays out). */
    private void touch(View bar, String part, int action) {
        // The drawable is read by field name; the touch lands on its bounds' centre in the bar's
        // own coordinates and goes straight to the bar.
        android.graphics.Rect bounds = ((android.graphics.drawable.Drawable) ReflectionHelpers.getField(bar, part)).getBounds();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, bounds.exactCenterX(), bounds.exactCenterY(), 0));
    }

    @Test
    public void theRaiseBarsAllInMarkerRaisesTheWholeStack() {
        sitDown("tablefay", "1/2");
        assertTrue(host.runUntil(() -> !host.shown(R.id.action_panel_action_3).isEmpty(), 30000));
        host.shown(R.id.action_panel_action_3).get(0).performClick();
        assertTrue(host.runUntil(() -> !host.shown(R.id.ap_raise_bar).isEmpty(), 5000));
        View bar = host.shown(R.id.ap_raise_bar).get(0);
        // Each part gets a down then an up: all-in first sets the amount, and apply then sends it.
        touch(bar, "allInButton", android.view.MotionEvent.ACTION_DOWN);
        touch(bar, "allInButton", android.view.MotionEvent.ACTION_UP);
        touch(bar, "applyButton", android.view.MotionEvent.ACTION_DOWN);
        touch(bar, "applyButton", android.view.MotionEvent.ACTION_UP);
        // The text after the player's name reads "all-in" once the whole stack is in.
        assertTrue(host.runUntil(() -> host.texts().get(host.texts().indexOf("tablefay") + 1).equals("all-in"), 5000));
    }

    @Test @Config(qualifiers = "w731dp-h411dp-land")
    public void aKeyedRaiseBelowTheMinimumRaisesTheMinimum() {
        sitDown("tableivy", "1/2");
        assertTrue(host.runUntil(() -> !host.shown(R.id.action_panel_action_3).isEmpty(), 30000));
        host.shown(R.id.action_panel_action_3).get(0).performClick();
        assertTrue(host.runUntil(() -> !host.shown(R.id.ap_raise_bar).isEmpty(), 5000));
        com.fenbeza.view.table.raise.RaiseBar bar = (com.fenbeza.view.table.raise.RaiseBar) host.shown(R.id.ap_raise_bar).get(0);
        touch(bar, "amountDrawable", android.view.MotionEvent.ACTION_DOWN); // the keypad opens
        touch(bar, "amountDrawable", android.view.MotionEvent.ACTION_UP);
        // getKeyBounds(4, 1) gives the bounds of the key that this test presses as 0.
        android.graphics.Rect zero = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(bar, "keypad"), "getKeyBounds",
                ReflectionHelpers.ClassParameter.from(int.class, 4), ReflectionHelpers.ClassParameter.from(int.class, 1));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, zero.exactCenterX(), zero.exactCenterY(), 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, zero.exactCenterX(), zero.exactCenterY(), 0));
        // Lets the keyed amount settle before it is read.
        host.runUntil(() -> false, 500);
        long least = ((com.fenbeza.ui.RaiseBarState) ReflectionHelpers.getField(bar, "state")).minBet;
        assertTrue(least >= 200); // a big blind's whole chips
        assertEquals(least, bar.getCurrentAmount()); // the keyed 0 raises the least, not 0
        host.click(R.id.table_menu_btn); // the seat is left free for the other tests at this table
        assertTrue("menu", host.reach("TableMenuFragment", 5000));
        host.click(R.id.table_menu_standup_button);
        assertTrue(host.runUntil(() -> !host.texts().contains("tableivy"), 10000));
    }

    /** Taps each avatar until the seat menu that opens offers the item, then touches that item. */
    private void touchSeatMenu(int item) {
        for (View avatar : host.shown(R.id.player_avatar)) {
            avatar.performClick();
            // Half a second for a menu to open before the tree is searched.
            host.runUntil(() -> false, 500);
            View menu = find(host.activity().getWindow().getDecorView(), SeatMapView.class);
            // Without a menu the next avatar is tried; a menu lacking the item also falls through
            // to the next avatar.
            if (menu == null) continue;
            java.util.Map<android.graphics.drawable.Drawable, Integer> items = ReflectionHelpers.getField(menu, "drawableIndexes");
            for (java.util.Map.Entry<android.graphics.drawable.Drawable, Integer> entry : items.entrySet()) {
                if (entry.getValue() != item) continue;
                android.graphics.Rect bounds = entry.getKey().getBounds();
                menu.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
                // the touched menu hides at once: a second touch on it passes to the table beneath
                assertFalse(menu.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0)));
                return;
            }
        }
        // Reached only when no avatar's menu held the item.
        throw new AssertionError("no seat menu offers item " + item);
    }

    @Test
    public void aSeatMenuPinsTheOwnSeatAndOpensTheNoteOfAnother() {
        sitDown("tablegus", "5/10");
        touchSeatMenu(1); // pin: the own seat's menu then offers unpin
        // Each call searches all avatars afresh, so the items may come from different seats'
        // menus.
        touchSeatMenu(2);
        touchSeatMenu(3);
        assertTrue("note", host.reach("PlayerNoteDialog", 5000));
    }

    private static View find(View view, Class<?> type) {
        // Depth-first, first match by class, null if there is none.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theMenusRebuyTopsTheStackUpToTheMaximumBuyIn() {
        Accounts.Account account = host.startInLobby("tablehal", 100000);
        host.openRingTable("5/10");
        assertTrue(host.runUntil(() -> !host.shown(R.id.player_freeseat).isEmpty(), 10000));
        host.shown(R.id.player_freeseat).get(0).performClick();
        assertTrue("buy-in", host.reach("BuyInFragment", 10000));
        // Types 300 over the dialog's amount, so the buy-in costs 30000 and leaves 70000.
        host.type(R.id.dialog_buyin_value, "300");
        host.click(R.id.dialog_buyin_ok);
        assertTrue(host.runUntil(() -> host.texts().contains("tablehal"), 10000));
        assertEquals(100000 - 30000, account.chips);
        host.click(R.id.table_menu_btn);
        assertTrue("menu", host.reach("TableMenuFragment", 5000));
        host.click(R.id.table_menu_rebuy_button);
        assertTrue("rebuy", host.reach("BuyInFragment", 10000));
        // above the minimum buy-in the least rebuy is the small blind; the most fills up to the maximum
        assertTrue(host.texts().containsAll(List.of("5", "700")));
        host.click(R.id.dialog_buyin_ok);
        // The rebuy of 700 costs 70000, exactly what remained after the 300 buy-in, so the account
        // ends at 0.
        assertTrue(host.runUntil(() -> account.chips == 0 && !host.shows("BuyInFragment"), 10000));
    }
}
