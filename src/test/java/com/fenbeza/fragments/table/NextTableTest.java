/*
 * Sets the lobby to open on the NEXT! tab, takes a seat at the table named Terrace, folds on the
 * first turn and presses NEXT!. The fast move to a new table is checked by a new turn showing
 * within 4 seconds, a shorter wait than the 15 allowed for the first turn.
 */
package com.fenbeza.fragments.table;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Accounts;
import com.fenbeza.view.listitems.NextListItemViewGroup;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A seat taken through the NEXT! tab, from the launcher activity to the stand-in's next table and its hands. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NextTableTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void aNextTableSitTakesTheBuyInDealsHandsAndNextTakesAFoldedPlayerOnAtOnce() {
        // The tab is stored before startInLobby, so the lobby opens already on NEXT!.
        Host.root().edit().putString("KEY_TAB", "NEXT!").commit();
        // The account returned here is read below, where its chips dropping under 100000 shows the
        // buy-in was taken.
        Accounts.Account account = host.startInLobby("qplayann", 100000);
        assertTrue(host.runUntil(() -> host.texts().contains("Terrace"), 10000));
        View row = nameView("Terrace");
        while (!(row instanceof NextListItemViewGroup)) row = (View) row.getParent();
        row.performClick();
        assertTrue("next table", host.reach("NextTableFragment", 10000));
        assertTrue("buy-in", host.reach("BuyInFragment", 10000));
        host.click(R.id.dialog_buyin_ok);
        assertTrue(host.runUntil(() -> account.chips < 100000 && !host.shows("BuyInFragment"), 10000));
        assertTrue("turn", host.runUntil(() -> !host.shown(R.id.action_panel_action_1).isEmpty(), 15000));
        host.shown(R.id.action_panel_action_1).get(0).performClick(); // fold
        assertTrue("NEXT!", host.runUntil(() -> !host.shown(R.id.action_panel_next).isEmpty(), 5000));
        host.shown(R.id.action_panel_next).get(0).performClick();
        // the next table's hand comes before the bots could finish the one left
        assertTrue("next hand", host.runUntil(() -> !host.shown(R.id.action_panel_action_1).isEmpty(), 4000));
    }

    /** The shown list item name with this text. */
    private View nameView(String name) {
        return find(host.activity().getWindow().getDecorView(), name);
    }

    /**
     * Depth-first; a view that is not VISIBLE hides its whole subtree, and the first match in
     * child order is returned.
     */
    private static View find(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The cast to TextView happens only once the id matches list_item_name.
        if (view.getId() == R.id.list_item_name && name.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }
}
