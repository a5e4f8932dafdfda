/*
 * Moves a ScreenSwitcher from the screen current at start to targetScreen. start records
 * currentScreen, registers receiver for "s.destroy", broadcasts "s.ani_switch" and by default
 * calls runTransition. runTransition highlights the target's sidebar item and replaces the screen,
 * with slide animations picked from the order of the two screens. stop unregisters the receiver
 * and makes the target current. Subclasses change isAnimated and runsTransitionOnStart.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;

public class ScreenTransition extends ScreenState {
    final ScreenInfo targetScreen;
    /**
     * Null until start runs; getDirection and isAnimated overrides depend on it.
     */
    public ScreenInfo currentScreen;
    private final ScreenReceiver receiver;
    public static final TransitionDefaults defaults = new TransitionDefaults((byte) 0);

    public ScreenTransition(ScreenSwitcher switcher,
                            ScreenInfo screen) {
        // The two-argument form passes allowNext true.
        this(switcher, screen, true);
    }

    public ScreenTransition(ScreenSwitcher switcher,
                            ScreenInfo toScreen, boolean allowNext) {
        super(switcher, allowNext);
        Intrinsics.checkParameterIsNotNull(switcher, "switcher");
        Intrinsics.checkParameterIsNotNull(toScreen, "toScreen");
        this.targetScreen = toScreen;
        this.receiver = new ScreenReceiver(this);
    }

    protected boolean isAnimated() {
        return true;
    }

    private final int getDirection() {
        ScreenInfo current = this.currentScreen;
        if (current == null) {
            Intrinsics.throwNpe();
        }
        int oldIndex = this.switcher.indexOfScreen(current);
        int newIndex = this.switcher.indexOfScreen(this.targetScreen);
        // Example: current at index 1 and target at 3 gives 2. Current 3 and target 1 gives 1.
        // Equal indices give 3, which leaves both animations at 0.
        return oldIndex < newIndex ? 2 : (oldIndex > newIndex ? 1 : 3);
    }

    protected boolean runsTransitionOnStart() {
        return true;
    }

    @Override
    protected void start() {
        this.currentScreen = this.switcher.getCurrentScreen();
        LocalBroadcastManager broadcastManager = this.switcher.engine.getBroadcastManager();
        broadcastManager.registerReceiver((BroadcastReceiver)this.receiver,
                new IntentFilter("s.destroy"));
        broadcastManager.sendBroadcast(new Intent("s.ani_switch"));
        // When this returns false, start only records the screen and sets up the receiver, and
        // runTransition has to be called separately.
        if (this.runsTransitionOnStart()) {
            this.runTransition();
        }
    }

    @Override
    protected void stop() {
        LocalBroadcastManager
                .getInstance(this.switcher.engine.environment.getContext())
                .unregisterReceiver((BroadcastReceiver)this.receiver);
        // The target becomes the switcher's current screen only when the state stops, not when the
        // animation starts.
        this.switcher.setCurrentScreen(this.targetScreen);
        this.switcher.refresh();
    }

    public final void runTransition() {
        this.switcher.engine.activity.getSidebarPresenter().selectItem(this.targetScreen.variant);
        // Direction 1 enters from the top and leaves to the bottom. Direction 2, where the target
        // is later in the list, enters from the bottom and leaves to the top.
        int enterAnim = 0;
        if (this.isAnimated()) {
            switch(this.getDirection()) {
                case 1:
                    enterAnim = R.anim.screen_enter_from_top;
                    break;
                case 2:
                    enterAnim = R.anim.screen_enter_from_bottom;
                    break;
            }
        }

        int exitAnim = 0;
        if (this.isAnimated()) {
            switch(this.getDirection()) {
                case 1:
                    exitAnim = R.anim.screen_leave_to_bottom;
                    break;
                case 2:
                    exitAnim = R.anim.screen_leave_to_top;
                    break;
            }
        }

        this.switcher.replaceWithAnimation(this.targetScreen,
                enterAnim, exitAnim);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
