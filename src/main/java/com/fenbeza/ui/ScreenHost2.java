package com.fenbeza.ui;

import android.content.Context;
import java.util.Optional;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Services a screen needs from its host activity. TableJoinListener uses getJoinService to find,
 * switch and move table screens.
 */
public interface ScreenHost2 {
    AppMessenger getSettings();

    Context getContext();

    SidebarPresenter getSidebarPresenter();

    String getName();

    boolean isLandscape();

    void post(Function0<Unit> action);

    int getState();

    CardDrawer getScreenItem(int type);

    void addListener(DoneListener listener);

    boolean isDialogShown();

    void runOnUiThread(Runnable action);

    int getLayoutMode();

    void removeListener(DoneListener listener);

    ScreenSwitcher getJoinService();

    void setTitle(CharSequence title);

    void finish();

    void setMode(int mode);

    int getScreenWidth();

    int getScreenHeight();

    boolean isOnline();

    /**
     * True once the main layout shows its screens.
     */
    boolean isReady();

    /**
     * The screen switch that runs now or waits next (the head of the switcher's tasks), if it is a
     * transition between screens.
     */
    Optional<ScreenTransition> getOptional();

    android.content.res.Resources getResources();

    /** Opens the cashier: its deposit page, or the play-money page that gives more chips. */
    void showDeposit();

    void showGetChips();

    /*
     * The services above under the names other readers use: the messenger shows toasts and
     * messages, the card drawer renders cards, the join service switches screens.
     */
    default AppMessenger getToast() {
        return getSettings();
    }

    default AppMessenger getToaster() {
        return getSettings();
    }

    default void showMessage(CharSequence text) {
        getSettings().showText(text);
    }

    default void showMessage(int resId) {
        AppMessenger.showResource(getSettings(), resId);
    }

    default void showToast(int resId) {
        showMessage(resId);
    }

    /** The host's dialogs: showError shows a message with an OK button. */
    default ScreenHost2 getDialogs() {
        return this;
    }

    default void showError(String message) {
        ErrorDialogsKt.errordialog(getContext(), message, null, null);
    }

    default void showError(int resId) {
        showError(getContext().getString(resId));
    }

    default void runOnUi(Function0<Unit> action) {
        post(action);
    }

    default CardDrawer getRenderer(int type) {
        return getScreenItem(type);
    }

    default CardDrawer getCardSet(int type) {
        return getScreenItem(type);
    }

    /** The context the hand history's card images are made in. */
    default Context getTableSkin() {
        return getContext();
    }

    default int getWidth() {
        return getScreenWidth();
    }

    default ScreenSwitcher getScreenSwitcher() {
        return getJoinService();
    }

    default EngineFragment getCurrentScreen() {
        return getJoinService().getCurrentFragment();
    }

    /** True once the main layout runs its screens; until then the loading screen shows. */
    default boolean isRunning() {
        return isReady();
    }
}
