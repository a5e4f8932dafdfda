/*
 * Caches tournaments by TableId and tells EntryListeners when one leaves the cache. joinTourInSlot
 * sends a seat-list request through ValueQuery, with the seat hints gathered for a tour that is
 * already cached, and CacheUpdateCallback handles the reply. removeFinished drops tours that
 * nobody observes and that are stale or are inactive mtt tours, and a loop action registered at
 * construction runs refreshTask on the task queue. Lookups go through tourKey, so an id's
 * secondary part is ignored.
 */
package com.fenbeza.ui;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import android.support.v4.util.SimpleArrayMap;

public final class TourManager extends SafeObservable<EntryListener> implements Iterable<Tournament2> {
  final SimpleArrayMap<TableId, Tournament2> tours = new SimpleArrayMap<>();
  /**
   * Scratch list that lets removeFinished delete after scanning tours rather than during the scan;
   * it is cleared after each use.
   */
  private final List<Tournament2> finished = new ArrayList<Tournament2>();

  private final ValueQuery requests;

  final Runnable refreshTask = new RefreshTask2(this);
  private final CheckTimer refreshTimer = new CheckTimer(30000L);
  final ScreenEngine engine;

  @NotNull
  private final TourNotificationManager tourInfo;

  @NotNull
  public final TourNotificationManager getTourInfo() {
    return this.tourInfo;
  }

  public final void refresh() {
    this.removeFinished();
  }

  final Unit removeFinished() {
    // The timer only restarts when it has elapsed; it does not gate any removal.
    boolean doReset = this.refreshTimer.hasElapsed();
    for (int i = 0; i < this.tours.size(); ++i) {
      Tournament2 tour = this.tours.valueAt(i);
      tour.hasObservers();
      // A tour with observers is always kept; otherwise it goes if stale, or if it is an mtt whose
      // active flag is false.
      if (!tour.hasObservers() && (tour.isStale() || tour.isMtt() && !tour.active)) {
        this.finished.add(tour);
      }
    }

    if (doReset) {
      this.refreshTimer.start();
    }

    if (this.finished.size() > 0) {
      for (Tournament2 tour : this.finished) {
        this.tours.remove(tour.id);
        // Each removed tour is announced to listeners with false.
        dispatch(listener -> {
          listener.onEntry(tour, false);
          return Unit.INSTANCE;
        });
      }

      this.finished.clear();
    }

    return Unit.INSTANCE;
  }

  public final void joinTour(@NotNull TableId tourId) {
    joinTourInSlot(tourId, -1, null);
  }

  public final void joinTourWithCallback(@NotNull TableId tourId, @NotNull Function3<TableId, Tournament2, Exception, Unit> callback) {
    joinTourInSlot(tourId, -1, callback);
  }

  /** The same as joinTourWithCallback, for callbacks that take any id. */
  public final void joinTour(@NotNull TableId tourId, @NotNull Function3<? super TableId, ? super Tournament2, ? super Exception, Unit> callback) {
    joinTourWithCallback(tourId, (Function3<TableId, Tournament2, Exception, Unit>) callback);
  }

  public final void joinTourInSlot(@NotNull TableId tourId, int seatNumber, Function3<TableId, Tournament2, Exception, Unit> callback) {
    Integer[] seatHints;
    // Checked under tourKey, so an id with a secondary part still finds its cached tour.
    if (this.hasTour(tourKey(tourId))) {
      Tournament2 tour = this.getTour(tourId);
      tour.uip = true;
      // A seat of -1 adds nothing; any other seat joins the tour's tabIds, and all collected ids
      // go out as hints, so after seats 3 and 5 the hints hold 3 and 5.
      if (seatNumber != -1) {
        tour.tabIds.add(seatNumber);
      }

      seatHints = tour.tabIds.toArray(new Integer[tour.tabIds.size()]);
    } else {
      // A tour that is not cached sends an empty hint array.
      seatHints = new Integer[0];
    }

    this.requests.request(new TableSeatList(tourId, seatHints), new CacheUpdateCallback(this, callback, tourId));
  }

  public final boolean hasTour(@NotNull TableId tourId) {
    return this.tours.containsKey(tourId);
  }

  /** The key a tour is kept under: an id with a secondary part is kept under its primary-only id. */
  @NotNull
  static TableId tourKey(@NotNull TableId tourId) {
    return tourId.hasSecondary() ? tourId.withoutSecondary() : tourId;
  }

  @NotNull
  public final Tournament2 getTour(@NotNull TableId tourId) {
    // The id is looked up under its tourKey; a miss throws IllegalArgumentException.
    Tournament2 tour = this.tours.get(tourKey(tourId));
    if (tour == null) {
      throw new IllegalArgumentException("not found: #" + tourId.primaryId);
    } else {
      return tour;
    }
  }

  /**
   * Announces an added tour with true, the counterpart of the false sent on removal.
   */
  static final Unit notifyTourAdded(Tournament2 tour, EntryListener listener) {
    listener.onEntry(tour, true);
    return Unit.INSTANCE;
  }

  @Override
  public final Iterator<Tournament2> iterator() {
    return (Iterator<Tournament2>) (new CacheEntryIterator(this));
  }

  public TourManager(@NotNull ScreenEngine engine) {
    super(true);
    this.engine = engine;
    requests = new ValueQuery(engine);
    tourInfo = new TourNotificationManager(engine);
    // Registers RefreshTask so refreshTask runs on every pass of the task queue's loop.
    engine.taskQueue.addLoopAction(new RefreshTask(this));
  }
}
