/*
 * Immutable pair of a message and a showDepositButton flag, both fixed at construction.
 */
package com.fenbeza.ui;

public final class RebuyFailureInfo {

    private final boolean showDepositButton;
    private final String message;

    public RebuyFailureInfo(final boolean showDepositButton, final String message) {
        this.showDepositButton = showDepositButton;
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    public final boolean isShowDepositButton() {
        return showDepositButton;
    }

    /**
     * A null message prints inside the quotes, e.g. RebuyFailureInfo{showDepositButton=true,
     * message='null'}.
     */
    @Override
    public final String toString() {
        return "RebuyFailureInfo{" + "showDepositButton=" + showDepositButton + ", message='" + message + '\'' +
                '}';
    }
}
