/*
 * Runs the app's start under Robolectric through the Host rule: each test starts the launcher,
 * waits up to a time bound for a named fragment, then clicks and types into views by id and checks
 * views, preferences or the engine's session. Accounts, or a saved login with its chip count, are
 * put on the server reached through Host.standIn before host.start(), because the login or sign-in
 * during start needs them present. Sleeps run through the RealSleepClock shadow.
 */
package com.fenbeza.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start's jobs, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class StartTest {
    @Rule
    public final Host host = new Host();

    /**
     * Shared start for the login tests; it fails with "login screen" unless LoginFragment shows
     * within 60000 ms.
     */
    private void startAtLogin() {
        host.start();
        assertTrue("login screen", host.reach("LoginFragment", 60000));
    }

    @Test
    public void loadingConnectsAndOffersLogin() {
        startAtLogin();
        // The login screen is reached only after loading, so by then the session controller
        // already holds a connection.
        assertTrue(host.activity().engine.sessionController.isConnected());
    }

    @Test
    public void theSmallBannerRotatesDepositsAndFreerolls() {
        startAtLogin();
        host.click(R.id.loading_login_register);
        ViewSwitcher banners = host.view(R.id.loading_banner_vs);
        // Waits up to 5000 ms until the switcher's current view is the deposit banner, the one
        // holding the players-online view.
        assertTrue(host.runUntil(() -> banners.getCurrentView() != null
                && banners.getCurrentView().findViewById(R.id.loading_banner_dep_players_online) != null, 5000));
        // Runs the main looper's posted work for 8 seconds of clock time so the switcher rotates
        // on to the freeroll banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNotNull(banners.getCurrentView().findViewById(R.id.loading_banner_fr_caption));
    }

    @Test
    public void loginWithNameAndPasswordReachesMain() {
        // Added before start so the server's password check matches; its names compare without
        // case.
        Host.standIn.game.accounts.add("alice", "secret1", "");
        startAtLogin();
        host.type(R.id.loading_login_username_input, "alice");
        host.type(R.id.loading_login_password_input, "secret1");
        host.click(R.id.loading_login_button);
        assertTrue("main screen", host.reach("MainFragment", 60000));
        // A successful login stores the typed name under "last_login" in the root preferences.
        assertEquals("alice", Host.root().getString("last_login", null));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Host.standIn.game.accounts.add("bob", "secret1", "");
        startAtLogin();
        host.type(R.id.loading_login_username_input, "bob");
        host.type(R.id.loading_login_password_input, "wrong-one");
        host.click(R.id.loading_login_button);
        TextView error = host.view(R.id.loading_login_error);
        // The exact text is the server's refusal string from its login reply, so this shows the
        // client displays the server's message.
        assertTrue(host.runUntil(() -> error.getVisibility() == View.VISIBLE
                && error.getText().toString().equals("Wrong name or password"), 60000));
    }

    @Test
    public void shortFieldsAreRefusedAndThePasswordCanShow() {
        startAtLogin();
        // A two-letter name is refused: the error below is read right after the click, with no
        // waiting.
        host.type(R.id.loading_login_username_input, "ab");
        host.type(R.id.loading_login_password_input, "secret1");
        host.click(R.id.loading_login_button);
        TextView error = host.view(R.id.loading_login_error);
        assertEquals(host.activity().getString(R.string.loading_register_error), error.getText().toString());
        EditText password = host.view(R.id.loading_login_password_input);
        // The masked type is kept so that the second toggle can be checked to restore it exactly.
        int masked = password.getInputType();
        host.click(R.id.loading_login_show_pass_ex);
        assertTrue(password.getInputType() != masked);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        host.click(R.id.loading_login_show_pass_ex);
        assertEquals(masked, password.getInputType());
    }

    private void startSignedIn(String name) {
        // Gives the saved account 4200 chips, unlike the default of 10000, so the balance check
        // below can only pass if it came from the server.
        Host.savedLogin(name, "secret1").chips = 4200;
        host.start();
        assertTrue("main screen", host.reach("MainFragment", 60000));
    }

    @Test
    public void mainLayoutHasTheSidebarTheQuickStartAndTheServersBalance() {
        startSignedIn("carol");
        assertTrue(host.reach("QuickStartFragment", 5000));
        assertTrue(host.shows("SidebarFragment"));
        assertEquals(4200, host.activity().engine.session.session.balance);
    }

    @Test
    public void theLobbyDefaultPreferenceOpensTheLobby() {
        // Committed before start, so the value is in place when the start reads it.
        Host.root().edit().putBoolean("LOBBY_DEFAULT", true).commit();
        startSignedIn("ivan");
        assertTrue(host.reach("LobbyFragment", 5000));
    }
}
