/*
 * Checks the rules behind the table screen under Robolectric. table() builds a TablePlayer by
 * hand, and the tests then change its stage, currentBet, stack, turn seat or dealer flag and call
 * resetTurns to see the ActionSelector's slots and queued choice. SeatLayouts is checked for each
 * supported size against R fields found by reflection, and a measured RaiseBar is dragged with
 * touch events. ChipsView's blinds are set on a separate thread with a time limit.
 */
package com.fenbeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.view.ChipsView;
import com.fenbeza.view.table.raise.RaiseBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The rules the table's jobs rest on: bet limits, the raise bar's steps, seat layouts per table size, the turn queue. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class TableRulesTest {

    /** A six-seat table of blinds 10/20 in this limit, the player in seat 0 with this stack, seat 1 on turn at stage 1. */
    private static TablePlayer table(byte limit, long stack) {
        // The game type carries the limit and blinds 10/20; the other parts of TableState stay
        // null.
        HandState hand = new HandState();
        hand.history = new GameTypeBuilder().setLimit(limit).setStakes(new Stakes(10, 20)).build();
        hand.handId = 6;
        // A TablePlayer needs a ScreenEngine, built here from the application and an activity that
        // is created but not started.
        TablePlayer table = new TablePlayer(new ScreenEngine((ScreenHost) RuntimeEnvironment.getApplication(), org.robolectric.Robolectric.buildActivity(com.fenbeza.platform.MoPoMIDlet.class).get()), new TableState(hand, null, null, null));
        PlayerState me = new PlayerState(PlayerState.WAITING);
        me.status = 0;
        me.cards[0] = 1;
        me.stack = stack;
        table.seats[0] = me;
        // Seat 0 is the player's own seat while seat 1 is on turn, so the selector offers
        // preselection; a current bet of 20 is the big blind at stage 1.
        table.playingSeat = 0;
        table.turnSeat = 1;
        table.stage = 1;
        table.currentBet = 20;
        return table;
    }

    private static String labels(ActionSelector selector) {
        StringBuilder labels = new StringBuilder();
        // Empty slots print as "-", so the string keeps each slot's position, and every slot ends
        // in '|'.
        for (PlayerAction2 action : selector.getActions()) labels.append(action == null ? "-" : action.getLabel()).append('|');
        return labels.toString();
    }

    @Test
    public void fixedLimitRaisesByOneBetDoubledFromTheTurnUpToFourBetsAndPotLimitOffersThePot() {
        TablePlayer table = table((byte) 0, 1000);
        ActionSelector selector = table.turnHandler.turns;
        selector.resetTurns();
        // Fixed limit before the turn: the raise is 20 + 20 = 40, one bet of the big blind on top
        // of the current bet.
        assertEquals("Fold|Call blind|Raise " + ChipFormatter.formatAmountCompact(40) + "|", labels(selector));
        // At stage 3 the bet is 40 and one bet is now 40, so the raise is 40 + 40 = 80.
        table.stage = 3; // the turn: the bet size doubles
        table.currentBet = 40;
        selector.resetTurns();
        assertEquals("Raise " + ChipFormatter.formatAmountCompact(80), selector.getActions()[2].getLabel());
        // 160 is four bets of 40, so the raise slot is empty.
        table.currentBet = 160; // four bets: no more raising
        selector.resetTurns();
        assertNull(selector.getActions()[2]);
        table.stage = 1;
        table.currentBet = 20;
        // The stack of 30 is below the 40 raise, so the label shows 30.
        table.getPlayingSeat().stack = 30; // the raise is capped by the stack
        selector.resetTurns();
        assertEquals("Raise " + ChipFormatter.formatAmountCompact(30), selector.getActions()[2].getLabel());

        // Limit 1 is pot limit: its raise slot is labelled "Raise Pot" rather than with an amount.
        TablePlayer potLimit = table((byte) 1, 1000);
        potLimit.turnHandler.turns.resetTurns();
        assertEquals("Raise Pot", potLimit.turnHandler.turns.getActions()[2].getLabel());
        potLimit.getPlayingSeat().stack = 20; // only the call fits
        potLimit.turnHandler.turns.resetTurns();
        assertNull(potLimit.turnHandler.turns.getActions()[2]);
    }

    @Test
    public void theTurnQueueKeepsAChoiceThatStillHoldsAndDropsOneTheBetChanged() {
        TablePlayer table = table((byte) 0, 1000);
        ActionSelector selector = table.turnHandler.turns;
        selector.resetTurns();
        assertTrue("preselection on while another seat acts", selector.isActive());
        selector.selectAction(1); // call 20
        table.currentBet = 40;
        selector.resetTurns();
        // The queued call was for 20; after the bet moves to 40 the call has another amount, so no
        // slot stays selected.
        assertEquals("a call of another amount is not carried over", -1, selector.getSelectedIndex());
        selector.selectAction(0); // fold
        table.currentBet = 60;
        selector.resetTurns();
        // A queued fold does not depend on the amount, so it survives the bet moving to 60 and its
        // slot is still flagged.
        assertEquals(0, selector.getSelectedIndex());
        assertTrue(selector.getActions()[0].selected);
        table.currentBet = 0; // nothing to call: check and fold share the first slot
        selector.resetTurns();
        assertFalse(selector.canFold());
        assertTrue(labels(selector).startsWith("Check/Fold|Check|"));
        table.turnSeat = 0; // the own turn: the queue stops
        selector.resetTurns();
        assertFalse(selector.isActive());
        table.turnSeat = 1;
        table.getPlayingSeat().dealer = true; // a dealer who has matched the bet gets none
        selector.resetTurns();
        assertFalse(selector.isActive());
    }

    /**
     * Reads a public static int field by name, so a layout or id can be built from a count, for
     * example capacity_6_players; a missing field throws NoSuchFieldException and fails the test.
     */
    private static int id(Class<?> type, String name) throws Exception {
        return type.getField(name).getInt(null);
    }

    @Test
    public void eachTableSizeHasItsLayoutWithAViewForEverySeatAndRotationsGoBack() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // These are the sizes that have layouts; a size of 5 is expected to throw below.
        for (int count : new int[] {2, 3, 4, 6, 10}) {
            int[] positions = SeatLayouts.getSeatIndices(count);
            assertEquals(count, positions.length);
            assertEquals(count, SeatLayouts.getSeatCount(SeatLayouts.toCountIndex(count)));
            assertEquals(id(R.layout.class, "capacity_" + count + "_players"), SeatLayouts.getLayoutRes(count, false));
            View layout = inflater.inflate(SeatLayouts.getLayoutRes(count, false), null);
            for (int seat = 0; seat < count; seat++) {
                String at = count + " seats, seat " + seat;
                // positions maps each seat to its place in the layout: seat s uses the
                // player_{positions[s]}_root and _chips views.
                assertEquals(at, id(R.id.class, "player_" + positions[seat] + "_root"), SeatLayouts.getRootIds(count)[seat]);
                assertEquals(at, id(R.id.class, "player_" + positions[seat] + "_chips"), SeatLayouts.getChipIds(count)[seat]);
                assertNotNull(at, layout.findViewById(SeatLayouts.getRootIds(count)[seat]));
                assertNotNull(at, layout.findViewById(SeatLayouts.getChipIds(count)[seat]));
            }
            // Tries every offset from 1 - count to count - 1; a negative one goes in the second
            // argument, a positive one in the third. For count 6 and offset -2, the rotation is
            // (6, 2, 0) and seat 0 maps to (0 - 2 + 6) % 6 = 4, and getRotatedIndex must map 4
            // back to 0.
            for (int offset = 1 - count; offset < count; offset++) {
                SeatRotation rotation = new SeatRotation(count, Math.max(0, -offset), Math.max(0, offset));
                int[] rotated = SeatLayouts.getRotatedSeats(rotation);
                for (int seat = 0; seat < count; seat++) {
                    assertEquals((seat + offset + count) % count, rotated[seat]);
                    assertEquals(seat, SeatLayouts.getRotatedIndex(rotation, rotated[seat]));
                }
            }
        }
        // The AssertionError inside the try is not an IllegalArgumentException, so it escapes and
        // fails the test if toCountIndex(5) returns.
        try {
            SeatLayouts.toCountIndex(5);
            throw new AssertionError("a five-seat table has no layout");
        } catch (IllegalArgumentException expected) {
            assertEquals("5", expected.getMessage());
        }
    }

    /** Opens a raise bar as the action panel does: blinds 10/50 as steps, raise 20..1000, pot 300. */
    private static RaiseBar raiseBar(boolean wholeChips, long min, long max) {
        // The state gives steps of 10 and 50, the raise range min..max, a pot of 300 and a
        // bankroll equal to max.
        RaiseBar bar = new RaiseBar(RuntimeEnvironment.getApplication());
        RaiseBarState state = new RaiseBarState();
        state.setAllIn(wholeChips);
        state.setBetType((byte) 2);
        state.setMinBet(10);
        state.setMaxBet(50);
        state.setMinRaise(min);
        state.setMaxRaise(max);
        state.setBetAmount(300);
        state.setBankroll(max);
        state.setLabel(20000);
        state.resetTimeout();
        bar.show(state, null);
        // Measured at exactly 480 by 800 before layout, so the slider has bounds the test can read
        // and touch.
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 480, 800); // places the slider's stops
        return bar;
    }

    @Test
    public void theRaiseBarStepsBySmallBlindsUpToThePotAndByBigBlindsAboveWithinItsRange() {
        RaiseBar bar = raiseBar(false, 20, 1000);
        assertEquals("opens at the least raise", 20, bar.getCurrentAmount());
        // The private slider drawable is read by reflection, and its bounds give the touch
        // coordinates.
        Rect slider = ((Drawable) ReflectionHelpers.getField(bar, "slider")).getBounds();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.exactCenterX(), slider.bottom - 1, 0));
        long last = bar.getCurrentAmount();
        boolean abovePot = false;
        // Touches every pixel from the bottom up. The amounts never fall and stay within 20..1000,
        // in steps of 10 up to the pot of 300 and of 50 above it: 350 passes, while 330 would
        // fail. abovePot makes sure some amount strictly between 300 and 1000 is reached.
        for (int y = slider.bottom - 1; y > slider.top; y--) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.exactCenterX(), y, 0));
            long amount = bar.getCurrentAmount();
            assertTrue(amount + " after " + last, amount >= last && amount >= 20 && amount <= 1000);
            assertEquals(amount + " is a step", 0, amount % (amount <= 300 ? 10 : 50));
            abovePot |= amount > 300 && amount < 1000;
            last = amount;
        }
        assertTrue(abovePot);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, slider.exactCenterX(), slider.top, 0));
        assertEquals("the top is the most", 1000, bar.getCurrentAmount());
        // Uses the first bar's slider bounds, which hold because both bars are laid out at the
        // same size.
        RaiseBar fresh = raiseBar(false, 20, 1000);
        fresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.exactCenterX(), slider.top, 0));
        assertEquals("a touch above the top stop is the most too", 1000, fresh.getCurrentAmount());
        // whole chips: the range itself is cut to hundreds
        assertEquals(1200, raiseBar(true, 1250, 5000).getCurrentAmount());
    }

    @Test
    public void blindsThatAreNotAPairOfChipsGetTheirCommonChip() throws InterruptedException {
        // Built with an empty attribute set.
        ChipsView chips = new ChipsView(RuntimeEnvironment.getApplication(), org.robolectric.Robolectric.buildAttributeSet().build());
        // on a thread of its own, so that a gcd that never ends fails the test instead of holding the run
        Thread setting = new Thread(() -> chips.setBetInfo(new GameTypeBuilder().setStakes(new Stakes(15, 20)).build()));
        // Daemon, so a thread that never returns does not keep the run alive after the 30000 ms
        // join gives up.
        setting.setDaemon(true);
        setting.start();
        setting.join(30000);
        assertFalse("blinds 15/20 never finish", setting.isAlive());
        // The gcd of 15 and 20 is 5, which must end up in CHIP_COUNTS[1].
        assertEquals(5L, ((long[]) ReflectionHelpers.getStaticField(ChipsView.class, "CHIP_COUNTS"))[1]);
    }
}
