/*
 * Walks the loading screens from host.start(): registering a new name, refusing a taken one, a
 * forgotten password for an e-mail shared by two accounts, the reminder offered to a device that
 * had an account, and sign-in from saved credentials. Each test types with host.type, taps with
 * host.click and polls with host.runUntil until the expected screen or text shows, while the Host
 * rule points the client at the shared game server whose account list the tests seed and read.
 */
package com.fenbeza.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.fenbeza.ui.AppMessage;
import com.fenbeza.ui.LoadingRegisterFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registration, a forgotten password, the multi-account offer and the saved sign-in, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class RegistrationTest {
    @Rule
    public final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        // Each test is a new process: the multi-account offer is not used up yet.
        java.lang.reflect.Field offered = LoadingRegisterFragment.class.getDeclaredField("dialogShown");
        // setAccessible(true) lets the write through whatever the field's access, and setBoolean
        // with a null target works only because the field is static, so its value would otherwise
        // carry over from an earlier test in the same JVM.
        offered.setAccessible(true);
        offered.setBoolean(null, false);
    }

    private void openRegistration() {
        host.start();
        assertTrue("login screen", host.reach("LoginFragment", 60000));
        host.click(R.id.loading_login_register);
        assertTrue("register screen", host.reach("LoadingRegisterFragment", 5000));
    }

    /**
     * Polls for up to 10000 ms because the status views are filled while the looper runs; true as
     * soon as the view's text equals the string resource, false after the timeout.
     */
    private boolean shows(int id, int text) {
        String expected = host.activity().getString(text);
        return host.runUntil(() -> expected.equals(((TextView) host.view(id)).getText().toString()), 10000);
    }

    @Test
    public void registerANewPlayerReachesMain() {
        openRegistration();
        host.type(R.id.loading_register_username_input, "newcomer");
        host.type(R.id.loading_register_password_input, "hidden99");
        assertTrue(shows(R.id.loading_register_name_status, R.string.ok));
        assertTrue(shows(R.id.loading_register_pass_status, R.string.ok));
        host.click(R.id.loading_register_next);
        assertTrue("e-mail step", host.reach("RegisterWithEmailFragment", 10000));
        // The club rules link opens its dialog.
        TextView links = host.view(R.id.loading_confirm_text2);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        // Clicking the first span must open a dialog whose dialog_title holds the club rules
        // title.
        assertTrue(shows(R.id.dialog_title, R.string.loading_dialog_popup_club_rules_title));
        host.type(R.id.loading_confirm_email_input, "newcomer@example.org");
        host.click(R.id.loading_confirm_button);
        assertTrue("main screen", host.reach("MainFragment", 60000));
        // The e-mail entered at this step must be stored on the server's account for the new name.
        assertEquals("newcomer@example.org", Host.standIn.game.accounts.find("newcomer").email);
    }

    @Test
    public void aTakenNameShowsItsStatusAndNextIsRefused() {
        Host.standIn.game.accounts.add("dave", "secret1", "");
        openRegistration();
        // "Dave" differs from the stored "dave" only in case, yet the test expects the taken
        // status.
        host.type(R.id.loading_register_username_input, "Dave");
        host.type(R.id.loading_register_password_input, "hidden99");
        assertTrue(shows(R.id.loading_register_name_status, R.string.menu_register_nick_taken));
        host.click(R.id.loading_register_next);
        // Waits for the error view to become visible first; its text is checked after.
        assertTrue(host.runUntil(() -> host.view(R.id.loading_register_error).getVisibility() == View.VISIBLE, 5000));
        assertTrue(shows(R.id.loading_register_error, R.string.loading_register_error));
        assertTrue(host.shows("LoadingRegisterFragment"));
    }

    @Test
    public void forgottenPasswordAsksWhichAccountThenSendsTheReminder() {
        Host.standIn.game.accounts.add("erin", "secret1", "twins@example.org");
        // Both accounts share this address, so the e-mail alone cannot pick one and the screen
        // must ask for a user name.
        Host.standIn.game.accounts.add("erin2", "secret2", "twins@example.org");
        host.start();
        assertTrue("login screen", host.reach("LoginFragment", 60000));
        host.click(R.id.loading_login_forgot_psw);
        assertTrue(host.reach("ForgotPasswordFragment", 5000));
        host.type(R.id.loading_forgot_email_input, "twins@example.org");
        host.click(R.id.loading_forgot_button);
        assertTrue(shows(R.id.loading_forgot_error, R.string.dialog_forgot_psw_username_required));
        assertEquals(View.VISIBLE, host.view(R.id.loading_forgot_username_group).getVisibility());
        host.type(R.id.loading_forgot_username_input, "erin2");
        host.click(R.id.loading_forgot_button);
        String sent = host.activity().getString(R.string.login_check_email);
        assertTrue(host.runUntil(() -> {
            // The reminder is confirmed by the login_check_email text among the settings' app
            // messages, not by a screen change.
            for (AppMessage message : host.activity().getSettings().messages) {
                if (sent.equals(message.text.toString())) return true;
            }
            return false;
        }, 10000));
    }

    @Test
    public void anEarlierAccountOnThisDeviceOffersThePasswordReminder() {
        // One earlier account on this device; the registration screen must then offer the password
        // reminder.
        Host.root().edit().putInt("ACCOUNT_COUNT", 1).commit();
        openRegistration();
        // The null check comes first because the button exists only once the dialog is shown.
        assertTrue(host.runUntil(() -> host.view(R.id.dialog_button_forgot_pass) != null
                && host.view(R.id.dialog_button_forgot_pass).getVisibility() == View.VISIBLE, 5000));
        host.click(R.id.dialog_button_forgot_pass);
        assertTrue(host.reach("ForgotPasswordFragment", 5000));
    }

    @Test
    public void savedCredentialsSignInWithoutTheLoginScreen() {
        Host.savedLogin("frank", "secret1");
        host.start();
        // A one-element array because the lambda cannot assign a local; the |= keeps any sighting
        // of LoginFragment across polls, so a login screen shown only briefly still fails the
        // test.
        boolean[] sawLogin = {false};
        assertTrue("main screen", host.runUntil(() -> {
            sawLogin[0] |= host.shows("LoginFragment");
            return host.shows("MainFragment");
        }, 60000));
        assertFalse(sawLogin[0]);
    }
}
