/*
 * Callback given the tournament that changed; Tournament2.requestRefresh invokes it through
 * TournamentNotifier.
 */
package com.fenbeza.ui;

public interface TournamentListener2 {
  void onUpdate(Tournament2 tournament);
}
