package com.fenbeza.fragments.table;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.stub.Accounts;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Chat, hand history and player notes at a table, from the launcher activity to the stand-in's table. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealSleepClock.class, TableTest.FrameTimer.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        if (host.controller != null) host.controller.pause().stop().destroy();
    }

    /** Signs in, opens the RING table with these blinds and buys in at its first free seat. */
    private void sitDown(String name, String blinds) {
        Accounts.Account account = Host.savedLogin(name, "secret1");
        account.chips = 100000;
        Host.root().edit().putBoolean("LOBBY_DEFAULT", true).commit();
        host.start();
        assertTrue("lobby", host.reach("LobbyFragment", 60000));
        assertTrue(host.runUntil(() -> ringRow(blinds) != null, 10000));
        ringRow(blinds).findViewById(R.id.list_item_join).performClick();
        assertTrue("table", host.reach("TableFragment", 10000));
        assertTrue(host.runUntil(() -> !shown(R.id.player_freeseat).isEmpty(), 10000));
        shown(R.id.player_freeseat).get(0).performClick();
        assertTrue("buy-in", host.reach("BuyInFragment", 10000));
        host.click(R.id.dialog_buyin_ok);
        assertTrue(host.runUntil(() -> host.texts().contains(name), 10000));
    }

    private View ringRow(String blinds) {
        RecyclerView list = host.view(R.id.lobby_ringgames_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.list_item_blinds);
            if (text.getText().toString().equals(blinds)) return list.getChildAt(i);
        }
        return null;
    }

    /** The shown views with this id (0: the shown text views with this text). */
    private List<View> shown(int id) {
        List<View> found = new ArrayList<>();
        collect(host.activity().getWindow().getDecorView(), id, null, found);
        return found;
    }

    private View text(String text) {
        List<View> found = new ArrayList<>();
        collect(host.activity().getWindow().getDecorView(), 0, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, int id, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (text == null ? view.getId() == id : view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, text, found);
        }
    }

    private boolean anyText(String part) {
        return host.texts().stream().anyMatch(text -> text.contains(part));
    }

    @Test
    public void aLineSentShowsInTheChatAndTheBotsGreetingIsRead() throws Exception {
        sitDown("chatann", "0.05/0.10");
        // the bot's greeting shows in the chat preview under the table
        assertTrue(host.runUntil(() -> anyText("Dealerbot: Hello, chatann!"), 10000));
        host.click(R.id.table_small_chat);
        assertTrue("chat", host.reach("ChatHistoryFragment", 10000));
        host.type(R.id.chat_input, "good luck all");
        text("Send").performClick();
        assertTrue(host.runUntil(() -> anyText("chatann: good luck all"), 10000));
        host.screenshot("chat-history");
    }
}
