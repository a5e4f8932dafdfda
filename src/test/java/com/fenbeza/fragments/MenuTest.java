/*
 * Runs the app under Robolectric with a Host rule that starts it, signs a player in to the lobby,
 * and drives clicks, typing and waits. Each test opens the sidebar menu the same way and moves
 * between its fragments. It then checks the titles, what Host.standIn's HTTP side received, or the
 * session's avatar.
 */
package com.fenbeza.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.view.VerticalLabelView;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The sidebar menu's jobs, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class, qualifiers = "w731dp-h411dp-land") // the main screen asks for landscape
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the titles' text measured as drawn
public class MenuTest {
    /**
     * JUnit builds a new test instance, and with it a new Host, for each test method.
     */
    @Rule
    public final Host host = new Host();

    /** Signs in to the lobby and opens the sidebar menu with its menu button. */
    private void openMenu(String name) {
        host.startInLobby(name, 10000);
        host.click(R.id.menu_button);
        assertTrue("lobby menu", host.reach("LobbyMenuFragment", 10000));
    }

    @Test
    public void theMenuButtonOpensTheLobbyMenuBackReturnsToItAndCloseTakesItAway() {
        openMenu("menuann");
        assertEquals("Menu", ((VerticalLabelView) host.view(R.id.menu_title_text)).text);
        host.click(R.id.menu_lobby_feedback);
        assertTrue(host.reach("FeedbackMenuFragment", 10000));
        assertEquals("Feedback", ((VerticalLabelView) host.view(R.id.menu_title_text)).text);
        host.activity().onBackPressed();
        assertTrue(host.reach("LobbyMenuFragment", 10000));
        host.click(R.id.menu_close_button);
        // Closing is awaited by polling until host.shows finds no MenuFragment, instead of
        // reaching a named fragment.
        assertTrue(host.runUntil(() -> !host.shows("MenuFragment"), 10000));
    }

    @Test
    public void theFeedbackMenuSendsTheTypedTextToTheFeedbackAddress() {
        openMenu("menubob");
        host.click(R.id.menu_lobby_feedback);
        assertTrue(host.reach("FeedbackMenuFragment", 10000));
        host.type(R.id.menu_feedback_text, "More tables, please");
        host.click(R.id.menu_feedback_send);
        // The check repeats until it holds or the limit runs out. Each test signs in with its own
        // login, and filtering by it keeps feedback sent under other logins out of the result.
        assertTrue(host.runUntil(() -> Host.standIn.http.feedback.stream()
                .anyMatch(f -> "menubob".equals(f.get("login"))), 10000));
        Map<String, String> sent = Host.standIn.http.feedback.stream()
                .filter(f -> "menubob".equals(f.get("login"))).findFirst().get();
        assertEquals("More tables, please", sent.get("text"));
        assertTrue(host.reach("LobbyMenuFragment", 10000));
    }

    @Test
    public void theAvatarListPicksThePlayersAvatar() {
        openMenu("menucid");
        host.click(R.id.menu_lobby_avatars);
        assertTrue(host.reach("AvatarListMenuFragment", 10000));
        android.view.ViewGroup list = host.view(R.id.menu_avatars_list);
        // The list should hold 21 avatars, and clicking the child at position 5 should leave
        // avatar id 5 in the session.
        assertEquals(21, list.getChildCount());
        list.getChildAt(5).performClick();
        assertTrue(host.reach("LobbyMenuFragment", 10000));
        assertEquals(5, host.activity().engine.session.session.avatarId);
    }
}
