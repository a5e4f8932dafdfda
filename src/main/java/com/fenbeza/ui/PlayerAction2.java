/*
 * Base of the preselectable actions held by ActionSelector: update refreshes an action from the
 * table and reports whether its shown state changed, and perform sends it for the pending turn.
 * available and selected are package-visible so the selector reads and sets them.
 */
package com.fenbeza.ui;

public abstract class PlayerAction2 {
    boolean available, selected;

    PlayerAction2() {
    }

    public abstract String getLabel();

    /**
     * The text of the action's button; the action panel reads it under this name.
     */
    public final String getName() {
        return getLabel();
    }

    public abstract boolean update(TablePlayer table);

    public abstract boolean perform(TablePlayer table);

    final boolean updateAvailable(boolean isAvailable) {
        // A flip in availability always drops the selection.
        boolean changed = isAvailable != available;
        available = isAvailable;
        if (changed) {
            selected = false;
        }
        return changed;
    }

    @Override
    public final String toString() {
        final String label = getLabel();
        return (label + "(" + (available ? (selected ? "avail,selected" : "avail") : (selected ? "selected" : "")) + ")");
    }

}
