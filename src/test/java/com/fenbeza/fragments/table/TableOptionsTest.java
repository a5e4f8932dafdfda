package com.fenbeza.fragments.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVibrator;

/** The game options (VIBRO, COLOR_DECK, SOUND) as they take effect at a ring table. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealSleepClock.class, TableTest.FrameTimer.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableOptionsTest {
    @Rule
    public final Host host = new Host();

    /** Sits at the RING table with these blinds, vibration on or off, and waits until the player's turn shows its actions. */
    private void sitToTurn(String name, String blinds, boolean vibro) {
        host.startInLobby(name, 100000);
        ((MoPoMIDlet) host.activity()).engine.session.session.settings.vibroEnabled = vibro;
        host.openRingTable(blinds);
        assertTrue(host.runUntil(() -> !host.shown(R.id.player_freeseat).isEmpty(), 10000));
        host.shown(R.id.player_freeseat).get(0).performClick();
        assertTrue("buy-in", host.reach("BuyInFragment", 10000));
        host.click(R.id.dialog_buyin_ok);
        assertTrue("turn", host.runUntil(() -> !host.shown(R.id.action_panel_action_2).isEmpty(), 30000));
    }

    private static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void aTurnLeftWaitingVibratesWithTheOptionOn() {
        sitToTurn("bountyann", "0.05/0.10", true);
        assertTrue(host.runUntil(() -> vibrator().getMilliseconds() == 300, 8000));
    }

    @Test
    public void withTheOptionOffTheTurnDoesNotVibrate() {
        sitToTurn("bountybob", "0.25/0.50", false);
        host.runUntil(() -> false, 6000);
        assertEquals(0, vibrator().getMilliseconds());
    }
}
