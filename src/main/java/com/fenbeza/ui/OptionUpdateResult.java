package com.fenbeza.ui;

/**
 * Answer to an option change (packet 65): on success the option's host, its new flags and its
 * optional tag; otherwise only a message.
 */
public final class OptionUpdateResult {
    public final boolean success;
    public final String tableId;
    public final byte seat;
    public final String token;
    public final String message;

    public OptionUpdateResult(String host, byte flags, String tag) {
        this.success = true;
        this.tableId = host;
        this.seat = flags;
        this.token = tag;
        this.message = null;
    }

    public OptionUpdateResult(String message) {
        this.success = false;
        this.tableId = null;
        this.seat = 0;
        this.token = null;
        this.message = message;
    }
}
