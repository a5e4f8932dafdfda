package com.fenbeza.ui;

public final class ActionStatus {

    public final boolean available, visible, enabled;
    /**
     * Set by the result screen when the player answers the rematch, before the reply arrives.
     */
    public boolean selected;
    final String meFailureReason;
    final boolean locked;

    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * Parameter order differs from the field order: reason is third, locked fourth, visible fifth.
     */
    public ActionStatus(final boolean canDo, final boolean active, final String reason, final boolean lockedInPlace, final boolean isVisible, final boolean enabledIsh) {
        available = canDo;
        selected = active;
        meFailureReason = reason;
        locked = lockedInPlace;
        visible = isVisible;
        enabled = enabledIsh;
    }

    /**
     * A refusal with the lock flag means the player has no seat for the rematch, so a yes opens
     * the cashier instead.
     */
    public final boolean getHasSeat() {
        return !locked;
    }

    /**
     * All flags false with an empty reason.
     */
    public ActionStatus() {
        this(false, false, "", false, false, false);
    }

}
