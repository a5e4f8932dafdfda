/*
 * Opens the options screen from the lobby's sidebar and checks that switches, choices, the seat
 * scheme and the language reach the session's state, the device's preferences and the server.
 * openOptions signs in and waits for OptionsTabFragment, tab(position) switches pages on the tab
 * strip, and row(label) finds a shown option row among the rows collect gathers from each
 * R.id.options_tab_container. settings() and the pinned-seat calls read state straight from the
 * activity's engine, while store() and Host.root() read what was written to shared preferences.
 */
package com.fenbeza.fragments.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.portal.view.Combobox;
import com.fenbeza.ui.SettingsManager;
import com.fenbeza.view.SeatSchemeView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The options screen's jobs, from the launcher activity to the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealSleepClock.class, OptionsTest.NoKeyboard.class})
public class OptionsTest {
    /** No soft keyboard shows, so hiding it changes nothing (the combobox opens on the first click). */
    @Implements(android.view.inputmethod.InputMethodManager.class)
    public static class NoKeyboard extends org.robolectric.shadows.ShadowInputMethodManager {
        @Implementation
        protected boolean hideSoftInputFromWindow(android.os.IBinder windowToken, int flags) {
            // Returns false without calling the superclass, so no hide is ever recorded as having
            // happened.
            return false;
        }
    }

    @Rule
    public final Host host = new Host();

    /** Signs in to the lobby and opens the options through the sidebar's options button. */
    private void openOptions(String name) {
        host.startInLobby(name, 10000);
        host.click(R.id.sidebar_options_button);
        assertTrue("options", host.reach("OptionsTabFragment", 10000));
    }

    /** Clicks the tab strip's tab at this position: the categories, the table tab at 2, the other tab last. */
    private void tab(int position) {
        // The strip's first child holds one view per tab, in tab order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.view(R.id.options_tabstrip)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        // The condition never holds, so this only lets 300 ms pass while the new page settles; the
        // result is ignored.
        host.runUntil(() -> false, 300);
    }

    /** The shown row of the option labelled so. */
    private View row(String label) {
        for (View view : rows()) {
            // Only a shown row counts, since the rows of every page stay in the tree; a row
            // lacking R.id.options_item_text fails with a NullPointerException.
            if (view.isShown() && ((TextView) view.findViewById(R.id.options_item_text)).getText().toString().equals(label)) return view;
        }
        // Null when no shown row has the label, which the test of hidden options waits for.
        return null;
    }

    private List<View> rows() {
        List<View> rows = new ArrayList<>();
        collect(host.activity().getWindow().getDecorView(), rows);
        return rows;
    }

    private static void collect(View view, List<View> into) {
        // The direct children of a tab container are the rows, so the walk adds them and goes no
        // deeper there; other groups are searched further and plain views are skipped.
        if (view.getId() == R.id.options_tab_container) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) into.add(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private SettingsManager settings() {
        // Reads the live SettingsManager inside the activity's engine, so a change shows here
        // without going through the views.
        return ((MoPoMIDlet) host.activity()).engine.session.session.settings;
    }

    @Test
    public void theServersCategoriesShowAndASwitchChangesTheSettingOnTheServer() {
        openOptions("optsann");
        assertEquals(List.of("Game", "Privacy", "Table", "Other"), titles());
        assertTrue(host.texts().containsAll(List.of("Sound", "Vibration", "Four-colour deck")));
        assertTrue(settings().soundEnabled);
        row("Sound").performClick();
        // The flag may change some time after the click, hence the wait; then the row's switch
        // must show it off.
        assertTrue(host.runUntil(() -> !settings().soundEnabled, 10000));
        assertFalse(((SwitchCompat) row("Sound").findViewById(R.id.options_item_switch)).isChecked());
        host.activity().onBackPressed();
        assertTrue(host.reach("LobbyFragment", 5000));
    }

    @Test
    public void aChoiceHidesTheOptionThatShowsOnlyUnderOtherChoices() {
        openOptions("optsbob");
        tab(1);
        // Chat filter shows before the choice, so its later absence comes from the choice.
        assertTrue(host.runUntil(() -> row("Chat filter") != null, 5000));
        Combobox chat = row("Chat").findViewById(R.id.options_item_combobox);
        chat.performClick();
        // The popup exists only once opened, hence the null check before reading its three items.
        assertTrue(host.runUntil(() -> chat.popup != null && popupList(chat).getChildCount() == 3, 5000));
        for (int i = 0; i < 3; i++) {
            TextView item = (TextView) popupList(chat).getChildAt(i);
            if (item.getText().toString().equals("Nobody")) item.performClick();
        }
        // Choosing Nobody for Chat must take the Chat filter row off the page.
        assertTrue(host.runUntil(() -> row("Chat filter") == null, 10000));
    }

    private static ListView popupList(Combobox combobox) {
        return combobox.popup.getContentView().findViewById(R.id.popup_list);
    }

    @Test
    public void thePreferredSeatIsKeptPerTableSize() throws Exception {
        openOptions("optscid");
        tab(2);
        assertTrue(host.runUntil(() -> host.view(R.id.rotate_scheme) != null && host.view(R.id.rotate_scheme).isShown(), 5000));
        host.click(R.id.rotate_select_10);
        SeatSchemeView scheme = host.view(R.id.rotate_scheme);
        // selectedSeats is private, so reflection reads the seat drawables the view holds for the
        // chosen table size.
        Field seats = SeatSchemeView.class.getDeclaredField("selectedSeats");
        seats.setAccessible(true);
        List<?> shown = (List<?>) seats.get(scheme);
        // Picking the 10-seat scheme gives one drawable per seat, ten in all.
        assertEquals(10, shown.size());
        Rect seat = ((Drawable) shown.get(7)).getBounds();
        // A single ACTION_DOWN at the centre of seat 7's bounds pins that seat.
        scheme.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, seat.centerX(), seat.centerY(), 0));
        assertEquals(7, ((MoPoMIDlet) host.activity()).engine.session.session.getPinnedSeat(10));
        // The pin is stored per table size under pin_seat_10, and size 6 keeps -1, with no pin of
        // its own.
        assertEquals(7, store().getInt("pin_seat_10", -1));
        assertEquals(-1, ((MoPoMIDlet) host.activity()).engine.session.session.getPinnedSeat(6));
    }

    private static android.content.SharedPreferences store() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("store", 0);
    }

    @Test
    public void aNewLanguageIsSavedAndTheAppRestartsInIt() {
        openOptions("optsdee");
        tab(3);
        assertTrue(host.runUntil(() -> host.view(R.id.lang_select_russian) != null && host.view(R.id.lang_select_russian).isShown(), 5000));
        host.click(R.id.lang_select_russian);
        // The notice block shows once a new language is picked.
        assertTrue(host.view(R.id.other_options_lang_notif_block).isShown());
        host.click(R.id.lang_select_restart);
        assertTrue(host.runUntil(() -> host.activity().isFinishing(), 10000));
        // The locale code is kept in the store preferences.
        assertEquals("ru", store().getString("locale", null));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The restart is an alarm whose pending intent starts MoPoMIDlet again while this activity
        // finishes.
        assertEquals(MoPoMIDlet.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theSavedLanguageShowsFromTheStart() {
        store().edit().putString("locale", "ru").commit();
        try {
            openOptions("optsfay");
            // Only the third and fourth titles come out in Russian here.
            assertEquals(List.of("Game", "Privacy", "Стол", "Другое"), titles());
        } finally {
            // Locale.setDefault is JVM-wide, so the default is put back to US whether or not the
            // assertion passes, keeping later tests in English.
            Locale.setDefault(Locale.US);
        }
    }

    private List<String> titles() {
        ViewPager pager = host.view(R.id.options_pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(pager.getAdapter().getPageTitle(i).toString());
        return titles;
    }

    @Test
    public void theAvatarsSwitchIsKeptOnTheDevice() {
        openOptions("optseve");
        tab(3);
        assertTrue(host.runUntil(() -> host.texts().contains("Show avatars"), 5000));
        View avatars = labelled("Show avatars");
        // The switch starts checked, with avatars shown.
        assertTrue(((SwitchCompat) avatars.findViewById(R.id.options_item_switch)).isChecked());
        avatars.performClick();
        // The choice is kept in Host.root()'s preferences under set-avatars_disabled and also in
        // the session's settings.
        assertTrue(Host.root().getBoolean("set-avatars_disabled", false));
        assertTrue(settings().avatarsDisabled);
    }

    /** The row that holds the shown text. */
    private View labelled(String text) {
        List<View> rows = new ArrayList<>();
        findText(host.activity().getWindow().getDecorView(), text, rows);
        // The first shown TextView with the text is taken and its parent counts as the row; with
        // no match get(0) throws IndexOutOfBoundsException.
        return (View) rows.get(0).getParent();
    }

    private static void findText(View view, String text, List<View> into) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findText(((ViewGroup) view).getChildAt(i), text, into);
        }
    }
}
