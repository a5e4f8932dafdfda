/*
 * Keeps tour listener registrations in TourManager matched to the ids a ScreenSwitcher shows.
 * syncScreens puts into removedIds the primary ids of each screen's first cell and of every cell
 * of shape-7 screens, and removes duplicates. removeStale then unregisters tracked ids that no
 * longer appear, and addMissing registers the new ones. addedIds carries the registered set from
 * one sync to the next; removedIds is scratch and is empty between calls.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenHistoryTracker {
    /**
     * Ids whose tour has the listener registered. Only removeStale and addMissing change it.
     */
    private final List<Long> addedIds = new ArrayList<>();
    /**
     * During syncScreens this holds the ids seen in the current pass, despite its name.
     */
    private final List<Long> removedIds = new ArrayList<>();
    /**
     * The same object is passed to both register and unregister.
     */
    private final TournamentListener2 listener = NoOpEventListener.INSTANCE;

    public final void syncScreens(ScreenSwitcher switcher) {
        Intrinsics.checkParameterIsNotNull(switcher, "switcher");
        Iterable<ScreenInfo> screens = (Iterable) switcher;
        // collectionSizeOrDefault presizes the list to the switcher's size when it is a
        // Collection, and to 10 otherwise.
        Collection<TableId> firstCells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(screens, 10));
        for (ScreenInfo info : screens) {
            // Every screen needs at least one cell; an empty cells array throws.
            firstCells.add(info.cells[0]);
        }
        this.collectEntries((Iterable) (List) firstCells);

        Iterable<ScreenInfo> allScreens = (Iterable) switcher;
        Collection matchingScreens = new ArrayList<>();
        for (Object element : allScreens) {
            // Shape-7 screens contribute every cell, not just the first, because the ScreenInfo
            // itself is iterated.
            if (((ScreenInfo) element).shape == 7) {
                matchingScreens.add(element);
            }
        }
        for (ScreenInfo info : (List<ScreenInfo>) matchingScreens) {
            this.collectEntries((Iterable) info);
        }

        Iterable ids = (Iterable) this.removedIds;
        Intrinsics.checkParameterIsNotNull(ids, "$receiver");
        Intrinsics.checkParameterIsNotNull(ids, "$receiver");
        // LinkedHashSet drops repeats and keeps first-seen order, so [5, 3, 5] becomes [5, 3].
        List distinctList = CollectionsKt.toList((Iterable) (ids instanceof Collection
                ? (Set) new LinkedHashSet((Collection) ids)
                : (Set) CollectionsKt.toCollection(ids, (Collection) new LinkedHashSet())));
        // Refilled in place because removeStale and addMissing read this same list.
        this.removedIds.clear();
        this.removedIds.addAll((Collection) distinctList);
        TourManager tournaments = switcher.engine.session.session.tours;
        this.removeStale(tournaments);
        this.addMissing(tournaments);
        // Emptied so the next sync starts from nothing.
        this.removedIds.clear();
    }

    /**
     * Appends the primaryId of every TableId with hasPrimary() to removedIds.
     */
    private final void collectEntries(Iterable<TableId> entries) {
        Collection withPrimary = new ArrayList<>();
        for (Object element : entries) {
            if (((TableId) element).hasPrimary()) {
                withPrimary.add(element);
            }
        }

        Iterable filtered = (Iterable) (List) withPrimary;
        Collection primaryIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (TableId id : (Iterable<TableId>) filtered) {
            primaryIds.add(id.primaryId);
        }

        // Appends rather than replaces, so the first-cell pass and the shape-7 pass add up.
        CollectionsKt.toCollection((Iterable) (List) primaryIds, (Collection) this.removedIds);
    }

    /**
     * Ids that are tracked but not seen in this pass lose the tracker's listener and stop being tracked.
     */
    private final void removeStale(TourManager tournaments) {
        ListIterator<Long> iterator = this.addedIds.listIterator();

        while(iterator.hasNext()) {
            long id = ((Number)iterator.next()).longValue();
            if (!this.removedIds.contains(id)) {
                // The TableId is built with the same arguments as in addMissing.
                tournaments.getTour(new TableId(id, 0L, false, 14)).unregister(this.listener);
                iterator.remove();
            }
        }

    }

    /**
     * Example: with [1, 2] tracked and [2, 3] seen, removeStale releases and drops 1. This method
     * then registers the listener on 3, tracks it, and leaves 2 alone.
     */
    private final void addMissing(TourManager tournaments) {
        ListIterator<Long> iterator = this.removedIds.listIterator();

        while(iterator.hasNext()) {
            long id = ((Number)iterator.next()).longValue();
            if (!this.addedIds.contains(id)) {
                tournaments.getTour(new TableId(id, 0L, false, 14)).register(this.listener);
                this.addedIds.add(Long.valueOf(id));
            }
        }

    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
