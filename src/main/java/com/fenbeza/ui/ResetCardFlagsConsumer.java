/*
 * Stateless singleton that clears a seat's contributed amount and dealer flag; finishAction
 * applies it to every playing seat.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class ResetCardFlagsConsumer implements Consumer {
    static final Consumer INSTANCE = new ResetCardFlagsConsumer();

    @Override
    public final void accept(Object value) {
        PlayerState seat = (PlayerState) value;
        seat.contributed = 0;
        seat.dealer = false;
    }

    private ResetCardFlagsConsumer() {
    }
}
