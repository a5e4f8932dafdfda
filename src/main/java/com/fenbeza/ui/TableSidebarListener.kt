/*
 * Keeps a table sidebar in step with table events. Each callback adjusts per-seat item drawables,
 * the turn timer, the select drawable or the frame, or rebinds the sidebar's table. Seat numbers
 * index itemDrawables directly, and each item is cast to CachedBlinkDrawable. Most timer cancels
 * are skipped while the seat state is 5.
 */
package com.fenbeza.ui

import com.fenbeza.view.sidebar.TableSidebarView

class TableSidebarListener(private val sidebar: TableSidebarView) : tableListener() {
	override fun onSettingsChanged(table: TablePlayer, gameMode: GameType) {
		sidebar.selectDrawable.stop()
	}

	override fun onSeatWaiting(table: TablePlayer) {
		sidebar.refreshText(table)
		sidebar.refreshOutVisibility(table)
	}

	override fun onBetChanged(table: TablePlayer, seat: Int, amount: Int, total: Long) {
		// Only a bet from the seat at the playing index stops the turn timer.
		if (seat == table.getPlayingIndex()) {
			sidebar.timerDrawable.cancel()
		}
	}

	override fun onTableUpdated(table: TablePlayer) {
		val drawable = sidebar.itemDrawables
		// The playing seat is always highlighted. The timer starts only if a turn is pending, and
		// then it runs from the request's timestamp to the table's turn end.
		val playerIndex = table.playingIndex
		val active = drawable[playerIndex] as CachedBlinkDrawable
		active.setHighlighted(true)
		val betRequest = table.turnHandler.pendingTurn
		if (betRequest != null) {
			val start = betRequest.timestamp
			val end = table.turnEnd
			sidebar.timerDrawable.startUntil(start, end)
			TableSidebarView.updateHighlight(table)
		}
	}

	override fun onSeatAllIn(table: TablePlayer, seat: Int) {
		sidebar.refreshText(table)
		sidebar.refreshItems(table)
	}

	override fun onPotsChanged(table: TablePlayer, players: IntArray) {
		sidebar.refreshText(table)
		sidebar.refreshItems(table)
	}

	override fun onSeatJoined(table: TablePlayer, seat: Int) {
		val drawable = sidebar.itemDrawables[seat] as CachedBlinkDrawable
		drawable.setVisibleWithBlink(false)
	}

	override fun onHoleCardsChanged(table: TablePlayer, seat: Int, cards: ByteArray) {
		// Hole cards stop the timer only in stage 5, and only for the turn seat.
		if (table.getStage().toInt() == 5 && seat == table.turnSeat) {
			sidebar.timerDrawable.cancel()
		}
	}

	override fun onRoundEnded(table: TablePlayer) {
		// With seatMask -1, the playing seat's item blinks and is highlighted only if it holds the
		// turn. The frame becomes the shared table shape in the view's current drawable state. Any
		// other mask only rebinds the table.
		if (table.seatMask != -1) {
			sidebar.table = table
		} else {
			val drawable = sidebar.itemDrawables
			val active = drawable[table.playingIndex] as CachedBlinkDrawable
			active.setVisibleWithBlink(true)
			active.setBlinkEnabled(true)
			active.setHighlighted(table.playingIndex == table.turnSeat)
			val shape = sidebar.sharedState.getTableShape(sidebar.getContext(), true)
			shape.state = sidebar.getDrawableState()
			sidebar.frameDrawable = shape
			sidebar.invalidate()
		}
	}

	override fun onShowdown(table: TablePlayer) {
		sidebar.table = table
	}

	override fun onSeatTimeout(table: TablePlayer, seat: Int) {
		val drawable = sidebar.itemDrawables[seat] as CachedBlinkDrawable
		drawable.setVisibleWithBlink(false)
	}

	override fun onSeatFolded(table: TablePlayer, seat: Int) {
		val drawable = sidebar.itemDrawables[seat] as CachedBlinkDrawable
		val player = table.getSeatOpt(seat)
		// A folded seat with no player is hidden, while a seated folder stays visible without
		// blinking. Either way the timer stops and the frame takes the other table shape.
		if (player == null) {
			drawable.setVisibleWithBlink(false)
		} else {
			drawable.setBlinkEnabled(false)
		}
		sidebar.timerDrawable.cancel()
		sidebar.frameDrawable = sidebar.sharedState.getTableShape(sidebar.getContext(), false)
		sidebar.frameDrawable!!.state = sidebar.getDrawableState()
		sidebar.refreshText(table)
		sidebar.refreshOutVisibility(table)
	}

	override fun onSeatDataChanged(table: TablePlayer, seat: Int, state: Int, player: PlayerState?) {
		if (table.playingIndex == seat) {
			sidebar.refreshText(table)
			sidebar.refreshOutVisibility(table)
			// For the playing seat, state 7 starts the timer from the session's map state if it
			// has one. Any other state stops the timer unless the seat state is 5.
			if (state == 7) {
				val mapState = (table as PlayerSession).mapState
				if (mapState != null) {
					sidebar.timerDrawable.startUntil(mapState.startTimeMillis, mapState.endTimeMillis)
				}
			} else if (table.getSeatState() != 5) {
				sidebar.timerDrawable.cancel()
			}
		}
		// Outside play the timer also stops, except in seat state 5.
		if (!table.isPlaying && table.getSeatState() != 5) {
			sidebar.timerDrawable.cancel()
		}
		val drawable = sidebar.itemDrawables[seat] as CachedBlinkDrawable
		// Only states 0, 3 and 7 keep the item visible, so state 5 hides it.
		drawable.setVisibleWithBlink(state == 0 || state == 3 || state == 7)
	}

	override fun onTurnChanged(table: TablePlayer, previous: Int, current: Int, timeout: Int) {
		// -1 means no seat, so a turn moving from -1 to 2 only highlights seat 2.
		if (previous != -1) {
			val drawable = sidebar.itemDrawables[previous] as CachedBlinkDrawable
			drawable.setHighlighted(false)
		}
		if (current != -1) {
			val drawable = sidebar.itemDrawables[current] as CachedBlinkDrawable
			drawable.setHighlighted(true)
		}
	}

	override fun onTimeChanged(table: PlayerSession, remaining: Long) {
		sidebar.selectDrawable.startCountdown(remaining)
	}

	override fun onTurnStarted(table: TablePlayer) {
		sidebar.table = table
	}

	override fun onSeatChanged(table: TablePlayer, seatState: Int) {
		// Seat state 8 clears the sidebar, which detaches this listener, but only while a table is
		// bound.
		if (seatState == 8) {
			if (sidebar.table != null) {
				sidebar.clearTable()
			}
		} else if (seatState == 0) {
			sidebar.table = table
		} else if (seatState == 5) {
			// Seat state 5 expects a PlayerSession whose location is TimedAlert.
			// When the login is inactive, the timer counts from now until it expires.
			val runningTable = table as PlayerSession
			// An unselected login runs the timer from now to the alert's expiry. A selected one
			// leaves the timer untouched.
			if (!runningTable.loginState.selected) {
				val alert = runningTable.location as TimedAlert
				val end = alert.expiresAt
				sidebar.timerDrawable.startUntil(System.currentTimeMillis(), end)
			}
		} else if (seatState == 6 || seatState == 7) {
			sidebar.timerDrawable.cancel()
		}
	}
}
