/*
 * Acts on a chosen tournament table. When the roster already has it, the code shows an existing
 * screen for it or moves a screen to it; otherwise it claims the table, recording a move first in
 * single-tab mode. All screen work goes through the engine activity's join service, a
 * ScreenSwitcher that is also iterated as a collection of ScreenInfo entries.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

final class TableJoinListener implements ResultCallback<TournamentFilterHolder> {
    final TournamentPagerAdapter owner;

    TableJoinListener(TournamentPagerAdapter outer) {
        super();
        owner = outer;
    }

    @Override
    public final void onResult(TournamentFilterHolder filterHolder) {
        TournamentFilterHolder tableItem = (TournamentFilterHolder)filterHolder;
        // A null item fails here, before any roster or screen work.
        Intrinsics.checkNotNullParameter(tableItem, "tableItem");
        TournamentPagerAdapter owner = this.owner;
        // Known table: the cases are checked in order, first a screen already open for it, then
        // single-tab mode, then a tournament screen to retarget.
        if (owner.engine.session.roster.tables.hasTable(tableItem.getTableId())) {
            ScreenSwitcher switcher = owner.engine.activity.getJoinService();
            TableId tableId = tableItem.getTableId();
            Intrinsics.checkNotNullExpressionValue(tableId, "tableItem.tableIdToJoin");
            boolean hasScreen = switcher.hasScreen(tableId);
            // A screen already shows this table, so the engine switches to it instead of moving
            // anything.
            if (hasScreen) {
                ScreenSwitcher screens = owner.engine.activity.getJoinService();
                TableId joinId = tableItem.getTableId();
                Intrinsics.checkNotNullExpressionValue(joinId, "tableItem.tableIdToJoin");
                ScreenInfo info = screens.findScreen(joinId);
                owner.engine.switchScreen(info);
            } else if (owner.singleTab) {
                ScreenSwitcher screens = owner.engine.activity.getJoinService();
                ScreenInfo info = owner.engine.activity.getJoinService().getCurrentFragment().getScreenInfo();
                TableId tournamentId = owner.tournament.getId();
                Intrinsics.checkNotNullExpressionValue(tournamentId, "tournament.id");
                TableId tableIdToJoin = tableItem.getTableId();
                Intrinsics.checkNotNullExpressionValue(tableIdToJoin, "tableItem.tableIdToJoin");
                screens.moveTable(info, tournamentId, tableIdToJoin);
            } else {
                // Find the open type-7 screen that belongs to this tournament.
                Iterator<?> iterator = ((Iterable)owner.engine.activity.getJoinService()).iterator();
                Object found;
                boolean match;
                do {
                    if (!iterator.hasNext()) {
                        // If no screen matches, the search ends with this exception and no move
                        // happens.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    found = iterator.next();
                    ScreenInfo info = (ScreenInfo)found;
                    match = false;
                    // A screen matches only when its shape is 7 and it contains the tournament id;
                    // the first match wins.
                    if (info.shape == 7) {
                        TableId tournamentId = owner.tournament.getId();
                        Intrinsics.checkNotNullExpressionValue(tournamentId, "tournament.id");
                        boolean idMatch = info.contains(tournamentId);
                        if (idMatch) {
                            match = true;
                        }
                    }
                } while (!match);
                // The matched screen is moved from the tournament id to the table, as in the
                // single-tab case.
                ScreenInfo info = (ScreenInfo)found;
                ScreenSwitcher screens = owner.engine.activity.getJoinService();
                TableId tournamentId = owner.tournament.getId();
                Intrinsics.checkNotNullExpressionValue(tournamentId, "tournament.id");
                TableId tableIdToJoin = tableItem.getTableId();
                Intrinsics.checkNotNullExpressionValue(tableIdToJoin, "tableItem.tableIdToJoin");
                screens.moveTable(info, tournamentId, tableIdToJoin);
            }
        } else {
            // Unknown table: in single-tab mode the switcher records the tournament-to-table move
            // before the claim; other modes only claim.
            if (owner.singleTab) {
                ScreenSwitcher switcher = owner.engine.activity.getJoinService();
                TableId tournamentId = owner.tournament.getId();
                Intrinsics.checkNotNullExpressionValue(tournamentId, "tournament.id");
                TableId tableIdToJoin = tableItem.getTableId();
                Intrinsics.checkNotNullExpressionValue(tableIdToJoin, "tableItem.tableIdToJoin");
                switcher.recordTableMove(tournamentId, tableIdToJoin);
            }
            owner.engine.session.roster.tables.claim(tableItem.getTableId());
        }
    }
}
