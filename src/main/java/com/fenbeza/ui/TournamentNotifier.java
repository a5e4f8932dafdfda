package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Dispatch callback: it casts the given object to a listener and passes it this tournament.
 */
final class TournamentNotifier implements epq {
  private final Tournament2 tournament;

  @Override
  public final Object a(Object obj) {
    TournamentListener2 td = (TournamentListener2) obj;
    td.onUpdate(this.tournament);
    return Unit.INSTANCE;
  }

  TournamentNotifier(Tournament2 t) {
    this.tournament = t;
  }
}
