/*
 * Callback receiving a chip slot's list; selected is null after refresh.
 */
package com.fenbeza.ui;

public interface ChipListener{

  void onChipsChanged(boolean active, TournamentList selected);
}
