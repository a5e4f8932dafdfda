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

    boolean isOnline();

    /**
     * True once the main layout shows its screens.
     */
    boolean isReady();

    /**
     * The screen switch that is waiting to run, if any.
     */
    Optional<DefaultScreenTransition> getOptional();
}
