/*
 * Stateless singleton that only zeroes a seat's contributed amount and leaves dealer as is;
 * collectBets applies it to playing seats.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class ResetCardTimeConsumer implements Consumer {
    static final Consumer INSTANCE = new ResetCardTimeConsumer();

    private ResetCardTimeConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ((PlayerState) value).contributed = 0;
    }
}
