/*
 * Merges a tour load result into TourManager's tour cache, then forwards the outcome to an
 * optional callback. On error, a cached tour for the seat list's table has notFound cleared. A
 * result with a primary id is either added and announced to listeners, or copied field by field
 * into the cached tour. A result without a primary id marks the cached tour as not found.
 */
package com.fenbeza.ui;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class CacheUpdateCallback implements Function3 {
    private final TourManager tourManager;
    private final Function3 callback;
    private final TableId tableId;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        TourManager tourManager = this.tourManager;
        Function3 callback = this.callback;
        TableId tableId = this.tableId;
        TableSeatList seatList = (TableSeatList) o;
        Tournament2 loadResult = (Tournament2) o1;
        Exception error = (Exception) o2;
        // A failed load never marks a tour missing; only a result without a primary id does, in
        // the last branch.
        if (error != null) {
            if (tourManager.hasTour(TourManager.tourKey(seatList.tableId))) {
                Tournament2 existingItem = tourManager.getTour(seatList.tableId);
                existingItem.setNotFound(false);
            }
        } else if (loadResult.id.hasPrimary()) {
            // An unknown id is cached as the loaded object itself and notifyTourAdded is
            // dispatched with it.
            if (!tourManager.hasTour(loadResult.id)) {
                // New item not in cache - add it
                tourManager.tours.put(loadResult.id, loadResult);

                long tourId = loadResult.id.primaryId;
                tourManager.dispatch(listener -> TourManager.notifyTourAdded(loadResult, listener));
            } else {
                // Update existing cached item
                Tournament2 cachedItem = tourManager.tours.get(loadResult.id);

                // Captured before registeredOptions is overwritten below; registered with a
                // negative timeMillis is the earlier state the join check compares against.
                boolean wasAwaitingConfirmation = cachedItem.registered && cachedItem.registeredOptions.timeMillis < 0;

                cachedItem.state = loadResult.state;
                cachedItem.registered = loadResult.registered;
                cachedItem.registeredOptions = loadResult.registeredOptions;
                cachedItem.actionsOptions = loadResult.actionsOptions;
                cachedItem.spin = loadResult.spin;
                cachedItem.updatedTime = loadResult.updatedTime;
                cachedItem.uip = false;

                // Tabs are replaced wholesale rather than merged.
                cachedItem.tabs.clear();
                cachedItem.tabs.addAll(loadResult.tabs);

                // Prunes tabIds to widths still present in the new tabs: with block widths [2, 4]
                // and tabIds [2, 3], 3 is removed and [2] remains.
                if (cachedItem.tabIds.size() > 0) {
                    List<Integer> availableWidths = new ArrayList<>();
                    for (EntryList entry : cachedItem.tabs) {
                        for (Block block : entry) {
                            availableWidths.add(block.width);
                        }
                    }
                    Iterator<Integer> iter = cachedItem.tabIds.iterator();
                    while (iter.hasNext()) {
                        int width = iter.next();
                        if (availableWidths.indexOf(width) == -1) {
                            iter.remove();
                        }
                    }
                }

                cachedItem.requestRefresh();
                // With timeMillis -1 before and 3000 now, both flags are true and the table is
                // joined; a new value of 0 gives no join.
                boolean isAwaitingConfirmation = cachedItem.registered && cachedItem.registeredOptions.timeMillis > 0;

                // Join once the registration time turns from negative to positive
                if (wasAwaitingConfirmation && isAwaitingConfirmation) {
                    new TableJoinController(tourManager.engine, new TableId(cachedItem.id.primaryId, cachedItem.registeredOptions.timeMillis, false, false)).join();
                }
            }
        } else {
            long tourId = seatList.tableId.primaryId;
            // A result without a primary id means the tour was not found, so the cached entry is
            // flagged.
            if (tourManager.hasTour(TourManager.tourKey(seatList.tableId))) {
                Tournament2 existingItem = tourManager.getTour(seatList.tableId);
                existingItem.setNotFound(true);
            }
        }

        // The callback gets the tableId given at construction, not the seat list's, and is called
        // on every path, errors included.
        if (callback != null) {
            callback.invoke(tableId, loadResult, error);
        }
        return Unit.INSTANCE;
    }

    CacheUpdateCallback(TourManager tourManager, Function3 callback, TableId tableId) {
        this.tourManager = tourManager;
        this.callback = callback;
        this.tableId = tableId;
    }
}
