package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The seat requests of a session. Reserving a seat and giving it back go out as TableSeat queries;
 * the answer is the ReserveResponse of the slot packet. Requests queue and are answered in order.
 */
public final class SeatRequests {
    private final TableSeatCommandType seats;

    public SeatRequests(ScreenEngine engine) {
        this.seats = new TableSeatCommandType(engine);
    }

    public final void send(TableSeat seat, Function3<? super TableSeat, ? super ReserveResponse, ? super Exception, Unit> callback) {
        seats.request(seat, callback);
    }

    /**
     * For a request whose answer only matters as done: done runs once it comes, or fails.
     */
    public final void send(TableSeat seat, Function0<Unit> done) {
        seats.request(seat, new SeatRequestDone(done));
    }
}
