/*
 * Checks three game options at a ring table, each against a record that Robolectric keeps: the
 * shadow vibrator's last duration, the shadow sound pool's played resources, and which CardDrawer
 * the shown card views hold. sitToTurn either logs in and sets vibration (three arguments) or
 * starts from the lobby (two), then sits down and waits for the player's turn; each test then
 * switches a setting or waits, and inspects the record.
 */
package com.fenbeza.fragments.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import com.fenbeza.platform.FenbeZa;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.ui.CardDrawer;
import com.fenbeza.view.CardView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** The game options (VIBRO, COLOR_DECK, SOUND) as they take effect at a ring table. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableOptionsTest {
    @Rule
    public final Host host = new Host();

    /** Signs in, vibration on or off, sits at the RING table with these blinds and waits for the player's turn. */
    private void sitToTurn(String name, String blinds, boolean vibro) {
        // The vibration flag is written through the activity's session after login and before
        // sitting down, so the turn that follows reads the chosen value.
        host.startInLobby(name, 100000);
        ((MoPoMIDlet) host.activity()).engine.session.session.settings.vibroEnabled = vibro;
        sitToTurn(name, blinds);
    }

    /** From the lobby, sits at the RING table with these blinds and waits until the player's turn shows its actions. */
    private void sitToTurn(String name, String blinds) {
        host.sitAtRingTable(name, blinds);
        assertTrue("turn", host.runUntil(() -> !host.shown(R.id.action_panel_action_2).isEmpty(), 30000));
    }

    private static ShadowVibrator vibrator() {
        // Robolectric's shadow of the app's vibrator service; getMilliseconds gives the duration
        // of the last vibration asked for, 0 if none was.
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void aTurnLeftWaitingVibratesWithTheOptionOn() {
        sitToTurn("bountyann", "1/2", true);
        // A turn left waiting has to lead to a 300 ms vibration within 8 seconds.
        assertTrue(host.runUntil(() -> vibrator().getMilliseconds() == 300, 8000));
    }

    @Test
    public void withTheOptionOffTheTurnDoesNotVibrate() {
        sitToTurn("bountybob", "5/10", false);
        // A condition that is never true just lets 6 seconds of the table run; the false result is
        // ignored.
        host.runUntil(() -> false, 6000);
        assertEquals(0, vibrator().getMilliseconds());
    }

    /** The shown card views under this view. */
    private static void cards(View view, List<CardView> into) {
        // Stops at any view that is not VISIBLE, so cards under a hidden parent are not collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof CardView) into.add((CardView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) cards(((ViewGroup) view).getChildAt(i), into);
    }

    @Test
    public void theFourColourDeckSwitchedOnInTheOptionsDrawsTheTablesCards() {
        host.startInLobby("bountycid", 100000);
        host.click(R.id.sidebar_options_button);
        assertTrue("options", host.reach("OptionsTabFragment", 10000));
        ((View) Host.find(host.activity().getWindow().getDecorView(), "Four-colour deck").getParent()).performClick();
        CardDrawer drawer = ((MoPoMIDlet) host.activity()).getRenderer(-1);
        // The drawer's private focused flag turning true is taken as the sign that the four-colour
        // deck is in use.
        assertTrue(host.runUntil(() -> ReflectionHelpers.<Boolean>getField(drawer, "focused"), 10000));
        host.activity().onBackPressed();
        assertTrue(host.reach("LobbyFragment", 5000));
        // Already in the lobby, so the two-argument form sits down without logging in again.
        sitToTurn("bountycid", "1/2");
        List<CardView> shown = new ArrayList<>();
        cards(host.activity().getWindow().getDecorView(), shown);
        assertTrue(shown.size() > 0);
        // == compares identity: each shown card has to draw with the very drawer that
        // getRenderer(-1) returned.
        for (CardView card : shown) assertTrue(ReflectionHelpers.<CardDrawer>getField(card, "cardDrawable") == drawer);
    }

    @Test
    public void theTablesSoundsPlayOnlyWithTheOptionOn() {
        sitToTurn("bountydee", "5/10", true);
        FenbeZa app = (FenbeZa) RuntimeEnvironment.getApplication();
        ShadowSoundPool sounds = shadowOf(app.getHost().soundPool);
        assertTrue("the deal sounds", sounds.wasResourcePlayed(R.raw.sound_deal));
        // Forgets the sounds played so far, so the check below sees only those played after sound
        // is switched off.
        sounds.clearPlayed();
        app.getHost().settings.soundEnabled = false;
        host.click(R.id.action_panel_action_2);
        // Three seconds for the check or call to play out before the record is read.
        host.runUntil(() -> false, 3000);
        assertFalse(sounds.wasResourcePlayed(R.raw.sound_call) || sounds.wasResourcePlayed(R.raw.sound_check));
    }
}
