/*
 * Drives the launcher activity against the shared game server in Host.standIn and checks what the
 * client shows for update offers, a kick, a stopped server, a missing network and an idle
 * connection. Each test sets server or saved-login state, calls host.start(), then polls with
 * host.reach or host.runUntil, which run the main looper in real time until a screen or condition
 * appears or the timeout passes. The server is created once per run and shared by every test, so
 * changes to it (an update offer, a stop) are undone in tearDown or a finally block.
 */
package com.fenbeza.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Update offers and lost connections, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class ConnectionTest {
    /**
     * Host.before points the client at the server and saves its connection plan before each test;
     * Host.after closes the client's connection and ends its loop thread so nothing carries into
     * the next test.
     */
    @Rule
    public final Host host = new Host();

    @After
    public void tearDown() {
        // The server outlives this test, so the offer is withdrawn here; otherwise every later
        // test would start with an update offer.
        Host.standIn.game.offerUpdate(0, 0, "", "");
    }

    @Test
    public void aForcedUpdateOpensTheUpdateScreen() {
        // The URL is served by the server's HTTP side, and the same string must come back in
        // loading_update_url.
        String url = Host.standIn.http.url("/download/fenbeza_2.7.apk");
        Host.standIn.game.offerUpdate(1000, 1000, url, "Version 2.7 is out");
        host.start();
        assertTrue("update screen", host.reach("UpdateFragment", 60000));
        assertEquals(url, ((TextView) host.view(R.id.loading_update_url)).getText().toString());
        assertEquals(host.activity().getString(R.string.loading_update_url_text), ((TextView) host.view(R.id.loading_update_url_text)).getText().toString());
        assertEquals("Version 2.7 is out", ((TextView) host.view(R.id.loading_update_info)).getText().toString());
    }

    private void signedInBefore(String name) {
        // Saves the account as the client's last login with the fixed password secret1, so start()
        // signs in without the login screen.
        Host.savedLogin(name, "secret1");
    }

    @Test
    public void anOptionalUpdateShowsAfterALoginAndAsksToAllowInstalls() {
        signedInBefore("carol");
        Host.standIn.game.offerUpdate(1000, 0, Host.standIn.http.url("/download/fenbeza_2.7.apk"), "2.7");
        host.start();
        assertTrue("update screen", host.reach("UpdateFragment", 60000));
        host.click(R.id.loading_update_button);
        assertTrue("install-disabled dialog", host.reach("InstallDisabledDialog", 5000));
        host.click(R.id.dialog_install_disabled_change_button);
        // Robolectric records started activities instead of opening them, so the intent from
        // Change is read back here.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, settings.getAction());
        assertTrue("closed by Change", host.runUntil(() -> !host.shows("InstallDisabledDialog"), 5000));
        // Cancel and Back close the dialog too, and a tap on Update opens one dialog again.
        host.click(R.id.loading_update_button);
        assertTrue(host.reach("InstallDisabledDialog", 5000));
        host.click(R.id.dialog_install_disabled_cancel);
        assertTrue("closed by Cancel", host.runUntil(() -> !host.shows("InstallDisabledDialog"), 5000));
        host.click(R.id.loading_update_button);
        assertTrue(host.reach("InstallDisabledDialog", 5000));
        // After the third tap there must be a single InstallDisabledDialog, not one stacked on a
        // leftover.
        assertEquals(1, java.util.Collections.frequency(host.screens(), "InstallDisabledDialog"));
        host.activity().onBackPressed();
        assertTrue("closed by Back", host.runUntil(() -> !host.shows("InstallDisabledDialog"), 5000));
        assertTrue(host.shows("UpdateFragment"));
    }

    @Test
    public void backSkipsAnOptionalUpdate() {
        signedInBefore("gina");
        Host.standIn.game.offerUpdate(1000, 0, Host.standIn.http.url("/download/fenbeza_2.7.apk"), "2.7");
        host.start();
        assertTrue("update screen", host.reach("UpdateFragment", 60000));
        host.activity().onBackPressed();
        assertTrue("main screen", host.reach("MainFragment", 60000));
    }

    @Test
    public void withInstallsAllowedTheUpdateDownloadsFromTheServer() throws Exception {
        // Host gives target/downloads to the server as its download folder, so this 50000-byte
        // file is what the URL below serves.
        Files.createDirectories(Paths.get("target", "downloads"));
        Files.write(Paths.get("target", "downloads", "fenbeza_2.8.apk"), new byte[50000]);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Allows installs from outside the store; the optional-update test leaves this unset and
        // gets InstallDisabledDialog instead, while here Update goes on to the download.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "install_non_market_apps", 1);
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A device's Download folder is on its external storage, where FileProvider looks.
        File external = Environment.getExternalStorageDirectory();
        // With the public directory at the external root, the download lands at
        // external/Download/fenbeza_2.8.apk, the file checked below.
        ShadowEnvironment.setExternalStoragePublicDirectory(external.toPath());
        ShadowStatFs.registerStats(external, 100000, 50000, 50000);
        Host.standIn.game.offerUpdate(1000, 1000, Host.standIn.http.url("/download/fenbeza_2.8.apk"), "2.8");
        host.start();
        assertTrue("update screen", host.reach("UpdateFragment", 60000));
        host.click(R.id.loading_update_button);
        File apk = new File(external, "Download/fenbeza_2.8.apk");
        // Only a complete copy matches: a file still at 20000 bytes keeps the loop polling until
        // the 10000 ms timeout.
        assertTrue("downloaded", host.runUntil(() -> apk.length() == 50000, 10000));
    }

    @Test
    public void disableUpdateSkipsTheOffer() {
        signedInBefore("dave");
        // The DISABLE_UPDATE flag in the root preferences must make start() pass over the offer
        // and land on the main screen.
        Host.root().edit().putBoolean("DISABLE_UPDATE", true).commit();
        Host.standIn.game.offerUpdate(1000, 1000, Host.standIn.http.url("/download/fenbeza_2.7.apk"), "2.7");
        host.start();
        assertTrue("main screen", host.reach("MainFragment", 60000));
        assertFalse(host.shows("UpdateFragment"));
    }

    private void signInToMain(String name) {
        signedInBefore(name);
        host.start();
        assertTrue("main screen", host.reach("MainFragment", 60000));
    }

    @Test
    public void aKickedOutPlayerSeesWhyAndRetryReconnects() {
        signInToMain("erin");
        // The server drops the named player's session; the dialog must carry the kicked-out text,
        // not another error text.
        Host.standIn.game.kick("erin");
        assertTrue("kicked-out dialog", host.reach("ConnectionErrorFragment", 10000));
        String kicked = host.activity().getString(R.string.dialog_kicked_out_text);
        assertEquals(kicked, ((TextView) host.view(R.id.dialog_inet_text)).getText().toString());
        host.click(R.id.dialog_inet_retry);
        // Both must hold together: the dialog gone and sessionController at state 8, the same
        // value the next test waits for after its reconnect.
        assertTrue("signed in again", host.runUntil(() -> !host.shows("ConnectionErrorFragment")
                && host.activity().engine.sessionController.state == 8, 60000));
    }

    @Test
    public void aServerThatGoesAwayShowsTheDisconnectedScreenAndRetryReconnects() throws Exception {
        signInToMain("frank");
        Host.standIn.game.stop();
        // Reconnecting fails, the connection plan screen finds no other plan: the maintenance text.
        assertTrue("connection error", host.runUntil(() -> host.shows("ConnectionErrorFragment"), 30000));
        String maintenance = host.activity().getString(R.string.dialog_maintenance_text);
        assertEquals(maintenance, ((TextView) host.view(R.id.dialog_inet_text)).getText().toString());
        // Restarted on its recorded gamePort before Retry, so the retry finds a server at the same
        // address.
        Host.standIn.game.start(Host.standIn.gamePort);
        host.click(R.id.dialog_inet_retry);
        assertTrue("signed in again", host.runUntil(() -> !host.shows("ConnectionErrorFragment")
                && host.activity().engine.sessionController.state == 8, 60000));
    }

    @Test
    public void withoutANetworkTheDialogSaysSoAndItsLeftButtonOpensTheNetworkSettings() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the dialog must show the offline text rather than the maintenance
        // text of the stopped-server test.
        shadowOf(network).setActiveNetworkInfo(null);
        Host.standIn.game.stop();
        try {
            host.start();
            assertTrue("connection error", host.reach("ConnectionErrorFragment", 60000));
            String offline = host.activity().getString(R.string.dialog_inet_text);
            assertEquals(offline, ((TextView) host.view(R.id.dialog_inet_text)).getText().toString());
            host.click(R.id.dialog_inet_button_left);
            Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        } finally {
            // In finally, so the shared server is back for later tests even when an assertion
            // above fails.
            Host.standIn.game.start(Host.standIn.gamePort);
        }
    }

    @Test
    public void aSilentConnectionIsPingedAndStays() {
        host.start();
        assertTrue("login screen", host.reach("LoginFragment", 60000));
        // Baseline count, so that only pings sent after the login screen shows are counted.
        int pings = Host.standIn.game.pings.get();
        // The 17000 ms timeout leaves a margin over the 14 s the message names.
        assertTrue("ping after 14 s", host.runUntil(() -> Host.standIn.game.pings.get() > pings, 17000));
        // The condition never holds, so this just runs the looper for one more second before the
        // connection is checked.
        host.runUntil(() -> false, 1000);
        assertTrue(host.activity().engine.sessionController.isConnected());
    }
}
