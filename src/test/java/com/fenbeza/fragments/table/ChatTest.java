/*
 * Drives a signed-in player at a ring table through chat, the ban list, player notes, hand history
 * and a win line in the app's other language. Each test starts with sitDown, then works the
 * screens through the Host rule: runUntil(condition, ms) is asserted true, so a condition not met
 * in time fails the test, and a condition of false just lets that much time pass. Views are found
 * by walking the decor view tree with collect, or by reading table and seat state directly, some
 * of it from private fields through ReflectionHelpers. The language test changes a shared settings
 * object and sets it back in finally.
 */
package com.fenbeza.fragments.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.ui.SeatMapView;
import com.fenbeza.view.table.PlayerView;
import com.fenbeza.view.table.TableView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Chat, hand history and player notes at a table, from the launcher activity to the stand-in's table. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class, qualifiers = "w731dp-h411dp-land") // the main screen asks for landscape
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {
    @Rule
    public final Host host = new Host();

    /** Sends a line from the chat tab. */
    private void say(String line) {
        // The Send button is found by its text, not its id, through text(), which returns the
        // first visible TextView reading exactly Send.
        host.type(R.id.chat_input, line);
        text("Send").performClick();
        // anyText matches substrings, so the line counts when it shows inside a longer text such
        // as name: line.
        assertTrue(host.runUntil(() -> anyText(line), 10000));
    }

    /** Ticks or clears the ban list's box of this player. */
    private void ban(String name) {
        ((android.support.v4.view.ViewPager) host.view(R.id.chat_viewpager)).setCurrentItem(1, false);
        // The list is cleared on each poll, so a poll that fails leaves nothing for the next one
        // to count.
        List<View> named = new ArrayList<>();
        assertTrue(host.runUntil(() -> {
            named.clear();
            collect(host.view(R.id.chat_viewpager), 0, name, named);
            // collect also matches the plain name label, so only check boxes are kept; page 1 of
            // the pager is taken to be the ban list.
            named.removeIf(view -> !(view instanceof android.widget.CheckBox));
            return !named.isEmpty();
        }, 5000));
        // A click toggles the box, so a second ban call on the same name clears it, as the mute
        // test does.
        named.get(0).performClick();
        ((android.support.v4.view.ViewPager) host.view(R.id.chat_viewpager)).setCurrentItem(0, false);
    }

    /** How many lines of the chat history tab read so (author: text). */
    private int lines(String line) {
        // Reads the list's adapter, not its shown rows, so lines scrolled out of view still count.
        android.widget.ListView list = host.view(R.id.chat_history_list);
        int count = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            com.fenbeza.ui.ChatMessage message = (com.fenbeza.ui.ChatMessage) list.getAdapter().getItem(i);
            // Only exact matches count: Dealerbot: Good luck, chatdan! counts once per greeting,
            // and a longer line that holds it does not.
            if ((message.author + ": " + message.text).equals(line)) count++;
        }
        return count;
    }

    @Test
    public void aMutedPlayersLinesStayHiddenUntilUnmuted() {
        sitDown("chatdan", "5/10");
        host.click(R.id.table_small_chat);
        assertTrue("chat", host.reach("ChatHistoryFragment", 10000));
        say("Dealerbot, ready?");
        // The bot answers the first line with this greeting, which gives lines() one match to
        // count later.
        assertTrue(host.runUntil(() -> anyText("Good luck, chatdan!"), 5000));
        ban("Dealerbot");
        assertTrue(host.runUntil(() -> anyText("Dealerbot is added to the ban list"), 5000));
        say("Dealerbot, still there?");
        // This pause gives a muted reply time to arrive, so the count below proves it was hidden
        // and not merely late.
        host.runUntil(() -> false, 1500);
        assertEquals(1, lines("Dealerbot: Good luck, chatdan!"));
        ban("Dealerbot");
        assertTrue(host.runUntil(() -> anyText("Dealerbot is removed from the ban list"), 5000));
        say("Dealerbot, back?");
        // After unmuting, the bot's reply adds a second matching line: 1 becomes 2.
        assertTrue(host.runUntil(() -> lines("Dealerbot: Good luck, chatdan!") == 2, 5000));
    }

    /** Signs in, opens the RING table with these blinds and buys in at its first free seat. */
    private void sitDown(String name, String blinds) {
        // The player starts with 100000 chips, enough for the buy-in at either table used here.
        host.startInLobby(name, 100000);
        host.sitAtRingTable(name, blinds);
    }

    /** The shown views with this id (0: the shown text views with this text). */
    private List<View> shown(int id) {
        List<View> found = new ArrayList<>();
        // With text null, collect matches by id alone.
        collect(host.activity().getWindow().getDecorView(), id, null, found);
        return found;
    }

    private View text(String text) {
        List<View> found = new ArrayList<>();
        // With a text given, the id is ignored and any visible TextView reading exactly that text
        // matches.
        collect(host.activity().getWindow().getDecorView(), 0, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Depth-first and in child order, so found lists views in tree order and text() takes the
     * first.
     */
    private static void collect(View view, int id, String text, List<View> found) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (text == null ? view.getId() == id : view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, text, found);
        }
    }

    private boolean anyText(String part) {
        // host.texts() is searched for any text containing part, not for an equal one.
        return host.texts().stream().anyMatch(text -> text.contains(part));
    }

    @Test
    public void aLineSentShowsInTheChatAndTheBotsGreetingIsRead() {
        sitDown("chatann", "1/2");
        // the bot's greeting shows in the chat preview under the table
        assertTrue(host.runUntil(() -> anyText("Dealerbot: Hello, chatann!"), 10000));
        // and in a speech bubble at the bot's seat
        assertTrue(host.runUntil(() -> shown(R.id.player_chat_balloon_text).stream()
                .anyMatch(view -> ((TextView) view).getText().toString().equals("Hello, chatann!")), 5000));
        host.click(R.id.table_small_chat);
        assertTrue("chat", host.reach("ChatHistoryFragment", 10000));
        host.type(R.id.chat_input, "good luck all");
        text("Send").performClick();
        assertTrue(host.runUntil(() -> anyText("chatann: good luck all"), 10000));
    }

    /** The seat of the player with this name. */
    private PlayerView seatOf(String name) {
        TableView table = host.view(R.id.table_control);
        // players can hold null for empty seats; a player not seated yields null, so openNote
        // waits until the seat shows.
        for (PlayerView seat : table.players) if (seat != null && name.equals(seat.state.playerName)) return seat;
        return null;
    }

    /** Taps the player's avatar and, in the seat menu that opens, the pencil; the note dialog shows. */
    private void openNote(String name) {
        assertTrue(host.runUntil(() -> seatOf(name) != null, 10000));
        seatOf(name).avatarView.performClick();
        host.runUntil(() -> true, 0);
        ViewGroup overlay = host.view(R.id.table_actions_overlay);
        // If the overlay holds more than one SeatMapView, the last one is used.
        SeatMapView menu = null;
        for (int i = 0; i < overlay.getChildCount(); i++) {
            if (overlay.getChildAt(i) instanceof SeatMapView) menu = (SeatMapView) overlay.getChildAt(i);
        }
        assertTrue("seat menu", menu != null);
        // The menu maps each item's drawable to its index in the private field drawableIndexes;
        // index 3 is taken as the pencil, and get() throws when no item has it.
        Map<Drawable, Integer> items = ReflectionHelpers.getField(menu, "drawableIndexes");
        Rect pencil = items.entrySet().stream().filter(item -> item.getValue() == 3).findFirst().get().getKey().getBounds();
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at the centre of the pencil's bounds; the dialog showing
        // proves the menu acts on the down alone.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pencil.exactCenterX(), pencil.exactCenterY(), 0));
        assertTrue("note", host.reach("PlayerNoteDialog", 10000));
    }

    /** The icon level and the text that the seat shows for the player. */
    private String noteAt(String name) {
        PlayerView seat = seatOf(name);
        // level is read from a private field of the avatar view; with note text it forms strings
        // such as 3 bluffs the river.
        int level = ReflectionHelpers.getField(seat.avatarView, "level");
        return level + " " + seat.state.note.text;
    }

    @Test
    public void aNoteOnAPlayerIsWrittenChangedAndClearedAndShowsAtTheSeat() {
        sitDown("chatbea", "5/10");
        openNote("Dealerbot");
        host.type(R.id.dialog_edit_note_edit, "bluffs the river");
        ((ViewGroup) host.view(R.id.dialog_edit_note_icons)).getChildAt(2).performClick();
        host.click(R.id.dialog_edit_note_ok);
        assertTrue(host.runUntil(() -> noteAt("Dealerbot").equals("3 bluffs the river") && !host.shows("PlayerNoteDialog"), 10000));

        openNote("Dealerbot");
        // The dialog opens with the saved text.
        assertEquals("bluffs the river", ((TextView) host.view(R.id.dialog_edit_note_edit)).getText().toString());
        host.type(R.id.dialog_edit_note_edit, "calls too much");
        host.click(R.id.dialog_edit_note_ok);
        assertTrue(host.runUntil(() -> noteAt("Dealerbot").equals("3 calls too much"), 10000));

        openNote("Dealerbot");
        host.click(R.id.dialog_edit_note_clear);
        ViewGroup icons = host.view(R.id.dialog_edit_note_icons);
        // Picking the last icon together with clearing the text leaves level 0 and empty text,
        // which noteAt reads as 0 followed by a space.
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        host.click(R.id.dialog_edit_note_ok);
        assertTrue(host.runUntil(() -> noteAt("Dealerbot").equals("0 "), 10000));
    }

    /** Checks or calls every turn until the chat has told this many hands won (in English). */
    private void playHands(int count) {
        // The spaces around wins keep a word merely containing it from counting.
        playHands(count, " wins ");
    }

    /** Checks or calls every turn until the chat has told this many hands won, in words with this one. */
    private void playHands(int count, String wins) {
        assertTrue(host.runUntil(() -> {
            List<View> call = shown(R.id.action_panel_action_2);
            // Each poll taps action 2, the check or call button, whenever it shows, so the player
            // never folds and each hand plays on to a winner.
            if (!call.isEmpty()) call.get(0).performClick();
            TableView table = host.view(R.id.table_control);
            // Won hands are counted in the game's pending action lines, polling for up to 60
            // seconds.
            return table.game.pendingActions.items.stream().filter(line -> line.text.toString().contains(wins)).count() >= count;
        }, 60000));
    }

    @Test
    public void aHandWonIsToldInTheLanguageOfTheAppsSettings() {
        java.util.Properties settings = ReflectionHelpers.getField(org.robolectric.RuntimeEnvironment.getApplication(), "settings");
        // appID lives in a private Properties field of the application.
        settings.setProperty("appID", "2"); // the Russian build
        try {
            sitDown("chateve", "5/10");
            playHands(1, " выигрывает ");
        } finally {
            // Set back to 0 even when the win line never shows, so the change does not outlast
            // this test.
            settings.setProperty("appID", "0");
        }
    }

    @Test
    public void pastHandsOpenFromTheTablePageThroughAndAreShared() {
        sitDown("chatcal", "1/2");
        // Two hands are played so that the previous button has an older hand to go to.
        playHands(2);
        host.click(R.id.table_hand_history);
        assertTrue("hand history", host.reach("HandHistoryFragment", 10000));
        // the page tells the newest hand: its seats, the cards shown, the board and who won
        assertTrue(host.runUntil(() -> anyText("Board:") && anyText("Seat ") && anyText("shows "), 10000));
        String newest = ((TextView) host.view(R.id.hand_history_id)).getText().toString();
        host.click(R.id.hand_history_previous);
        // Moving back is shown by the hand id changing from the newest one.
        assertTrue(host.runUntil(() -> !((TextView) host.view(R.id.hand_history_id)).getText().toString().equals(newest), 5000));
        host.click(R.id.hand_history_share);
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity below then
        // takes it.
        assertTrue(host.runUntil(() -> org.robolectric.Shadows.shadowOf(host.activity().getApplication()).peekNextStartedActivity() != null, 10000));
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(host.activity().getApplication()).getNextStartedActivity();
        // The started intent is a chooser; the share intent it wraps holds the text with the
        // hand's link.
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("hands/"));
    }
}
