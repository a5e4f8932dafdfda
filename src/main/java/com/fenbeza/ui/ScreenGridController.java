/*
 * Handles sidebar events for the ScreenSwitcher's screens. Opening the sidebar registers
 * GridActionReceiver, which maintains pendingSelect and selectedCell, and binds each table or
 * shape 4 sidebar view to its data; closing unregisters the receiver and clears table views. A
 * selection either answers a pending grid pick by broadcast or focuses the chosen screen.
 */
package com.fenbeza.ui;

import android.content.Intent;
import android.content.IntentFilter;

import com.fenbeza.model.ScreenInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handle grid selects and sidebar clicks
 */
public final class ScreenGridController implements SidebarListener {
    final ScreenSwitcher switcher;
    private final GridActionReceiver receiver;
    final SidebarPresenter table;
    /**
     * Cell index from the last select broadcast; -1 until one arrives.
     */
    int selectedCell;
    /**
     * True from a select broadcast until the finish broadcast; it switches onItemSelected into
     * grid-pick mode.
     */
    boolean pendingSelect;

    /**
     * @param screenSwitcher [ScreenSwitcher]
     */
    public ScreenGridController(ScreenSwitcher screenSwitcher) {
        Intrinsics.checkParameterIsNotNull(screenSwitcher, "screenSwitcher");
        switcher = screenSwitcher;
        receiver = new GridActionReceiver(this);
        table = switcher.engine.activity.getSidebarPresenter();
        selectedCell = -1;
    }


    @Override
    public final void onItemSelected(int position) {
        // In pick mode the position is matched against each screen's variant, and only shapes 5, 3
        // and 4 answer, by broadcasting the finish action with the chosen ScreenInfo; other shapes
        // leave the pick open.
        if (pendingSelect) {
            // grid selection pending
            ScreenInfo screenInfo = (ScreenInfo) OptionalChain.of((Iterable<ScreenInfo>) this.switcher)
                    .filter(new ScreenIndexFilter(position)).first()
                    .orElseThrow(IllegalArgumentSupplier.INSTANCE);
            if (screenInfo.shape == 5 || screenInfo.shape == 3 || screenInfo.shape == 4) {
                Intent intent = new Intent("s.gr_c_fin")
                        .putExtra("s.sgi", screenInfo);
                switcher.engine.getBroadcastManager().sendBroadcast(intent);
            }
        } else {
            // Position 4 always focuses a new shape 7 table grid screen without consulting the
            // screen list.
            if (position == 4) {
                switcher.focusScreen(new ScreenInfo(7));
            } else {
                ScreenInfo screenInfo = (ScreenInfo) OptionalChain.of((Iterable<ScreenInfo>) this.switcher)
                        .filter(new ScreenIndexMatcher(position)).first()
                        .orElseThrow(new ScreenIndexArgumentSupplier(position));
                if (screenInfo.shape == 6) {
                    ScreenEngine engine = switcher.engine;
                    // Picking the portal while the portal is already current sends its session
                    // back to the home page, unless there is no session or it is already there.
                    if (engine.activity.getCurrentScreen().getScreenInfo().shape == 6) {
                        PortalSession session = engine.session.session.roster;
                        if (session != null && !Intrinsics.areEqual(session.currentPage.path, "home")) {
                            session.reloadPage("home");
                        }
                    }
                }

                // A shape 3 screen whose first cell has a secondary part is replaced in the list
                // by a shape 5 screen on the same cell, and focus goes to the replacement.
                if (screenInfo.shape == 3 && screenInfo.cells[0].hasSecondary()) {
                    ScreenInfo tableInfo = new ScreenInfo(5, screenInfo.cells[0]);
                    switcher.replaceScreenWith(screenInfo, tableInfo, false);
                    screenInfo = tableInfo;
                }
                switcher.focusScreen(screenInfo);
            }

        }
    }


    @Override
    public final void onSidebarOpened() {
        IntentFilter intentFilter = new IntentFilter("s.gr_c_sel");
        intentFilter.addAction("s.gr_c_fin");
        switcher.engine.getBroadcastManager().registerReceiver(receiver, intentFilter);

        OptionalChain.of((Iterable) switcher)
                .filter(SingleCellFilter.INSTANCE)
                .forEach(new TableSidebarConsumer(this));

        OptionalChain.of((Iterable) switcher).filter(TypeFourFilter.INSTANCE).forEach(new SpinSidebarConsumer(this));
    }


    @Override
    public final void onSidebarClosed() {
        switcher.engine.getBroadcastManager().unregisterReceiver(receiver);
        OptionalChain.of((Iterable) switcher).filter(FirstCellFilter.INSTANCE).forEach(new TableSidebarClearConsumer(this));
    }
}
