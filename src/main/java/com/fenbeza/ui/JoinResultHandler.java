/*
 * Handles the reply to a table join or refresh request queued by TableManager, given the table id,
 * the returned table state and any error. On an error it puts an already tracked table into seat
 * state 2 and reports a NetworkErrorException. On a reply that carries table info, it either
 * refreshes the tracked table or builds a new table object, registers it in activeTables and
 * announces it. On any other reply it drops a tracked table that is not in state 0 and reports a
 * plain failure. The listener may be null, as refreshTable passes none, and then nothing is
 * reported.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import java.util.Optional;
import kotlin.jvm.internal.Intrinsics;

final class JoinResultHandler implements Function3 {
  private final JoinCallback3 listener;
  final TableManager tables;

  @Override
  public final Object invoke(Object tableKey, Object info, Object ex) {
    TableId tableId = (TableId) tableKey;
    TableState joinInfo = (TableState) info;
    if ((Exception) ex != null) {
      if (this.tables.activeTables.containsKey(tableId)) {
        TablePlayer table = (TablePlayer) this.tables.findTable(tableId).orElseThrow((Supplier<IllegalStateException>) IllegalStateException::new);
        // Guarded so setSeatState runs only when the state actually changes.
        if (table.seatState != 2) {
          table.setSeatState(2);
        }
      }

      // An error is reported even when the table was never tracked.
      Optional.ofNullable(this.listener).ifPresent(new NotifyNetworkError(this, tableId));
    } else if (joinInfo != null && joinInfo.table != null) {
      if (this.tables.activeTables.containsKey(tableId)) {
        TablePlayer table = (TablePlayer) this.tables.findTable(tableId).orElseThrow((Supplier<IllegalStateException>) IllegalStateException::new);
        table.applyTableInfo(joinInfo);
        // A table left in state 2 by an earlier failed reply returns to 0 once fresh info arrives.
        if (table.seatState == 2) {
          table.setSeatState(0);
        }

        Optional.ofNullable(this.listener).ifPresent(new NotifyRejoinSuccess(this, tableId));
      } else {
        ScreenEngine engine = this.tables.engine;
        Intrinsics.checkParameterIsNotNull(engine, "engine");
        Intrinsics.checkParameterIsNotNull(joinInfo, "joinInfo");
        TableId partnerId = joinInfo.table.bet;
        TablePlayer table;
        // The class is chosen from the id: an id with a primary part uses its tour's isMtt
        // (TableJoin for an mtt, PlayerSession otherwise), a temporary id gets HoldemTable, and
        // the rest a plain TablePlayer; getTour throws IllegalArgumentException if that tour is
        // not cached.
        if (partnerId.hasPrimary()) {
          if (engine.session.session.tours.getTour(partnerId).isMtt()) {
            table = (TablePlayer) (new TableJoin(engine, joinInfo));
          } else {
            table = (TablePlayer) (new PlayerSession(engine, joinInfo));
          }
        } else if (joinInfo.table.bet.temporary) {
          table = (TablePlayer) (new HoldemTable(engine, joinInfo));
        } else {
          table = new TablePlayer(engine, joinInfo);
        }

        // The pot, turn and vibration listeners are attached before the table enters activeTables
        // and is announced.
        PotTracker pot = table.pot;
        pot.table.addListener((TablePlayerListener) pot.listener);
        TurnManager turnHandler = table.turnHandler;
        turnHandler.table.addListener((TablePlayerListener) turnHandler.handler);
        table.addListener(new TurnVibrator(table).listener);
        TableManager manager = this.tables;
        // Keyed by table.tableKey rather than the request's tableId; notifyTableChanged with true
        // tells TableManager's listeners a table was added.
        manager.activeTables.put(table.tableKey, table);
        manager.notifyTableChanged(table, true);
        Optional.ofNullable(this.listener).ifPresent(new NotifyJoinSuccess(this, tableId));
      }
    } else {
      // A reply with no table info keeps a tracked table that is in state 0 and removes one in any
      // other state.
      if (this.tables.activeTables.containsKey(tableId) && ((TablePlayer) this.tables.findTable(tableId).orElseThrow((Supplier<IllegalStateException>) IllegalStateException::new)).seatState != 0) {
        this.tables.removeTable(tableId);
      }

      Optional.ofNullable(this.listener).ifPresent(new NotifyJoinFailure(this, tableId));
    }

    return Unit.INSTANCE;
  }

  JoinResultHandler(TableManager tables, JoinCallback3 listener) {
    this.tables = tables;
    this.listener = listener;
  }

  JoinResultHandler(TableManager tables) {
    this(tables, null);
  }
}
