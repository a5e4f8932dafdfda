/*
 * Tracks the tables the player sits at in activeTables, keyed by TableId, and tells attached
 * TableListeners when one is added or removed. joinTour either reports an already tracked table at
 * once or queues a request on TableJoinQuery, whose reply JoinResultHandler turns into a table
 * object. leaveTables either queues leave packets to the server or leaves and removes tables
 * locally, and while a local leave runs the leaving flag refuses new joins until the map is empty.
 * A seat observer registered with the session controller reads the live tables and is handed
 * refreshTable to request a table again.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import java.util.Optional;
import android.support.v4.util.ArrayMap;

public final class TableManager extends SafeObservable<TableListener> {
  public final ScreenEngine engine;
  @NotNull
  private final TableJoinQuery joinQueue;

  private final ConnectionListener tableList;
  /**
   * Set by leaveTables(false) and cleared by removeTable once the last table is gone; while it is
   * true, joins fail at once.
   */
  private boolean leaving;
  @NotNull
  public final ArrayMap<TableId, TablePlayer> activeTables;

  public final void joinTour(@NotNull TableId tableId, @NotNull JoinCallback3 callback) {
    if (this.leaving) {
      callback.onJoinResult(this, tableId, new Exception("join during leave"));
    } else if (this.activeTables.containsKey(tableId)) {
      this.engine.activity.runOnUiThread(new ResultRunnable(new ShowTableTask(this, tableId)));
      callback.onJoinResult(this, tableId, (Exception) null);
    } else {
      this.joinQueue.request(tableId, new JoinResultHandler(this, callback));
    }

  }

  /** The same as joinTour: the lobby lists join a table this way. */
  public final void join(@NotNull TableId tableId, @NotNull JoinCallback3 callback) {
    joinTour(tableId, callback);
  }

  /** Listeners hear of each table added or removed; the same as attach and detach. */
  public final void addListener(@NotNull TableListener listener) {
    attach(listener);
  }

  public final void removeListener(@NotNull TableListener listener) {
    detach(listener);
  }

  public final void checkCanLeave(@NotNull TableId tableId, @NotNull LeaveCallback callback) {
    // An untracked id throws IllegalStateException carrying the id.
    TablePlayer table = (TablePlayer) this.findTable(tableId).orElseThrow(() -> new IllegalStateException(tableId.toString()));
    // State 8 means the table can be left now; otherwise the callback hears false at once and,
    // unless the state is 2, a TableLeaveListener2 calls it again with true when 8 is reached, so
    // one callback can run twice.
    if (table.seatState == 8) {
      callback.onLeaveChecked(true);
    } else {
      if (table.seatState != 2) {
        table.addListener(new TableLeaveListener2(this, callback));
      }

      callback.onLeaveChecked(false);
    }

  }

  final void notifyTableChanged(TablePlayer table, boolean isNew) {
    dispatch(listener -> {
      listener.onTableChanged(table, isNew);
      return Unit.INSTANCE;
    });
  }

  public final void removeTable(@NotNull TableId tableId) {
    TablePlayer table = this.activeTables.remove(tableId);
    if (table != null) {
      // setWaiting runs before listeners hear of the removal; an unknown id changes nothing and
      // notifies no one.
      table.setWaiting();
      // The last removal during a local leave clears the flag so joins are allowed again.
      if (this.leaving && this.activeTables.size() == 0) {
        this.leaving = false;
      }

      notifyTableChanged(table, false);
    }
  }

  public final Optional<TablePlayer> findTable(@NotNull TableId tableId) {
    return Optional.ofNullable(this.activeTables.get(tableId));
  }

  public final boolean isJoinPending(@NotNull TableId tableId) {
    return this.joinQueue.isPending(tableId);
  }

  /** Joins a table that no screen waits for; the result is not reported. */
  public final void claim(@NotNull TableId tableId) {
    joinTour(tableId, NoResultListener.INSTANCE);
  }

  public final boolean hasTable(@NotNull TableId tableId) {
    return this.activeTables.containsKey(tableId);
  }

  @NotNull
  public final TablePlayer getTableByTourId(long tourId) {
    try {
      // Finds the first key whose primaryId equals tourId; the catch turns a missing match into
      // IllegalArgumentException.
      TableId tableId = (TableId) OptionalChain.of(this.activeTables.keySet()).filter((Predicate<TableId>) candidate -> candidate.primaryId == tourId).findFirst().get();
      return this.activeTables.get(tableId);
    } catch (NoSuchElementException e) {
      throw new IllegalArgumentException("invalid tourId", e);
    }
  }

  public final boolean containsTourId(long tourId) {
    return OptionalChain.of(this.activeTables.keySet()).filter((Predicate<TableId>) candidate -> candidate.primaryId == tourId).findFirst().isPresent();
  }

  public final int getTableCount() {
    return this.activeTables.size();
  }

  @NotNull
  public final Iterable<TablePlayer> getTables() {
    return this.activeTables.values();
  }

  public final void leaveTables(boolean sendLeaveRequests) {
    // With requests, only leave packets are queued here, and no table is removed from activeTables
    // by this branch.
    if (sendLeaveRequests) {
      for (TablePlayer table : activeTables.values()) {
        // A key with a primary part is cast to PlayerSession, and no leave packet is sent while
        // its entityDispatcher is active.
        if (table.tableKey.hasPrimary() && ((PlayerSession) table).entityDispatcher.active) {
          continue;
        }

        engine.eventBus.queueCallback(new SelectTargetRequest(table.tableKey));
      }
    } else {
      // The flag is set before anything is posted, so joins arriving in the meantime are refused.
      leaving = true;
      List tablesToRemove = (List) (new ArrayList());
      for (TablePlayer table : this.activeTables.values()) {
        // Seated tables (state 0) get leaveTable posted; all others are collected and removed
        // together by one posted TableListRunnable.
        if (table.seatState == 0) {
          engine.environment.post(LeaveTableRunnable.leaveTaskFor(table));
        } else {
          tablesToRemove.add(table);
        }
      }

      engine.environment.post(new TableListRunnable(this, tablesToRemove));
    }

  }

  public final void refreshTable(@NotNull TableId tableId) {
    // Requests the table again with no listener; JoinResultHandler then updates, adds or drops it.
    this.joinQueue.request(tableId, new JoinResultHandler(this));
  }

  @NotNull
  @Override
  public final String toString() {
    return super.toString();
  }

  public TableManager(@NotNull ScreenEngine engine) {
    super(true);
    activeTables = new ArrayMap<>();
    // The observer gets a supplier of the live values view, so it sees tables added later, and
    // calls refreshTable with a table id.
    tableList = new TableSeatObserver(() -> this.activeTables.values(), this::refreshTable);
    this.engine = engine;
    this.joinQueue = new TableJoinQuery(this.engine);
    this.engine.sessionController.addListener(tableList);
    // Both binders are built for their effect on this manager; neither object is kept here.
    new ChatEventBinder(this);
    new TourEventBinder(this);
  }
}
