/*
 * Value object for one action prompt, built in one of two forms. The flag constructor records
 * which of check, call and raise are allowed, and leaves timeoutMillis at -1, timedOut false and
 * message null. The timeout constructor fills those three and sets every flag false.
 */
package com.fenbeza.ui;

public final class ActionInfo {

    private final boolean canCheck;
    private final boolean canCall;
    private final boolean canRaise;

    public final long timeoutMillis;
    public final String message;
    public final boolean timedOut;

    public ActionInfo(final boolean canCheck, final boolean canCall, final boolean canRaise) {
        this.canCheck = canCheck;
        this.canCall = canCall;
        this.canRaise = canRaise;
        timeoutMillis = -1;
        timedOut = false;
        message = null;
    }

    public ActionInfo(final long timeout, final boolean timedOut, final String message) {
        canCheck = false;
        canCall = false;
        canRaise = false;
        timeoutMillis = timeout;
        this.message = message;
        this.timedOut = timedOut;
    }

    public final boolean isCanCheck() {
        return canCheck;
    }

    public final boolean isCanCall() {
        return canCall;
    }

    public final boolean isCanRaise() {
        return canRaise;
    }

    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Returns Object's default class-and-hash text, not the field values.
     */
    @Override
    public final String toString() {
        return super.toString();
    }
}
