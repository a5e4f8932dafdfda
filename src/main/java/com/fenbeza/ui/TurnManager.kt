/*
 * Tracks the current player's turn at a table: the pending BetRequest, an ActionSelector for
 * choosing an action, and optional countdown and sidebar listeners. getTimerState maps table and
 * seat state to a numeric code. submitTurn sends the vote through the event bus, then clears the
 * pending request and resets the selector. canInterrupt returns true for amounts 6 or 7 when the
 * pending bet leaves room below the seat's balance.
 */
package com.fenbeza.ui

import android.annotation.SuppressLint

class TurnManager(@JvmField val table: TablePlayer) {

    @JvmField
    val turns: ActionSelector = ActionSelector(table)

    @JvmField
    val handler: TurnsTableListener = TurnsTableListener(this)

    @JvmField
    var pendingTurn: BetRequest? = null

    /** The bet request the server asked for, or null. */
    fun getPendingTurn(): BetRequest? = pendingTurn

    var callbacks: SidebarTag? = null

    @JvmField
    var timerListener: ActionPanel? = null

    /** Hands the turn to a seat of the table (-1: no seat holds it). */
    fun setTurnSeat(seat: Int) {
        table.setTurnSeatOnly(seat)
    }

    fun onTimeLeft(secondsLeft: Long) {
        timerListener?.showActions(secondsLeft)
    }

    @SuppressLint("WrongConstant")
    fun getTimerState(): Long {
        // temp records whether the table key has a primary, and three branches below need it.
        val temp = table.tableKey.hasPrimary()
        if (table.canJoin() && table.isFull() && !table.isPlaying()) {
            // A joinable, full table that is not yet playing gives 8 with a limit and 9 without,
            // before any seat is checked.
            return if (table.hasLimit()) 8 else 9
        }

        if (table.isPlaying()) {
            val seat = table.getPlayingSeat()
            return when {
                // Branches are tried in order, so an active selector (0) wins over seat status 1,
                // 4 and 7 (codes 2, 3 and 5). Those win over the waiting check (4), a pending turn
                // (1), the timer check (6) and the temporary-table show-cards check (7). Anything
                // else gives -1.
                turns.isActive -> 0
                (seat.status == 1) -> 2
                (seat.status == 4) -> 3
                seat.status == 7 -> 5
                (temp && table.getStage().toInt() == 0) &&
                        (table as PlayerSession).getSessionInfo().isWaiting() -> 4
                pendingTurn != null -> 1
                temp && canStartTimer(table as PlayerSession) -> 6
                table.tableKey.temporary -> if ((table as HoldemTable).isShowCards()) 7 else -1
                else -> -1
            }
        }

        return -1
    }

    fun submitTurn(newVote: Boolean) {
        val end: TableId = table.tableKey
        // With no pending request the vote goes out as a TargetFlagRequest. Otherwise an
        // ActionMessage repeats the request type, followed by 0 and then 1 or 0 for the vote.
        if (pendingTurn == null) {
            table.gameHost.eventBus.queueCallback(TargetFlagRequest(end, newVote))
        } else {
            table.gameHost.eventBus.queueCallback(
                ActionMessage(
                    end,
                    pendingTurn!!.type,
                    0,
                    if (newVote) 1 else 0
                )
            )
        }
        // Once the vote is queued and pendingTurn is null, getTimerState stops reporting 1 for
        // this turn.
        pendingTurn = null
        turns.reset()
    }

    fun selectTurn(action: Int) {
        turns.selectAction(action)
    }

    fun getTurns(): Array<PlayerAction2?> {
        return turns.getActions()
    }

    /**
     * Example: pending minAmount 100 and current bet 40 leave 60, which is below a balance of 80 (stack
     * plus contributed), so amount 6 or 7 returns true. This only holds if minAmount differs from
     * maxAmount.
     */
    fun canInterrupt(amount: Int): Boolean {
        // Returns false unless the limit setting is nonzero, a request is pending and the table is
        // playing.
        if (table.gameSettings.getLimit().toInt() != 0 &&
            pendingTurn != null &&
            table.isPlaying()
        ) {
            val pendingBet = pendingTurn!!
            val seat = table.getPlayingSeat()
            val seatBalance = seat.stack + seat.contributed
            if (pendingBet.minAmount - table.currentBet < seatBalance &&
                pendingBet.minAmount != pendingBet.maxAmount &&
                (amount == 6 || amount == 7)
            ) {
                return true
            }
        }
        return false
    }

    companion object {

        private const val HANDLER_NAME = "mopo-turns.handler"

        @JvmStatic
        fun canStartTimer(table: PlayerSession): Boolean {
            // All five conditions must hold, so a stack of 0 or a timer timestamp of -1 alone
            // rules the timer out.
            val sessionInfo: PlayerState2 = table.getSessionInfo()
            return sessionInfo.isSitting()
                    && !sessionInfo.isMuted()
                    && sessionInfo.stack != 0
                    && sessionInfo.profile.state == 2
                    && table.getTimerTs() != -1
        }

    }

}
