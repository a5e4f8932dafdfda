package com.fenbeza.fragments.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Notices;
import com.fenbeza.stub.Tournaments;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tournaments and spin games, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class TourTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        if (host.controller != null) host.controller.pause().stop().destroy();
    }

    private void startInLobby(String name, String tab, long chips) {
        Host.savedLogin(name, "secret1").chips = chips;
        Host.root().edit().putBoolean("LOBBY_DEFAULT", true).putString("KEY_TAB", tab).commit();
        host.start();
        assertTrue("lobby", host.reach("LobbyFragment", 60000));
    }

    /** Opens the info of the lobby row that shows the name. */
    private void openInfo(String name) {
        assertTrue(host.runUntil(() -> host.texts().contains(name), 10000));
        clickRow(name);
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        assertTrue(host.runUntil(() -> host.texts().contains(name.toUpperCase()), 5000));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Shows the info's page with this title. */
    private void page(String title) {
        ViewPager pager = host.view(R.id.tour_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(pager.getAdapter().getPageTitle(i).toString())) pager.setCurrentItem(i, false);
        }
    }

    @Test
    public void aTournamentRowShowsItsPages() {
        startInLobby("tourann", "MTT", 10000);
        openInfo("Evening Cup");
        assertTrue(host.texts().contains("No players are registered yet"));
        page("Blinds");
        assertTrue(host.runUntil(() -> host.texts().contains("10/20"), 5000));
        page("Prizes");
        assertTrue(host.runUntil(() -> host.texts().contains("Prize pool: 0.00"), 5000));
    }

    @Test
    public void theTournamentLinkOpensItsInfoAndASatelliteRowOpensTheSatellite() {
        startInLobby("tourbea", "RING", 10000);
        Notices.message(Host.standIn.game, "tourbea", "The Sunday Major is open", "app/tournament?id=203");
        assertTrue(host.runUntil(() -> find(host.activity().getWindow().getDecorView(), "The Sunday Major is open") != null, 5000));
        host.click(R.id.app_message_action);
        assertTrue(host.reach("TourInfoPageFragment", 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("SUNDAY MAJOR"), 5000));
        page("Satellites");
        assertTrue(host.runUntil(() -> host.texts().contains("Major Satellite"), 5000));
        clickRow("Major Satellite");
        assertTrue(host.runUntil(() -> host.texts().contains("MAJOR SATELLITE"), 10000));
    }

    private void clickRow(String text) {
        View view = find(host.activity().getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
