package com.fenbeza.controller.lobby

import com.fenbeza.ui.TourStartWaiter

class UpdateLoopAction(
    private val waiter: TourStartWaiter
) : () -> Unit {

    override fun invoke() {
        // Polling ends once the timer stops running.
        if (!waiter.timer.running) return

        // Until the tournament reports isUip, request it again instead of ticking.
        if (!waiter.tournament.isUip()) {
            waiter.engine.session.session.tours.joinTour(waiter.tournament.id)
            return
        }

        // Once the first attempt has been made, switch to a 5 second delay.
        if (waiter.attempts == 1) {
            waiter.timer.timeoutMillis = 5_000L
        }
        waiter.timer.start()
        waiter.attempts++
    }
}
