/*
 * Drives the app through the Host rule: each test logs an account into the lobby, reaches a ring
 * table by its blinds, then acts on the views it finds there and waits on each outcome with
 * runUntil and a timeout in milliseconds. The helpers read what the table shows rather than its
 * model: stack takes the text that follows a player's name in host.texts(), while seat, place and
 * menu walk the live view tree. The waiting-list test also changes the seating directly through
 * WaitingList.seat, so the queue reacts to game state set outside the app.
 */
package com.fenbeza.fragments.table;

import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Accounts;
import com.fenbeza.stub.WaitingList;
import com.fenbeza.ui.SeatMapView;
import com.fenbeza.view.table.PlayerView;
import com.fenbeza.view.table.TableView;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Sitting out at a ring table and coming back, a full table's waiting list, and the seat menu's move here. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SitOutTest {
    @Rule
    public final Host host = new Host();

    /** Joins the RING table with these blinds and buys in at its first free seat with the dialog's amount. */
    private void sitDown(String name, String blinds) {
        host.startInLobby(name, 100000);
        host.sitAtRingTable(name, blinds);
    }

    /** What the table shows beside the player's name: the stack, or "out" while the seat sits out. */
    private String stack(String name) {
        List<String> texts = host.texts();
        // Relies on the stack's text coming right after the name in the order host.texts() lists
        // them; with the name missing, indexOf gives -1 and the first text is returned instead of
        // failing.
        return texts.get(texts.indexOf(name) + 1);
    }

    @Test
    public void aTurnLeftToTimeOutSitsTheSeatOutAndIAmBackSitsItIn() {
        sitDown("sitoutann", "1/2");
        assertTrue("turn", host.runUntil(() -> !host.shown(R.id.action_panel_action_2).isEmpty(), 30000));
        // No action is clicked, so the turn's timer has to run out; both the "out" label and the
        // wait action must show before the seat counts as sitting out.
        assertTrue("sitting out", host.runUntil(() -> stack("sitoutann").equals("out") && !host.shown(R.id.action_panel_wait_action).isEmpty(), 25000));
        TextView back = (TextView) host.shown(R.id.action_panel_wait_action).get(0);
        assertTrue(back.getText().toString().equalsIgnoreCase("I am back"));
        back.performClick();
        assertTrue("back in", host.runUntil(() -> !stack("sitoutann").equals("out"), 10000));
        assertTrue("next hand", host.runUntil(() -> !host.shown(R.id.action_panel_action_2).isEmpty(), 30000));
    }

    @Test
    public void aFullTablesWaitingListReservesTheNextFreeSeat() {
        // The bots fill the table before the player arrives, which the test needs so that the
        // table offers a queue instead of a free seat.
        for (int i = 0; i < 6; i++) WaitingList.seat(Host.standIn.game, 3, "sitoutbot" + i, true); // Salon, $0.01/0.02
        Accounts.Account account = host.startInLobby("sitoutbea", 0);
        // The account logs in with 0 play chips and only its cash balance is set directly, so a
        // cash table's buy-in is the one it can pay.
        account.cash = 10000;
        View switcher = host.view(R.id.lobby_mode_switcher);
        // A lone ACTION_DOWN at the switcher's right edge (x = width - 1, y = 1) changes the
        // lobby's mode before the "$0.01/0.02" row is opened; no ACTION_UP follows, so the test
        // relies on the switcher acting on the press alone.
        switcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, switcher.getWidth() - 1, 1, 0));
        host.openRingTable("$0.01/0.02");
        assertTrue("join queue", host.runUntil(() -> host.texts().contains("Join queue"), 10000));
        host.click(R.id.action_panel_queue_action);
        assertTrue("in queue", host.runUntil(() -> host.texts().contains("Leave queue")
                && ((TextView) host.view(R.id.action_panel_queue_text)).getText().toString().startsWith("Place 1 of 1"), 10000));
        // The same call with false for sitoutbot0, made once this player is alone in the queue at
        // place 1, is what the test expects to bring up the buy-in for the reserved seat.
        WaitingList.seat(Host.standIn.game, 3, "sitoutbot0", false);
        assertTrue("the seat's buy-in", host.reach("BuyInFragment", 10000));
    }

    /** The seat (its root view) that shows this name, or null. */
    private View seat(String name) {
        for (PlayerView seat : ((TableView) host.view(R.id.table_control)).players) {
            // Empty places in players are null and are skipped; the match uses the seat state's
            // playerName.
            if (seat != null && name.equals(seat.state.playerName)) return seat.getRootView();
        }
        return null;
    }

    private Point place(String name) {
        View seat = seat(name);
        if (seat == null) return null;
        int[] xy = new int[2];
        // Screen coordinates let a seat's position be compared before and after it changes hands,
        // whichever view draws it.
        seat.getLocationOnScreen(xy);
        return new Point(xy[0], xy[1]);
    }

    private static SeatMapView menu(View view) {
        if (view instanceof SeatMapView) return (SeatMapView) view;
        // Depth-first, returning the first SeatMapView met; the instanceof test in the loop
        // condition ends the search at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeatMapView found = menu(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land") // the table is laid out only in landscape
    public void theSeatMenusMoveHereShowsTheOwnSeatInThatPlace() {
        sitDown("sitoutcat", "1/2");
        assertTrue(host.runUntil(() -> place("Dealerbot") != null, 10000));
        // Read once the bot is seated: this point is where the player's own seat is expected after
        // the move.
        Point bot = place("Dealerbot");
        seat("Dealerbot").findViewById(R.id.player_avatar).performClick();
        assertTrue("menu", host.runUntil(() -> menu(host.activity().getWindow().getDecorView()) != null, 5000));
        SeatMapView menu = menu(host.activity().getWindow().getDecorView());
        // drawableIndexes maps each item drawable the menu lays out to its item index; only the
        // entry with index 4 gets a press, a single ACTION_DOWN at its bounds' centre.
        java.util.Map<android.graphics.drawable.Drawable, Integer> items = ReflectionHelpers.getField(menu, "drawableIndexes");
        for (java.util.Map.Entry<android.graphics.drawable.Drawable, Integer> entry : items.entrySet()) {
            if (entry.getValue() != 4) continue; // move here
            android.graphics.Rect bounds = entry.getKey().getBounds();
            menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        }
        // Passes when sitoutcat shows at the screen point the bot's seat held, so the own seat is
        // drawn in that place.
        assertTrue(host.runUntil(() -> bot.equals(place("sitoutcat")), 5000));
    }
}
