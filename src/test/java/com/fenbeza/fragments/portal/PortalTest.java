/*
 * Drives the portal, whose pages the server behind Host.standIn builds, with touch events on the
 * decor view, and checks the pages, forms, header and cashier flows that follow. startInPortal
 * signs in with a saved login, lands in the lobby and opens the portal from the sidebar. Waits go
 * through until, which steps every view animation with the clock on each poll, and settled, which
 * checks the portal's page binder, so that tap and back act on a page that is not mid-switch. The
 * Keyboard and Switcher shadows make keyboard hiding and the title switcher behave as on a device,
 * and the plugin field carries an installed SMS plugin to tearDown.
 */
package com.fenbeza.fragments.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.portal.view.Combobox;
import com.fenbeza.stub.Accounts;
import com.fenbeza.stub.GameServer;
import com.fenbeza.stub.SmsPlugin;
import com.fenbeza.ui.AbstractPortalFragment;
import com.fenbeza.ui.TaskQueue;
import com.fenbeza.view.TitleView;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowViewGroup;

/** The portal's jobs, from the launcher activity to the pages the stand-in game server builds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealSleepClock.class, PortalTest.Keyboard.class, PortalTest.Switcher.class}, qualifiers = "w411dp-h820dp")
public class PortalTest {
    @Rule
    public final Host host = new Host();

    /** As on a device, hiding the soft keyboard reports true only when it was shown. */
    @Implements(InputMethodManager.class)
    public static class Keyboard extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean hideSoftInputFromWindow(IBinder windowToken, int flags) {
            // Visibility is read before the superclass hides the keyboard, since that call changes
            // it.
            boolean shown = isSoftInputVisible();
            super.hideSoftInputFromWindow(windowToken, flags);
            return shown;
        }
    }

    /**
     * The title switcher as on a device: Robolectric's own ViewAnimator keeps the shown child apart
     * from the field TextSwitcher.setText picks the next view by, so a second title went to the shown one.
     */
    @Implements(ViewAnimator.class)
    public static class Switcher extends ShadowViewGroup {
    }

    // Set by installPlugin and uninstalled after each test; null when the test installed none.
    private SmsPlugin plugin;

    @After
    public void tearDown() {
        if (plugin != null) plugin.uninstall(RuntimeEnvironment.getApplication());
    }

    private void startInPortal(String name) throws Exception {
        startInPortal(Host.savedLogin(name, "secret1"));
    }

    private void startInPortal(Accounts.Account account) throws Exception {
        // With LOBBY_DEFAULT set the start is expected to land in the lobby; the first wait allows
        // 60 seconds for the whole sign-in.
        Host.root().edit().putBoolean("LOBBY_DEFAULT", true).commit();
        host.start();
        assertTrue("lobby", host.reach("LobbyFragment", 60000));
        host.click(R.id.sidebar_portal_myclub);
        assertTrue("portal", host.reach("PortalFragment", 10000));
    }

    /** The shown view whose text is this one, or null. */
    private View withText(String text) {
        return find(host.activity().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its subtree too, so starting at the decor view only
        // shown views are returned; the first depth-first match wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs until the condition holds, moving the views' animations on with the clock as display
     * frames would, so that page switches run to their end.
     */
    private boolean until(BooleanSupplier condition) {
        return host.runUntil(() -> {
            // Animations are stepped before each check, so a condition about the page after a
            // switch can come true without display frames.
            animate(host.activity().getWindow().getDecorView());
            return condition.getAsBoolean();
        }, 10000);
    }

    private static void animate(View view) {
        Animation animation = view.getAnimation();
        // getTransformation at the current animation time moves the animation on, and once that
        // time is past its end the animation finishes and its end listener runs.
        if (animation != null) animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) animate(((ViewGroup) view).getChildAt(i));
        }
    }

    private boolean shows(String text) {
        // A text counts only once the page holding it has settled, so a tap that follows lands on
        // a page that is not switching.
        return until(() -> withText(text) != null && settled());
    }

    /** Touches the middle of the view with this text once the portal has no page switch running. */
    private void tap(String text) {
        assertTrue(text, shows(text));
        touch(withText(text));
    }

    private void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates: a view at (100, 200) of size
        // 80 by 40 is touched at (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Dispatching on the decor view sends the touch through the window's normal dispatch, so
        // any layer over the target gets it first, as on a device.
        View root = host.activity().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms at the same point, making a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A condition that holds at once makes until do its animation step after the tap.
        until(() -> true);
    }

    private boolean settled() {
        for (Fragment screen : host.activity().getSupportFragmentManager().getFragments()) {
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                // Only the first portal fragment found among any screen's children is checked.
                if (child instanceof AbstractPortalFragment) {
                    TaskQueue binder = ((AbstractPortalFragment) child).session.getPageBinder();
                    // Settled when the page binder is null or isActive() returns true; with no
                    // portal fragment at all the method returns true.
                    return binder == null || binder.isActive();
                }
            }
        }
        return true;
    }

    private void back() {
        assertTrue(until(this::settled));
        host.click(R.id.portal_back);
    }

    /** The first text input of the shown page. */
    private EditText input() {
        // firstOf does not check visibility, so a hidden input earlier in the tree would be
        // returned first.
        return firstOf(host.view(R.id.portal_page_root), EditText.class);
    }

    private static <T extends View> T firstOf(View view, Class<T> type) {
        // The view itself is checked before its children, so the search is depth-first in
        // pre-order.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the page's combo box and picks the item with this text. */
    private void choose(String item) {
        Combobox combobox = firstOf(host.view(R.id.portal_page_root), Combobox.class);
        ViewGroup window = (ViewGroup) combobox.getRootView();
        // The window's child count before opening is kept, to know when the popup's layer has gone
        // again.
        int layers = window.getChildCount();
        combobox.performClick(); // the first tap may only close the keyboard
        if (combobox.popup == null) combobox.performClick();
        assertTrue(until(() -> combobox.popup != null && combobox.popup.isShowing()));
        ListView list = firstOf(combobox.popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built afresh from the adapter rather than read from the list on screen, and
            // the row whose text matches is clicked.
            View row = list.getAdapter().getView(i, null, list);
            // find skips views that are not VISIBLE, so the matching text must be visible within
            // the built row.
            if (find(row, item) != null) row.performClick();
        }
        // the popup's layer over the window, which takes every touch, goes from a thread of its own
        assertTrue(until(() -> window.getChildCount() == layers));
    }

    @Test
    public void aSentProfileFormBringsTheSavedPageAndBackReturnsToTheForm() throws Exception {
        startInPortal("portalann");
        // The welcome text shows the login name once the first page is up.
        assertTrue(shows("Welcome, portalann"));
        tap("Profile");
        assertTrue(shows("Save"));
        input().setText("Ann B");
        // A seats choice and the currency Dollar are set on the form before saving.
        tap("6 seats");
        choose("Dollar");
        tap("Save");
        assertTrue(shows("Profile saved"));
        // The saved page shows the chosen currency as usd and the seats as 6.
        assertTrue(shows("Ann B") && shows("usd") && shows("6"));
        back();
        // Going back brings the form again with the name that was typed.
        assertTrue(until(() -> input() != null && "Ann B".equals(input().getText().toString())));
    }

    @Test
    public void aServerDialogAsksBeforeTheProfileIsForgotten() throws Exception {
        startInPortal("portalivy");
        tap("Profile");
        assertTrue(shows("Save"));
        input().setText("Ivy Q");
        tap("Save");
        assertTrue(shows("Profile saved"));
        back();
        // Reset asks through a server dialog, and Forget confirms it.
        tap("Reset");
        tap("Forget");
        // The form's first input falls back to the login name.
        assertTrue(until(() -> input() != null && "portalivy".equals(input().getText().toString())));
    }

    @Test
    public void aPageTheServerKeepsOnTheWebOpensInTheBrowser() throws Exception {
        startInPortal("portaljay");
        tap("Rules");
        assertTrue(until(() -> {
            // peekNextStartedActivity leaves the intent queued, so each poll sees the browser
            // intent until its link matches.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return started != null && String.valueOf(started.getData()).endsWith("/rules");
        }));
    }

    @Test
    public void aNicknameTheServerRefusesShowsItsErrorOnTheForm() throws Exception {
        startInPortal("portalbea");
        tap("Profile");
        assertTrue(shows("Save"));
        // One character is below the server's rule of 3 to 16 letters or digits.
        input().setText("x");
        tap("Save");
        assertTrue(shows("3 to 16 letters or digits"));
        // The saved page must not show after a refused form.
        assertEquals(null, withText("Profile saved"));
    }

    @Test
    public void theWidgetsPageOpensItsTabsAndAnExpander() throws Exception {
        startInPortal("portalcid");
        tap("Widgets");
        assertTrue(shows("Banner"));
        ViewPager tabs = firstOf(host.view(R.id.portal_page_root), ViewPager.class);
        tap("Events");
        // Tapping the Events tab moves the pager to its second page, index 1.
        assertTrue(until(() -> tabs.getCurrentItem() == 1));
        tap("Rules");
        // Tapping Rules opens the expander, after which both Rules open and its body text must lie
        // at least partly inside their parents' bounds.
        assertTrue(until(() -> onScreen("Rules open") && onScreen("Blinds double every ten minutes")));
    }

    /** Whether the view with this text shows some part of itself inside its parents' bounds. */
    private boolean onScreen(String text) {
        View view = withText(text);
        // getGlobalVisibleRect returns false when the view is wholly clipped.
        return view != null && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    @Test
    public void theHeaderShowsTheFirstPagesTitleAndTheServersBalancesAvatarAndRank() throws Exception {
        Accounts.Account dan = Host.savedLogin("portaldan", "secret1");
        // Amounts are in hundredths: cash 2550 reads 25.50, chips 120000 read 1,200 and points
        // 7500 read 75.
        dan.cash = 2550;
        dan.chips = 120000;
        dan.points = 7500;
        dan.avatar = 3;
        dan.rank = 2;
        startInPortal(dan);
        TitleView title = host.view(R.id.portal_title);
        // The title switcher must show Club, the first page's title, as its current view.
        assertTrue(until(() -> "Club".equals(((TextView) title.getCurrentView()).getText().toString())));
        assertTrue(until(() -> "25.50".equals(text(R.id.portal_rm_value))));
        assertEquals("1,200", text(R.id.portal_pm_value));
        assertEquals("75", text(R.id.portal_mpp_value));
        ImageView avatar = host.view(R.id.portal_player_avatar);
        // Avatar 3 maps to the drawable resource player_avatar_3.
        assertEquals(R.drawable.player_avatar_3, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        Drawable rank = ((ImageView) host.view(R.id.portal_player_status)).getDrawable();
        // The rank drawable keeps its rank in a private field named index, read by reflection;
        // rank 2 gives 2.
        Field index = rank.getClass().getDeclaredField("index");
        index.setAccessible(true);
        assertEquals(2, index.get(rank));
    }

    @Test
    public void theAvatarsMenuOpensThePlayMoneyCashier() throws Exception {
        Accounts.Account kim = Host.savedLogin("portalkim", "secret1");
        // 2500 hundredths read as 25.00 on the cashier.
        kim.chips = 2500;
        startInPortal(kim);
        assertTrue(shows("Welcome, portalkim"));
        host.click(R.id.portal_avatar_container);
        assertTrue(host.reach("PortalMenuFragment", 10000));
        tap("Get chips");
        assertTrue(shows("Play chips: 25.00"));
        // A second tap on Get chips brings the play chips to 1000.00.
        tap("Get chips");
        assertTrue(shows("Play chips: 1000.00"));
    }

    @Test
    public void aServerMessagesAppLinkOpensItsPageInThePortal() throws Exception {
        Accounts.Account eve = Host.savedLogin("portaleve", "secret1");
        eve.cash = 1234;
        eve.chips = 2500;
        Host.root().edit().putBoolean("LOBBY_DEFAULT", true).commit();
        host.start();
        assertTrue(host.reach("LobbyFragment", 60000));
        // The portal server returns the message's id, which the page it opens echoes back.
        int id = Host.standIn.game.portal.message("portaleve", "Deposit bonus", "app/cashier/deposit");
        assertTrue(shows("Deposit bonus"));
        // Open is the message's action button, leading to the page app/cashier/deposit names.
        tap("Open");
        assertTrue(host.reach("PortalFragment", 10000));
        // Cash 1234 hundredths reads 12.34.
        assertTrue(shows("Real money: 12.34"));
        assertTrue(shows("From message " + id));
        // A message's portal page opens in the portal that shows.
        Host.standIn.game.portal.message("portaleve", "Free chips inside", "app/cashier/pm");
        assertTrue(shows("Free chips inside"));
        tap("Open");
        // The second page shows chips 2500 as 25.00.
        assertTrue(shows("Play chips: 25.00"));
    }

    /** As an installed app is, the client is signed (with the stand-in's certificate). */
    private SmsPlugin installPlugin() throws Exception {
        // The key store file is PKCS12; the certificate under the alias server becomes the app's
        // only signature in Robolectric's package manager.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(GameServer.KEY_STORE)) {
            store.load(in, "stand-in".toCharArray());
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(store.getCertificate("server").getEncoded())};
        // The plugin is kept in the field so that tearDown uninstalls it.
        plugin = SmsPlugin.install(app, Host.standIn.game);
        return plugin;
    }

    private void payBySms(String name) throws Exception {
        startInPortal(Host.savedLogin(name, "secret1"));
        tap("Cashier");
        tap("Pay by SMS");
    }

    @Test
    public void anSmsPaymentInstallsThePluginAndOncePaidCreditsTheDeposit() throws Exception {
        payBySms("portalflo");
        // With no plugin installed yet, paying by SMS first asks to install it.
        assertTrue(host.reach("InstallPluginFragment", 10000));
        // paid is set as soon as install returns.
        installPlugin().paid = true;
        assertTrue(shows("Paid 5.00"));
        assertTrue(shows("Real money: 5.00"));
        // The install page must be gone once the deposit is credited.
        assertFalse(host.shows("InstallPluginFragment"));
    }

    @Test
    public void theSmsPluginAnswersUnpaidUnlessSetAndTheFailurePageFollows() throws Exception {
        // Installed before the payment with paid left unset, so the plugin answers unpaid.
        installPlugin();
        payBySms("portalgus");
        assertTrue(shows("The SMS payment failed"));
        // No deposit reaches the account on the server.
        assertEquals(0, Host.standIn.game.accounts.find("portalgus").cash);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // at the table: the legacy Paint measures a whole reused buffer in breakText (the chat preview)
    public void theRebuysGetMoreOpensThePlayMoneyCashierInThePortal() {
        Accounts.Account ben = host.startInLobby("portaltwoben", 30000); // above the least buy-in (200), so the least rebuy is the small blind
        host.sitAtRingTable("portaltwoben", "5/10");
        // After sitting down the account holds no chips, and the rebuy page must show its get-more
        // button.
        assertEquals(0, ben.chips);
        host.click(R.id.table_menu_btn);
        assertTrue("menu", host.reach("TableMenuFragment", 5000));
        host.click(R.id.table_menu_rebuy_button);
        assertTrue("rebuy", host.reach("BuyInFragment", 10000));
        assertTrue(host.view(R.id.dialog_buyin_get_more).isShown());
        host.click(R.id.dialog_buyin_get_more);
        assertTrue("portal", host.reach("PortalFragment", 10000));
        // The cashier opened from the table shows the empty play chips balance.
        assertTrue(shows("Play chips: 0.00"));
    }
}
