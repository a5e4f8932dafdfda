package com.fenbeza.platform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbeza.stub.Accounts;
import com.fenbeza.ui.NetworkClient;
import com.fenbeza.ui.PlayerTimerUpdater;
import com.fenbeza.ui.ReservedTimeBarUpdater;
import com.fenbeza.view.PlayerTimerView;
import com.fenbeza.view.ReservedTimeBarView;
import com.fenbeza.stub.StandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: the stand-in game server on 127.0.0.1 (one per run), the settings that point
 * the client at it, the launcher activity, a main looper run in real time while the network
 * threads work, its frames, and screenshots.
 */
public final class Host extends ExternalResource {
    public static StandIn standIn;
    public ActivityController<MoPoMIDlet> controller;

    /**
     * The host's frames (robolectric.properties gives them to every test and the start): a view's
     * redraw that posts itself again at once, the turn's timer or a reserved seat's time bar, waits
     * a frame between runs, as a device's drawing does; the paused main looper would run it on and
     * on while its clock stands still.
     */
    @Implements(PlayerTimerUpdater.class)
    public static class TurnTimerFrames {
        @RealObject private PlayerTimerUpdater real;

        @Implementation
        protected void run() {
            PlayerTimerView view = ReflectionHelpers.getField(real, "view");
            view.invalidate();
            if (System.currentTimeMillis() < PlayerTimerView.getEndTime(view) && view.getVisibility() == View.VISIBLE) {
                view.postDelayed(real, 16);
            }
        }
    }

    @Implements(ReservedTimeBarUpdater.class)
    public static class ReservedBarFrames {
        @RealObject private ReservedTimeBarUpdater real;

        @Implementation
        protected void run() {
            ReservedTimeBarView view = ReflectionHelpers.getField(real, "view");
            if (ReservedTimeBarView.updateProgress(view)) view.postDelayed(real, 16);
        }
    }

    /** Starts the stand-in once per run and points the client at it. */
    @Override
    public void before() throws Exception {
        if (standIn == null) {
            standIn = new StandIn(0, 0, Paths.get("target", "downloads"));
        }
        System.setProperty("fenbeza.ipLocationUrl", standIn.http.ipLocationUrl());
        System.setProperty("fenbeza.pingUrl", standIn.http.url("/ping"));
        System.setProperty("fenbeza.backupSources", standIn.http.url("/backup-plan"));
        root().edit()
                .putString("CONNECTION_PLAN", standIn.connectionPlan())
                .putInt("CONN_PLAN_V", 5)
                .putInt("CONN_PLAN_INDEX", 0)
                .commit();
    }

    /**
     * The player goes as the app does: its connection closes, so a stand-in seat does not play on,
     * and its engine's loop thread ends, so no loop action of this test runs in a later one.
     */
    @Override
    public void after() {
        if (controller == null) return;
        NetworkClient client = ReflectionHelpers.getField(activity().engine.eventBus, "geoTracker");
        client.shutdown();
        ReflectionHelpers.setField(activity().engine.taskQueue.loopThread, "running", false);
        controller.pause().stop().destroy();
    }

    /** Signs in as NAME (password secret1) with these chips and runs until the lobby shows. */
    public Accounts.Account startInLobby(String name, long chips) {
        Accounts.Account account = savedLogin(name, "secret1");
        account.chips = chips;
        root().edit().putBoolean("LOBBY_DEFAULT", true).commit();
        start();
        assertTrue("lobby", reach("LobbyFragment", 60000));
        return account;
    }

    /** The stand-in holds the account and the client has it saved as its last login. */
    public static Accounts.Account savedLogin(String name, String password) {
        Accounts.Account account = standIn.game.accounts.add(name, password, "");
        root().edit().putString("last_login", name).putString("last_pass", password).commit();
        return account;
    }

    public static SharedPreferences root() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("root", 0);
    }

    public MoPoMIDlet start() {
        controller = Robolectric.buildActivity(MoPoMIDlet.class).setup();
        return controller.get();
    }

    public MoPoMIDlet activity() {
        return controller.get();
    }

    private long lastRun = System.currentTimeMillis();

    /**
     * Runs the main looper, its clock moved on as real time passes, until the condition holds;
     * false after the timeout.
     */
    public boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastRun));
            lastRun = now;
            if (condition.getAsBoolean()) return true;
            if (now > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The class names of the fragments that show now, their children and dialogs included. */
    public List<String> screens() {
        List<String> names = new ArrayList<>();
        addShown(activity().getSupportFragmentManager().getFragments(), names);
        return names;
    }

    private static void addShown(List<Fragment> fragments, List<String> names) {
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                names.add(fragment.getClass().getSimpleName());
                addShown(fragment.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    public boolean shows(String fragmentName) {
        return screens().contains(fragmentName);
    }

    public <T extends View> T view(int id) {
        return activity().findViewById(id);
    }

    /** The texts that the window's shown text views hold now. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        addTexts(activity().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void addTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) addTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    public void click(int id) {
        view(id).performClick();
        runUntil(() -> true, 0);
    }

    /**
     * Taps the middle of the view as a finger would, through the window: it reaches the view only
     * where the view is laid out with a size and shown on top.
     */
    public void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity().getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        runUntil(() -> true, 0);
    }

    /** Runs until the fragment shows; false after the timeout. */
    public boolean reach(String fragmentName, long timeoutMillis) {
        return runUntil(() -> shows(fragmentName), timeoutMillis);
    }

    /** In the lobby, the join button of the RING row with these blinds; runs until the table shows. */
    public void openRingTable(String blinds) {
        assertTrue(runUntil(() -> ringRow(blinds) != null, 10000));
        ringRow(blinds).findViewById(R.id.list_item_join).performClick();
        assertTrue("table", reach("TableFragment", 10000));
    }

    private View ringRow(String blinds) {
        RecyclerView list = view(R.id.lobby_ringgames_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.list_item_blinds);
            if (text.getText().toString().equals(blinds)) return list.getChildAt(i);
        }
        return null;
    }

    /** The shown views with this id. */
    public List<View> shown(int id) {
        List<View> found = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The text view under VIEW (itself included) whose text is TEXT, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Draws the window into target/screens/NAME.png. */
    public File screenshot(String name) throws Exception {
        View root = activity().getWindow().getDecorView();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** In the lobby, opens the RING table with these blinds and buys in at its first free seat with the dialog's amount. */
    public void sitAtRingTable(String name, String blinds) {
        openRingTable(blinds);
        assertTrue(runUntil(() -> !shown(R.id.player_freeseat).isEmpty(), 10000));
        shown(R.id.player_freeseat).get(0).performClick();
        assertTrue("buy-in", reach("BuyInFragment", 10000));
        click(R.id.dialog_buyin_ok);
        assertTrue(runUntil(() -> texts().contains(name), 10000));
    }

    /** The first view of this type in the tree under view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Twitter's stand-in: twitter4j's own settings point the client there before any engine starts. */
    public static final com.fenbeza.stub.TwitterStandIn twitter = com.fenbeza.stub.TwitterStandIn.forTwitter4j();
}
