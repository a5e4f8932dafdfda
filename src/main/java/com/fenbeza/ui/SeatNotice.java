package com.fenbeza.ui;

/**
 * A dismissible notice bound to a seat. expiresAt and hidden are stored as given, with no unit
 * conversion.
 */
public final class SeatNotice
        extends Notice {
    public final int seat;
    private final boolean hidden;
    private final long expiresAt;

    public SeatNotice(String text, int seat, boolean hidden, long expiresAt) {
        super(text);
        this.seat = seat;
        this.hidden = hidden;
        this.expiresAt = expiresAt;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    public final int getSeat() {
        return this.seat;
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final boolean isHidden() {
        return hidden;
    }
}
