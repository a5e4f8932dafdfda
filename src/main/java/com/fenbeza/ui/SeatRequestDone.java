package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument callback that drops the request, the answer and the error and runs done.
 */
final class SeatRequestDone implements Function3<Object, Object, Object, Unit> {
    private final Function0<Unit> done;

    SeatRequestDone(Function0<Unit> done) {
        this.done = done;
    }

    @Override
    public Unit invoke(Object request, Object response, Object error) {
        done.invoke();
        return Unit.INSTANCE;
    }
}
