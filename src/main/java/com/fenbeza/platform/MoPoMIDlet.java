/*
 * Hosts the screen engine. onCreate applies the saved locale, measures the display, creates a
 * ScreenEngine with the application and this activity, registers it with the application, and adds
 * the loading screen on a fresh start. Afterwards the activity serves the engine as its host. It
 * reports whether it is resumed, routes back presses to a stack of listeners, and runs one pending
 * permission callback per result. It also caches one card drawer per screen size. It exposes
 * screenSwitcher, which isReady and getOptional treat as absent while it is null.
 */
package com.fenbeza.platform;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.fenbeza.ui.AppMessenger;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.CardDrawer;
import com.fenbeza.ui.CardDrawerFactory;
import com.fenbeza.ui.ScreenState;
import com.fenbeza.ui.ScreenTransition;
import com.fenbeza.ui.DoneListener;
import com.fenbeza.ui.LobbyListener;
import com.fenbeza.ui.LoadingFragment;
import com.fenbeza.ui.PhotoSaveCallback;
import com.fenbeza.ui.ScreenEngine;
import com.fenbeza.ui.ScreenHost2;
import com.fenbeza.ui.ScreenSwitcher;
import com.fenbeza.ui.ShowMainScreen;
import com.fenbeza.ui.SidebarPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.vk.sdk.VKSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The launcher activity. Starts the engine with the application as its environment, shows the
 * loading screen (connect, banners, update, login) and, after login, the main layout.
 */
public final class MoPoMIDlet extends FragmentActivity implements ScreenHost2, LobbyListener, CardDrawerFactory {
    public ScreenEngine engine;
    public ScreenSwitcher screenSwitcher;
    /**
     * mainShown turns true in enterMainLayout and nothing shown here resets it.
     */
    public final LayoutState layoutState = new LayoutState();
    /**
     * Run when the permission asked for is granted or denied.
     */
    public Runnable permissionGrantedAction;
    public Runnable permissionDeniedAction;
    public int screenWidth;
    public int screenHeight;
    private AppMessenger messenger;
    private SidebarPresenter sidebarPresenter;
    /**
     * One slot per size index (0 small, 1 normal, 2 large), filled lazily by getScreenItem.
     */
    private final CardDrawer[] cardDrawers = new CardDrawer[3];
    /**
     * Used as a stack: the last listener added receives back presses until it is removed.
     */
    private final List<DoneListener> listeners = new ArrayList<>();
    private int state;
    /**
     * The last value passed to setMode, returned by getLayoutMode.
     */
    private int mode;

    public static final class LayoutState {
        public boolean mainShown;
    }

    public static ScreenEngine getEngine(MoPoMIDlet midlet) {
        return midlet.engine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, so the resources already carry the saved language when
        // fragments are restored or added.
        applyLocale(((FenbeZa) getApplication()).getStore().getString("locale"));
        super.onCreate(savedInstanceState);
        // Measured once per activity creation, in pixels; getScreenWidth and getScreenHeight
        // return these values.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        FenbeZa application = (FenbeZa) getApplication();
        // The engine gets the application as its environment and this activity as its host. attach
        // then makes the application hold it as the running engine.
        this.engine = new ScreenEngine(application, this);
        application.attach(this.engine);
        this.messenger = new AppMessenger(this.engine);
        this.sidebarPresenter = new SidebarPresenter(this.engine);
        // Only on a fresh start. After recreation the fragment manager restores its own fragments,
        // and replacing here would put up the loading screen again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LoadingFragment(), "loading").commit();
        }
    }

    /**
     * Shows the main layout once, after login.
     */
    public void enterMainLayout() {
        this.layoutState.mainShown = true;
        // Runs ShowMainScreen at once on the calling thread rather than posting it.
        new ShowMainScreen(this).run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.state = 1;
        // Screen tasks run only while the activity is resumed.
        this.engine.setSuspended(true);
        // The switcher is absent until it is set, and from then on it is refreshed on every
        // resume.
        if (this.screenSwitcher != null) {
            this.screenSwitcher.refresh();
        }
    }

    @Override
    protected void onPause() {
        // Reverses onResume: state drops to 0 and the engine is updated before the base class
        // pauses.
        this.state = 0;
        this.engine.setSuspended(false);
        super.onPause();
    }

    /**
     * Back goes to the newest listener; without one the activity handles it.
     */
    @Override
    public void onBackPressed() {
        // Example: with listeners [A, B], back calls B.onDone. B has to call removeListener, or
        // the next back press reaches B again.
        if (this.listeners.isEmpty()) {
            super.onBackPressed();
        } else {
            this.listeners.get(this.listeners.size() - 1).onDone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as on a cancelled request, counts as denied. Only the first
        // permission's result is checked.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        Runnable action = granted ? this.permissionGrantedAction : this.permissionDeniedAction;
        // Both actions are cleared before running, so the pair fires once. The action run below
        // may also set actions for a new request without them being wiped.
        this.permissionGrantedAction = null;
        this.permissionDeniedAction = null;
        if (action != null) {
            action.run();
        }
    }

    /**
     * The VK sign-in activity reports its token here; PhotoSaveCallback hands it to the engine.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VKSdk.onActivityResult returns true when the result belongs to its own sign-in request.
        // Any other result goes to the base class.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, new PhotoSaveCallback(this))) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public AppMessenger getSettings() {
        return this.messenger;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public SidebarPresenter getSidebarPresenter() {
        return this.sidebarPresenter;
    }

    @Override
    public String getName() {
        return String.valueOf(getTitle());
    }

    @Override
    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void post(Function0<Unit> action) {
        // runOnUiThread runs the action right away on the UI thread, or posts it there from any
        // other thread.
        runOnUiThread(action::invoke);
    }

    /**
     * 1 while the activity is resumed, else 0.
     */
    @Override
    public int getState() {
        return this.state;
    }

    /**
     * The card drawer of size index 0 (small), 1 (normal) or 2 (large), made once; -1 picks the
     * size of this screen.
     */
    @Override
    public CardDrawer getScreenItem(int type) {
        // A negative type is replaced by this screen's layout size. Undefined or small gives 0,
        // normal gives 1, and large or larger gives 2. The resulting type must lie in 0 to 2 to
        // index the array.
        if (type < 0) {
            int size = ArrayUtils.getScreenLayout(getResources());
            type = size <= Configuration.SCREENLAYOUT_SIZE_SMALL ? 0 : size == Configuration.SCREENLAYOUT_SIZE_NORMAL ? 1 : 2;
        }
        // Created on first request and reused for the activity's lifetime, one drawer per size.
        if (this.cardDrawers[type] == null) {
            this.cardDrawers[type] = new CardDrawer(this, type);
        }
        return this.cardDrawers[type];
    }

    /** The portal's image loader draws its card images with the drawer of this screen's size. */
    @Override
    public CardDrawer createCardDrawer(int size) {
        // The size passes through unchanged, so -1 picks this screen's size as in getScreenItem.
        return getScreenItem(size);
    }

    @Override
    public void addListener(DoneListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public boolean isDialogShown() {
        // Only a DialogFragment that is currently visible counts; hidden or detached dialogs do
        // not.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The orientation last requested through setMode.
     */
    @Override
    public int getLayoutMode() {
        return this.mode;
    }

    @Override
    public void removeListener(DoneListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public ScreenSwitcher getJoinService() {
        return this.screenSwitcher;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
        // The mode is handed to the system as the requested orientation, so it must be a valid
        // orientation value.
        setRequestedOrientation(mode);
    }

    @Override
    public int getScreenWidth() {
        return this.screenWidth;
    }

    @Override
    public int getScreenHeight() {
        return this.screenHeight;
    }

    /**
     * True while an active network is connected.
     */
    @Override
    public boolean isOnline() {
        // With no active network, getActiveNetworkInfo returns null and the result is false.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public boolean isReady() {
        return this.screenSwitcher != null;
    }

    @Override
    public Optional<ScreenTransition> getOptional() {
        // Peeks at the head of pendingTasks without removing it. The Optional is empty with no
        // switcher, an empty queue, or a head of another kind.
        ScreenState head = this.screenSwitcher == null ? null : this.screenSwitcher.pendingTasks.peekFirst();
        return head instanceof ScreenTransition ? Optional.of((ScreenTransition) head) : Optional.empty();
    }

    @Override
    public void showDeposit() {
        // Opens the cashier's deposit page through the engine; showGetChips opens the cashier's pm
        // page the same way.
        ScreenEngine.Companion.openPath(this.engine, "cashier/deposit");
    }

    @Override
    public void showGetChips() {
        ScreenEngine.Companion.openPath(this.engine, "cashier/pm");
    }

    /** The language that the options saved ("locale": en, ru or pl) takes effect from the next start. */
    private void applyLocale(String code) {
        // Without a saved locale the activity keeps the system language.
        if (code == null) return;
        java.util.Locale locale = new java.util.Locale(code);
        java.util.Locale.setDefault(locale);
        // Both the application's and the activity's resources are switched, so strings read
        // through either context use the saved language.
        for (android.content.res.Resources resources : new android.content.res.Resources[] {getApplication().getResources(), getResources()}) {
            // Copies the current configuration, so only the locale changes and its other fields
            // stay.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
