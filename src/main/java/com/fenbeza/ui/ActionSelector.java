/*
 * Keeps the action the player preselects for their own seat while others act. resetTurns drives
 * it: it decides from the table whether preselection is active, has each of the five actions in
 * allActions update, and when any reports a change it rebuilds the three visible slots in actions
 * from the available ones, in fixed order. It then re-selects the first action still flagged.
 * selectAction keeps the selected index and each action's own selected flag in step, and reset
 * clears both and turns preselection off.
 */
package com.fenbeza.ui;

import java.util.Arrays;

public final class ActionSelector {
    /**
     * Index into actions, or -1 for none; it starts at 0 until reset or selectAction sets it.
     */
    int selected;
    private boolean active;
    private final TablePlayer betTable;
    /**
     * Visible slots, filled from the front by resetTurns; an empty slot is null and ends the list.
     */
    final PlayerAction2[] actions = new PlayerAction2[3];
    private final PlayerAction2[] allActions;

    public ActionSelector(TablePlayer table) {
        betTable = table;

        allActions = new PlayerAction2[]{
                new FoldAction(),
                new CheckAction(),
                new CallAction(),
                new PotBetAction(),
                new BetRaiseAction()
        };
    }

    public final boolean canFold() {
        // True only when the first slot's label has four characters, e.g. "Fold" but not
        // "Check/Fold" or "Check".
        return (actions[0] != null && actions[0].getLabel().length() == 4);
    }

    public final boolean isActive() {
        return active;
    }

    public final int getSelectedIndex() {
        return selected;
    }

    public final void reset() {
        selectAction(-1);
        setActive(false);
    }

    private void setActive(final boolean activate) {
        if (active != activate) {
            active = activate;
        }
    }

    public final void selectAction(final int index) {
        // Selecting the index already selected does nothing, so its flag is never cleared by
        // reselecting it; the new flag is set before the old one is cleared, and the old index is
        // looked up in the current slots.
        if (selected != index) {
            final int old = selected;
            // An index naming an empty slot is treated as -1.
            if (index == -1 || actions[index] == null) {
                selected = -1;
            } else {
                selected = index;
                actions[index].selected = true;
            }
            if (old != -1 && actions[old] != null) {
                actions[old].selected = false;
            }
        }
    }

    public final PlayerAction2[] getActions() {
        return actions;
    }

    /**
     * Whether preselection is on; the same as isActive.
     */
    public final boolean hasTurns() {
        return active;
    }

    /**
     * Clears the preselection; the same as reset.
     */
    public final void clearTurns() {
        reset();
    }

    public final void resetTurns() {
        // Away from play, preselection is only switched off; the selected index is kept.
        if (betTable.isPlaying()) {
            final PlayerState me = betTable.getPlayingSeat();
            // A nonzero seat status or a first hole card of 53 or 54 rules preselection out for
            // this seat.
            if (me.status != 0 || (me.cards[0] == 53 || me.cards[0] == 54)) {
                if (active) {
                    setActive(false);
                    selectAction(-1);
                }
            } else {
                if (betTable.turnSeat >= 0) {
                    // On the player's own turn the chosen action is kept only if its slot is
                    // filled and its update did not drop its selected flag; preselection then ends
                    // and the slots are not rebuilt.
                    if (betTable.turnSeat == betTable.getPlayingIndex()) {
                        if (selected != -1) {
                            if (actions[selected] == null) {
                                selectAction(-1);
                            } else if (actions[selected].update(betTable) && !actions[selected].selected) {
                                selectAction(-1);
                            }
                        }

                        if (active) {
                            setActive(false);
                        }
                        return;
                    }

                    // On another seat's turn in stages 1 to 4, preselection turns on with no
                    // selection, except for a dealer who has already matched the current bet.
                    if (betTable.stage > 0 && betTable.stage <= 4) {
                        if (me.dealer && me.contributed == betTable.currentBet) {
                            if (active) {
                                setActive(false);
                                selectAction(-1);
                            }
                        } else if (!active) {
                            setActive(true);
                            selectAction(-1);
                        }
                    } else if (active) {
                        setActive(false);
                        selectAction(-1);
                    }
                }

                // Also reached when no seat has the turn; the compound |= makes every action
                // update even after one has reported a change.
                boolean changed = false;
                for (PlayerAction2 action : allActions) {
                    changed |= action.update(betTable);
                }

                if (changed) {
                    // Slots are rebuilt from scratch so an action that became unavailable drops
                    // out and later ones move forward.
                    Arrays.fill(actions, null);
                    boolean pSel = false;
                    for (int i = 0, n = 0; i < allActions.length; i++) {
                        if (allActions[i].available) {
                            actions[n++] = allActions[i];
                            pSel |= allActions[i].selected;
                        }
                    }
                    // Selects the first action still flagged; the scan stops at the first empty
                    // slot.
                    if (pSel) {
                        for (int i = 0; i < actions.length; i++) {
                            if (actions[i] != null) {
                                if (actions[i].selected) {
                                    selectAction(i);
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                    } else {
                        selectAction(-1);
                    }
                }
            }
        } else {
            if (active) {
                setActive(false);
            }
        }
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
