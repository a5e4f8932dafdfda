/*
 * Turns table and session events into timer ids passed to TurnManager.onTimeLeft, and clears the
 * pending turn and preselected turns when a hand moves on. The ids are chosen from table state and
 * passed on without being interpreted here. onTurnChanged can also submit a preselected fold, and
 * onSeatChanged with index 8 unregisters this listener from the table.
 */
package com.fenbeza.ui;

import android.annotation.SuppressLint;
import kotlin.jvm.internal.Intrinsics;

public final class TurnsTableListener extends tableListener {
  private final TurnManager turnsHandler;

  public TurnsTableListener(TurnManager turnManager) {
    Intrinsics.checkNotNullParameter(turnManager, "turnsHandler");
    this.turnsHandler = turnManager;
  }

  @Override
  public final void onTableUpdated(TablePlayer tablePlayer) {
    Intrinsics.checkNotNullParameter(tablePlayer, "table");
    this.turnsHandler.onTimeLeft(1L);
  }

  @Override
  public final void onTurnChanged(TablePlayer table, int oldTurn, int newTurn, int playingIndex) {
    Intrinsics.checkNotNullParameter(table, "t");
    TurnManager manager = this.turnsHandler;
    // Preselected turns are reset first, and id 0 is sent only if any remain afterwards.
    manager.turns.resetTurns();
    if (manager.turns.hasTurns()) {
      manager.onTimeLeft(0L);
    }
    // The raise bar is dismissed when the old turn was the player's own seat index.
    if (oldTurn == table.getPlayingIndex()) {
      ActionPanel tableTimerListener = this.turnsHandler.timerListener;
      if (tableTimerListener != null) {
        tableTimerListener.dismissRaiseBar();
      }
    }
    boolean bl2 = table.getTableKey().temporary;
    // Auto-submits only on a fast-fold (temporary) table where the player is seated, preselection
    // is on and its first slot, a plain Fold, is selected.
    boolean bl3 = bl2 && table.getPlayingIndex() != -1 && this.turnsHandler.turns.hasTurns() && this.turnsHandler.turns.getSelectedIndex() == 0;
    if (bl3 && this.turnsHandler.turns.canFold()) {
      this.turnsHandler.submitTurn(false);
    }
  }

  @Override
  @SuppressLint(value = "SwitchIntDef")
  public final void onSeatDataChanged(TablePlayer table, int seatIndex, int seatStatus, PlayerState seat) {
    long turnTimeId = -1L;
    Intrinsics.checkNotNullParameter(table, "table");
    // With no hand playing, a joinable full table sends 8 with a limit, 9 with no limit and a zero
    // minimum stack, and nothing at all with a non-zero minimum stack; any other idle table sends
    // -1. The id is sent only when it differs from the panel's current group id, and never when
    // there is no timer listener.
    if (!table.isPlaying()) {
      if (table.canJoin() && table.isFull()) {
        if (table.hasLimit()) {
          turnTimeId = 8L;
        } else if (table.getMinStack() != 0) {
          return;
        } else {
          turnTimeId = 9L;
        }
      }
      ActionPanel tableTimerListener = this.turnsHandler.timerListener;
      if (tableTimerListener != null && tableTimerListener.currentGroup.id != turnTimeId) {
        this.turnsHandler.onTimeLeft(turnTimeId);
      }
    } else if (seatIndex == table.getPlayingIndex()) {
      switch (seatStatus) {
        case 7: {
          turnTimeId = 5L;
          break;
        }
        case 4: {
          turnTimeId = 3L;
          break;
        }
        case 1: {
          turnTimeId = 2L;
          break;
        }
        case 2: {
          if (table.getTableKey().temporary && table.getStage() != 0 && ((HoldemTable)table).isShowCards()) {
            turnTimeId = 7L;
          }
          break;
        }
        default: {
          break;
        }
      }
      this.turnsHandler.onTimeLeft(turnTimeId);
    }
  }

  @Override
  public final void onSeatChanged(TablePlayer table, int seatIndex) {
    Intrinsics.checkNotNullParameter(table, "table");
    // Index 2 drops the pending turn and sends -1; index 8 removes this listener, so that table
    // sends it no further events.
    if (seatIndex == 2) {
      this.turnsHandler.pendingTurn = null;
      this.turnsHandler.onTimeLeft(-1L);
    }
    if (seatIndex == 8) {
      table.removeListener((TablePlayerListener) this);
    }
  }

  @Override
  public final void onBetChanged(TablePlayer table, int seatIndex, int betAmount, long tableId) {
    Intrinsics.checkNotNullParameter(table, "table");
    // Only bets on the playing seat matter: a pending turn is dropped when canInterrupt(betAmount)
    // is false, and then the TurnManager's own timer state is sent again.
    if (seatIndex == table.getPlayingIndex()) {
      if (!this.turnsHandler.canInterrupt(betAmount)) {
        this.turnsHandler.pendingTurn = null;
      }
      long turnTimeId = this.turnsHandler.getTimerState();
      this.turnsHandler.onTimeLeft(turnTimeId);
    }
  }

  @Override
  @SuppressLint(value = "WrongConstant")
  public final void onSeatTimeout(TablePlayer t, int index) {
    Intrinsics.checkNotNullParameter(t, "t");
    // Sends -1 only when the table has at most one seat entry, a hand is playing and the playing
    // seat's status is not 1.
    int playerCount = ((Object[]) t.getSeats()).length;
    boolean bl3 = playerCount <= 1;
    if (bl3 && t.isPlaying() && t.getPlayingSeat().getStatus() != 1) {
      this.turnsHandler.onTimeLeft(-1L);
    }
  }

  @Override
  @SuppressLint(value = "WrongConstant")
  public final void onSeatFolded(TablePlayer table, int seatIndex) {
    Intrinsics.checkNotNullParameter(table, "table");
    this.turnsHandler.onTimeLeft(-1L);
  }

  @Override
  public final void onStopped(PlayerSession t) {
    Intrinsics.checkNotNullParameter(t, "t");
    this.turnsHandler.onTimeLeft(-1L);
  }

  @Override
  public final void onTimeChanged(PlayerSession tourTable, long tourTableId) {
    Intrinsics.checkNotNullParameter(tourTable, "tourTable");
    if (TurnManager.canStartTimer(tourTable)) {
      this.turnsHandler.onTimeLeft(6L);
    }
  }

  @Override
  public final void onIndexChanged(PlayerSession tourTable, int arg) {
    Intrinsics.checkNotNullParameter(tourTable, "tourTable");
    // Like onTimeChanged, this sends 6 only when canStartTimer allows it, and here also only for
    // arg 2.
    if (arg == 2 && TurnManager.canStartTimer(tourTable)) {
      this.turnsHandler.onTimeLeft(6L);
    }
  }

  @Override
  public final void onStarted(PlayerSession tourTable) {
    Intrinsics.checkNotNullParameter(tourTable, "tourTable");
    // An inactive session in seat state 5 or 0 sends 5 when its end time is 0 and -1 otherwise,
    // and other inactive states send nothing. An active session sends 6 when the timer may start.
    if (!tourTable.isSessionActive()) {
      if (tourTable.getSeatState() == 5 || tourTable.getSeatState() == 0) {
        long timeLeft = tourTable.getSessionInfo().getEndTime();
        long endGame = timeLeft == 0L ? 5L : -1L;
        this.turnsHandler.onTimeLeft(endGame);
      }
    } else if (TurnManager.canStartTimer(tourTable)) {
      this.turnsHandler.onTimeLeft(6L);
    }
  }

  @Override
  public final void onDealt(TablePlayer table) {
    Intrinsics.checkNotNullParameter(table, "table");
    // Clears the pending and preselected turns, then sends 2 when the playing seat has status 1,
    // nothing for an idle joinable full table, and -1 otherwise.
    this.turnsHandler.pendingTurn = null;
    this.turnsHandler.turns.clearTurns();
    long turnTimeId;
    if (table.isPlaying() && table.getPlayingSeat().getStatus() == 1) {
      turnTimeId = 2L;
    } else {
      if (!table.isPlaying() && table.canJoin() && table.isFull()) {
        return;
      }
      turnTimeId = -1L;
    }
    this.turnsHandler.onTimeLeft(turnTimeId);
  }

  @Override
  public final void onSeatWaiting(TablePlayer table) {
    Intrinsics.checkNotNullParameter(table, "table");
    // Follows the same steps and ids as onDealt.
    this.turnsHandler.pendingTurn = null;
    this.turnsHandler.turns.clearTurns();
    long turnTimeId;
    if (table.isPlaying() && table.getPlayingSeat().getStatus() == 1) {
      turnTimeId = 2L;
    } else {
      if (!table.isPlaying() && table.canJoin() && table.isFull()) {
        return;
      }
      turnTimeId = -1L;
    }
    this.turnsHandler.onTimeLeft(turnTimeId);
  }

  @Override
  public final void onSeatLeft(TablePlayer table) {
    Intrinsics.checkNotNullParameter(table, "table");
    // An idle full table sends 8 with a limit and 9 without; unlike onSeatDataChanged, canJoin and
    // the minimum stack are not checked.
    if (!table.isPlaying() && table.isFull()) {
      long turnTimeId = table.hasLimit() ? 8L : 9L;

      this.turnsHandler.onTimeLeft(turnTimeId);
    }
  }

  @Override
  public final void onTurnStarted(TablePlayer table) {
    Intrinsics.checkNotNullParameter(table, "table");
    // Preselected turns are cleared before the TurnManager's timer state is read and sent again.
    this.turnsHandler.turns.clearTurns();
    long turnTimeId = this.turnsHandler.getTimerState();
    this.turnsHandler.onTimeLeft(turnTimeId);
  }

}
