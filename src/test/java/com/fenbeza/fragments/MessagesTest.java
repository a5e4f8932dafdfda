/*
 * Drives the launcher activity through the Host rule against the server behind Host.standIn, and
 * checks what a signed-in player sees. Most tests sign in to the lobby, make Notices push a
 * message or a tournament notice for that player, then poll with host.runUntil until messages()
 * finds the expected views in the R.id.frag_appmessage panel or finds it empty. Other tests press
 * back for the exit dialog, follow a logout link that must clear the login saved in Host.root(),
 * and raise an ACRA report that is written to error.log and uploaded after the next login. Each
 * test here signs in under a name of its own, keeping per-player records such as Notices.opened
 * apart.
 */
package com.fenbeza.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Notices;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import org.acra.ACRA;
import org.acra.sender.SenderService;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * App messages, the exit dialog, logging out and the crash log, from the launcher activity to the
 * stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class MessagesTest {
    /**
     * JUnit builds a new test instance, and so a new Host, for each test method.
     */
    @Rule
    public final Host host = new Host();

    /** The shown message views, oldest first. */
    private List<View> messages() {
        List<View> views = new java.util.ArrayList<>();
        ViewGroup panel = host.view(R.id.frag_appmessage);
        // A missing panel yields an empty list rather than a failure, which the tests waiting for
        // the panel to clear rely on.
        for (int i = 0; panel != null && i < panel.getChildCount(); i++) views.add(panel.getChildAt(i));
        return views;
    }

    private static String text(View message) {
        // A message view lacking R.id.app_message_text fails here with a NullPointerException.
        return ((TextView) message.findViewById(R.id.app_message_text)).getText().toString();
    }

    @Test
    public void backInTheLobbyAsksBeforeQuitting() {
        // The second argument is the starting balance in hundredths, as LobbyTest's 432100 shown
        // as 4,321 bears out.
        host.startInLobby("optsgus", 10000);
        host.activity().onBackPressed();
        assertTrue(host.reach("ExitDialogFragment", 5000));
        host.click(R.id.dialog_no);
        assertTrue(host.runUntil(() -> !host.shows("ExitDialogFragment"), 5000));
        // Declining kept the activity running, so a second back press has to open the dialog
        // again.
        host.activity().onBackPressed();
        assertTrue(host.reach("ExitDialogFragment", 5000));
        host.click(R.id.dialog_yes);
        assertTrue(host.runUntil(() -> host.activity().isFinishing(), 10000));
        // Quitting from the dialog leaves the saved login in place, unlike the logout link tested
        // below.
        assertEquals("optsgus", Host.root().getString("last_login", null));
    }

    @Test
    public void aServerMessageCountsDownAndItsButtonOpensItsLink() {
        host.startInLobby("optshal", 10000);
        // The returned id is the one the server must list in Notices.opened once the message's
        // button is used; the link app/options leads to OptionsFragment.
        long id = Notices.message(Host.standIn.game, "optshal", "Your bonus is waiting", "app/options");
        assertTrue(host.runUntil(() -> messages().size() == 1, 5000));
        View message = messages().get(0);
        assertEquals("Your bonus is waiting", text(message));
        assertTrue(message.findViewById(R.id.app_message_timer).getBackground() instanceof com.fenbeza.ui.CountdownBarDrawable);
        message.findViewById(R.id.app_message_action).performClick();
        assertTrue(host.reach("OptionsFragment", 10000));
        // getOrDefault covers a player with no opened messages yet, for whom the map holds no
        // list.
        assertTrue(host.runUntil(() -> Notices.opened.getOrDefault("optshal", List.of()).contains(id), 5000));
        assertEquals(0, messages().size());
    }

    @Test
    public void aMessageWithoutLinkStaysUntilClicked() {
        host.startInLobby("optsida", 10000);
        Notices.message(Host.standIn.game, "optsida", "Welcome back", "");
        assertTrue(host.runUntil(() -> messages().size() == 1, 5000));
        View message = messages().get(0);
        assertFalse(message.findViewById(R.id.app_message_action).isShown());
        // The condition never holds, so this only lets 1.5 seconds of clock pass; the message must
        // outlast that wait.
        host.runUntil(() -> false, 1500);
        assertEquals(1, messages().size());
        message.performClick();
        assertTrue(host.runUntil(() -> messages().isEmpty(), 5000));
    }

    @Test
    public void aTournamentStartNoticeShowsForFiveSeconds() {
        host.startInLobby("optsjon", 10000);
        assertTrue(Notices.tournamentStarts(Host.standIn.game, "optsjon", 77, "Sunday Freeroll starts"));
        assertTrue(host.runUntil(() -> messages().size() == 1, 5000));
        assertEquals("Sunday Freeroll starts", text(messages().get(0)));
        // The notice has to go by itself within 8 seconds of showing, which bounds its life from
        // above only.
        assertTrue(host.runUntil(() -> messages().isEmpty(), 8000));
    }

    @Test
    public void theLogoutLinkForgetsTheLoginAndRestarts() {
        host.startInLobby("optskim", 10000);
        Notices.message(Host.standIn.game, "optskim", "Sign out of this device", "app/logout");
        assertTrue(host.runUntil(() -> messages().size() == 1, 5000));
        messages().get(0).findViewById(R.id.app_message_action).performClick();
        assertTrue(host.runUntil(() -> host.activity().isFinishing(), 10000));
        // Both the saved name and the saved password must be gone.
        assertNull(Host.root().getString("last_login", null));
        assertNull(Host.root().getString("last_pass", null));
    }

    /**
     * ACRA keeps its set-up in statics, which outlive an earlier test's application in this JVM:
     * cleared, the application sets it up again as it does in a new process.
     */
    private static void setUpAcraAgain() throws Exception {
        java.lang.reflect.Field application = ACRA.class.getDeclaredField("mApplication");
        application.setAccessible(true);
        // Setting the static field needs no instance; onCreate then runs the application's ACRA
        // set-up on a clean slate.
        application.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Does the part of ACRA's sender service, which runs in its own process and hands each report to the app. */
    private static void sendPendingReports() throws Exception {
        // The extras let the service rebuild its configuration, send every report rather than only
        // silent ones, and approve pending reports first.
        Intent work = new Intent(RuntimeEnvironment.getApplication(), SenderService.class)
                .putExtra(SenderService.EXTRA_ACRA_CONFIG, ACRA.getConfig())
                .putExtra(SenderService.EXTRA_ONLY_SEND_SILENT_REPORTS, false)
                .putExtra(SenderService.EXTRA_APPROVE_REPORTS_FIRST, true);
        SenderService service = Robolectric.buildService(SenderService.class).create().get();
        // onHandleWork is protected, so reflection calls it; it runs on the test thread and has
        // finished when invoke returns.
        java.lang.reflect.Method handle = SenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, work);
    }

    @Test
    public void aCrashIsReportedAtTheNextLogin() throws Exception {
        setUpAcraAgain();
        ACRA.getErrorReporter().handleSilentException(new IllegalStateException("optslee crashed"));
        // The report goes through the app's own sender, which leaves it in error.log under the
        // app's files directory, as the next check expects.
        sendPendingReports();
        File log = RuntimeEnvironment.getApplication().getFileStreamPath("error.log");
        assertTrue(log.exists());

        // Host.standIn is static and outlives a single test, so reports from earlier tests may
        // already be listed; only those after this count are looked at.
        int before = Host.standIn.http.crashReports.size();
        Host.savedLogin("optslee", "secret1");
        host.start();
        assertTrue(host.runUntil(() -> Host.standIn.http.crashReports.size() > before, 60000));
        Map<String, String> form = Host.standIn.http.crashReports.get(before);
        assertEquals("cr", form.get("method"));
        // The text field holds Base64 (flags 0, the default alphabet) of a gzip stream of UTF-8
        // text; decoding peels those layers off in turn.
        String text = new String(new GZIPInputStream(new ByteArrayInputStream(Base64.decode(form.get("text"), 0))).readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("optslee crashed"));
        // The file is removed once the report is uploaded.
        assertTrue(host.runUntil(() -> !log.exists(), 5000));
    }
}
