/*
 * start locates the screen with indexOfScreen and either removes it at once or leaves removal to
 * ScreenStartReceiver, which calls doRemove when the QuickStartTask for the current mode screen
 * broadcasts its current action. Removal drops the ScreenInfo from switcher.screens and its item
 * from the sidebar, then sets FINISHED, whose stop resets the switcher and, because popOnExit is
 * true, pops and runs the next pending task.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.fenbeza.model.ScreenInfo;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.content.LocalBroadcastManager;

public final class ScreenOpenState extends ScreenState {
    private final ScreenInfo screenInfo;

    /**
     * Removes a screen; when it is the current one, waits for [QuickStartTask] first
     *
     * @param switcher [ScreenSwitcher]
     * @param screenInfo [ScreenInfo] screen
     */
    public ScreenOpenState(ScreenSwitcher switcher, ScreenInfo screenInfo) {
        super(switcher, true);
        Intrinsics.checkParameterIsNotNull(switcher, "switcher");
        Intrinsics.checkParameterIsNotNull(screenInfo, "screenInfo");
        this.screenInfo = screenInfo;
    }

    @Override
    protected final void start() {
        int index = this.switcher.indexOfScreen(screenInfo);
        // A screen absent from the list throws with its text.
        if (index == -1) {
            throw new IllegalStateException(screenInfo.toString());
        }
        if (index == switcher.currentIndex) {
            BroadcastReceiver receiver = new ScreenStartReceiver(this);
            LocalBroadcastManager.getInstance(switcher.engine.environment.getContext()).registerReceiver(receiver, new IntentFilter(QuickStartTask.Companion.currentAction()));
            new QuickStartTask(switcher, switcher.findCurrentModeScreen(), (byte) 0).begin();
        } else {
            removeScreen();
        }
    }

    public static final void doRemove(ScreenOpenState owner) {
        owner.removeScreen();
    }

    private final void removeScreen() {
        // The current screen is read before removal so it can be passed back to setCurrentScreen
        // when the removed index lay below currentIndex; removing index 1 with currentIndex 3
        // shifts that screen to index 2.
        ScreenInfo screenInfo = switcher.getCurrentScreen();
        int index = switcher.indexOfScreen(this.screenInfo);
        // remove screen from list
        ScreenInfo removed = switcher.screens.remove(index);
        // remove item from sidebar
        SidebarPresenter sp = switcher.sidebar;
        SidebarItem item = sp.findItem(removed.variant);
        // The sidebar fragment, when present, receives an ItemRemovalTrigger for the item before
        // the item leaves the items list.
        sp.fragmentOptional().ifPresent(new ItemRemovalTrigger(item));
        sp.items.remove(item);
        if (index < switcher.currentIndex) {
            switcher.setCurrentScreen(screenInfo);
        }
        setState(ScreenState.FINISHED);
    }

    @Override
    protected final void stop() {
        switcher.reset();
    }
}
