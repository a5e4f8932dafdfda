/*
 * Kotlin Function1 handed to Tournament2's dispatch: casts each listener to TournamentListener2,
 * calls onUpdate with the captured tournament, and returns Unit; any other object type makes the
 * cast throw.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TournamentNotifier implements Function1 {
  private final Tournament2 tournament;

  @Override
  public final Object invoke(Object obj) {
    TournamentListener2 td = (TournamentListener2) obj;
    td.onUpdate(this.tournament);
    return Unit.INSTANCE;
  }

  TournamentNotifier(Tournament2 t) {
    this.tournament = t;
  }
}
