/*
 * Picks the EngineFragment class for a ScreenInfo and stores that ScreenInfo in the fragment's
 * arguments under SCREEN_INFO_KEY. fragmentFor passes the screen through as a main screen;
 * fragmentForTable and create first build a ScreenInfo from a TableId, choosing shape 5, 4 or 3,
 * and pass isMain false. For shapes 3 and 5 the class also depends on the first cell and isMain,
 * and the switcher's engine is asked for the joined tournament's kind and for grid mode.
 */
package com.fenbeza.ui;

import android.os.Bundle;

import com.fenbeza.fragments.lobby.LobbyFragment;
import com.fenbeza.model.ScreenInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenFragmentFactory {
    private final ScreenSwitcher switcher;

    /**
     * Creates fragment for screen/mode type
     *
     * @param switcher [ScreenSwitcher]
     */
    public ScreenFragmentFactory(ScreenSwitcher switcher) {
        Intrinsics.checkParameterIsNotNull(switcher, "switcher");
        this.switcher = switcher;
    }

    public final EngineFragment fragmentFor(ScreenInfo screenInfo) {
        Intrinsics.checkParameterIsNotNull(screenInfo, "screenInfo");
        return createFragment(screenInfo, true);
    }

    public final EngineFragment fragmentForTable(TableId tableId) {
        Intrinsics.checkParameterIsNotNull(tableId, "tableId");
        // An id with a secondary part becomes shape 5; otherwise the joined tournament decides,
        // with isMtt giving shape 4 and anything else shape 3.
        if (tableId.hasSecondary()) {
            return createFragment(new ScreenInfo(5, tableId), false);
        } else {
            if (switcher.engine.getJoinedTournament(tableId).isMtt()) {
                return createFragment(new ScreenInfo(4, tableId), false);
            } else {
                return createFragment(new ScreenInfo(3, tableId), false);
            }
        }
    }

    /** The fragment for a table shown inside another screen, such as a grid cell; see fragmentForTable. */
    public final EngineFragment create(TableId tableId) {
        return fragmentForTable(tableId);
    }

    private final EngineFragment createFragment(ScreenInfo screenInfo, boolean isMain) {
        EngineFragment screenFragment;
        // Any shape outside 1 to 8 throws IllegalArgumentException carrying the ScreenInfo's text,
        // and no arguments are set.
        switch (screenInfo.shape) {
            case 1:
                screenFragment = new LobbyFragment();
                break;
            case 2:
                screenFragment = new QuickStartFragment();
                break;
            case 3:
                // Only a main screen whose first cell has a secondary part gets
                // TourContainerFragment; every shape 3 screen from fragmentForTable gets
                // TourInfoPageFragment, since isMain is false there.
                screenFragment = screenInfo.cells[0].hasSecondary() && isMain
                        ? new TourContainerFragment() : new TourInfoPageFragment();
                break;
            case 4:
                screenFragment = new TournamentSpinLobbyFragment();
                break;
            case 5:
                // Temporary cells win first; then a cell with a primary part is looked up as a
                // joined tournament with its secondary part stripped, where a non-MTT one gets
                // TourTableFragment2 only as a main screen and an MTT gets SpinTableFragment.
                if (screenInfo.cells[0].temporary){
                    screenFragment = new NextTableFragment();
                } else {
                    if (screenInfo.cells[0].hasPrimary()) {
                        final TableId tableId = screenInfo.cells[0];
                        if (!switcher.engine.getJoinedTournament(tableId.withoutSecondary()).isMtt()) {
                            screenFragment = !isMain ? new TourTableFragment() : new TourTableFragment2();
                        } else {
                            screenFragment = new SpinTableFragment();
                        }
                    } else {
                        screenFragment = new TableFragment();
                    }
                }
                break;
            case 6:
                // portal
                screenFragment = (AbstractPortalFragment)
                        (switcher.engine.environment.isGridMode() ? new TabletPortalFragment() : new PortalFragment());
                break;
            case 7:
                // table grid
                screenFragment = new TableGridFragment();
                break;
            case 8:
                // options
                screenFragment = new OptionsFragment();
                break;
            default:
                throw new IllegalArgumentException(screenInfo.toString());
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable(ScreenBundles.SCREEN_INFO_KEY, screenInfo);
        screenFragment.setArguments(arguments);
        return screenFragment;
    }
}
