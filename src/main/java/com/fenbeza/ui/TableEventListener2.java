/*
 * Turns table and seat events into updates of one TableView: it queues actions on PlayerView
 * seats, adds chip transitions to the bets holder, deals cards through the table animator and
 * animates the community cards. Seats are reached by indexing tableView.players with the event's
 * seat number, so callers must pass indices inside that array. Most handlers do nothing while
 * TableView.isBusy is true; onRoundEnded, onSeatFolded, the three community-card handlers and
 * onShowdown run regardless. Deferred work goes through small helper objects that read tableView
 * back through this listener.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;
import com.fenbeza.view.ActionsOverlayLayout;
import com.fenbeza.view.ChipsView;
import com.fenbeza.view.CardView;
import com.fenbeza.view.table.PlayerView;
import com.fenbeza.view.table.TableView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import java.util.Optional;

public final class TableEventListener2 extends tableListener {
    /**
     * Package-visible so that the helper runnables and callbacks can reach it through their owner
     * reference.
     */
    final TableView tableView;

    public TableEventListener2(TableView tableView) {
        super();
        this.tableView = tableView;
    }

    @Override
    public final void onSlotTimeChanged(PlayerSession session, int action, long resultStack) {
        if (!TableView.isBusy(tableView)) {
            // The action argument serves as the seat index; the new stack value is carried by a
            // BountyUpdateAction queued on that seat.
            tableView.players[action].addAction(new BountyUpdateAction(tableView.players[action], resultStack));
        }
    }

    @Override
    public final void onSeatJoined(TablePlayer table, int seat) {
        if (!TableView.isBusy(tableView)) {
            // The seat must have a state here, because an empty seat throws IllegalStateException;
            // the state is copied unless it is a shared constant before it reaches the view.
            tableView.players[seat].setState(PlayerState.copyIfNotConstant(table.getSeatOpt(seat).orElseThrow(IllegalStateException::new)), true);
        }
    }

    @Override
    public final void onRoundEnded(TablePlayer table) {
        // There is no busy check; the whole-table refresh waits for the animation chain through
        // whenReady instead of running at once.
        TableView.getAnimationChain(tableView).whenReady(new RefreshRunnable3(this));
    }

    @Override
    public final void onSeatStateChanged(int seat, int flag) {
        if (!TableView.isBusy(tableView)) {
            PlayerView playerView = tableView.players[seat];
            // The update carries the flag plus the seat's current note colour and whether the note
            // has text, so the view's state and its note must both be set.
            playerView.addAction(new AvatarUpdateAction(playerView, flag, playerView.state.note.color, playerView.state.note.hasText()));
        }
    }

    @Override
    public final void onPlayerNoteChanged(int seat, PlayerNote note) {
        if (!TableView.isBusy(tableView)) {
            PlayerView playerView = tableView.players[seat];
            // SITTING_OUT, SKIPPED and WAITING are shared constants compared by identity. Writing
            // the note into them would change it for every seat holding the same instance, so
            // those seats ignore note changes. Otherwise the note is stored and the avatar is
            // refreshed with the state's own timeout.
            if (playerView.state != PlayerState.SITTING_OUT && playerView.state != PlayerState.SKIPPED && playerView.state != PlayerState.WAITING) {
                playerView.state.note = note;
                playerView.addAction(new AvatarUpdateAction(playerView, playerView.state.getTimeout(), playerView.state.note.color, playerView.state.note.hasText()));
            }
        }
    }

    @Override
    public final void onSeatTimeout(TablePlayer table, int tableState) {
        if (!TableView.isBusy(tableView)) {
            // tableState is used as the seat index. The seat shows WAITING if the table is playing
            // or its key has a primary, and SITTING_OUT otherwise; in both cases its overlay
            // messages are then hidden.
            if (table.isPlaying() || table.tableKey.hasPrimary()) {
                tableView.players[tableState].setState(PlayerState.WAITING, true);
            } else {
                tableView.players[tableState].setState(PlayerState.SITTING_OUT, true);
            }

            tableView.actionsOverlayLayout.hideMessagesOf(tableState);
        }
    }

    @Override
    public final void onSeatFolded(TablePlayer table, int seat) {
        tableView.hideWaitingText();
        // With a primary key, only the given seat is touched, and only when it has no state, which
        // turns it to WAITING.
        if (!table.tableKey.hasPrimary()) {
            // Without a primary key, every seat from 0 to maxSeats - 1 is rescanned: an empty seat
            // becomes SITTING_OUT, a SKIPPED seat is set to SKIPPED, and any other state is left
            // as shown. players must hold at least maxSeats views.
            for (int i = 0; i < table.maxSeats; i++) {
                Optional<PlayerState> opState = table.getSeatOpt(i);
                if (!opState.isPresent()) {
                    tableView.players[i].setState(PlayerState.SITTING_OUT, true);
                } else if (opState.get() == PlayerState.SKIPPED) {
                    tableView.players[i].setState(PlayerState.SKIPPED, true);
                }
            }
        } else if (!table.getSeatOpt(seat).isPresent()) {
            tableView.players[seat].setState(PlayerState.WAITING, true);
        }

    }

    @Override
    public final void onTurnChanged(TablePlayer table, int oldSeat, int newSeat, int turnTime) {
        if (!TableView.isBusy(tableView)) {
            // -1 means there is no previous seat. The old seat's timer is reset only if it still
            // has a state, and StateTimerCallback picks 0 or -1 from its status.
            if (oldSeat != -1) {
                table.getSeatOpt(oldSeat).ifPresent(new StateTimerCallback(this, oldSeat));
            }

            // A negative new seat skips the timer. A positive turnTime such as 15 is set as is,
            // and 0 or less sets -1.
            if (newSeat >= 0) {
                PlayerView playerView = tableView.players[newSeat];
                if (turnTime > 0) {
                    playerView.timer.setTime(turnTime);
                } else {
                    playerView.timer.setTime(-1);
                }
            }

            // setSector receives newSeat even when it is negative.
            tableView.sectors.setSector(newSeat);
        }
    }

    @Override
    public final void onTurnStarted(TablePlayer table) {
        if (!TableView.isBusy(tableView)) {
            TableView.refreshTable(tableView, true);
        }
    }

    @Override
    public final void onSeatWaiting(TablePlayer table) {
        if (!TableView.isBusy(tableView)) {
            TableView.reset(tableView);
        }
    }

    @Override
    public final void onListsChanged(PlayerSession session, int[] skipIndices, final long[] skipAmounts) {
        if (!TableView.isBusy(tableView)) {
            PlayerView v;
            int i;
            // skipIndices and skipAmounts are parallel arrays, so skipAmounts needs at least as
            // many entries. With indices {2, 5} and amounts {100, 50}, seat 2 gets a 100 deduction
            // and seat 5 a 50 one; both arrays then drive a single ChipSetTransition together with
            // the session's total chips.
            for (i = 0; i < skipIndices.length; i++) {
                v = tableView.players[skipIndices[i]];
                v.addAction(new DeductStackAction(v, skipAmounts[i]));
            }

            PotChipsHolder betChipsView = TableView.getBets(tableView);
            betChipsView.addTransition(new ChipSetTransition(betChipsView, skipIndices, skipAmounts, session.getTotalChips()));
        }
    }

    @Override
    public final void onSeatAllIn(TablePlayer table, int actionIndex) {
        int count;
        if (!TableView.isBusy(tableView)) {
            tableView.hideWaitingText();
            // The table display is rebuilt from scratch: the dealer marker moves to actionIndex,
            // and queued card tasks are dropped before the seats are redrawn.
            tableView.dealer.setSeat(actionIndex);
            TableView.getTableAnimator(tableView).clear();
            PlayerView[] tablePlayers = TableView.getPlayers(tableView);
            count = tablePlayers.length;

            // Each view is first reset by onTurnStarted and then matched by its displaySeat: a
            // seat with a state gets a copy through PlayerStateCallback, and an empty seat is only
            // refreshed through ShowPlayerRunnable.
            for (int i = 0; i < count; i++) {
                PlayerView persistantPlayerView = tablePlayers[i];
                persistantPlayerView.onTurnStarted();
                table.getSeatOpt(persistantPlayerView.displaySeat).ifPresentOrElse(
                        new PlayerStateCallback(persistantPlayerView),
                        new ShowPlayerRunnable(this, persistantPlayerView));
            }

            PotChipsHolder bets = TableView.getBets(tableView);
            // The pot shows 0, every bet chip stack is reset, and the showdown text and community
            // cards are cleared.
            bets.potView.setValue(0L);
            ChipsView[] chips = bets.chips;
            count = chips.length;

            for (int j = 0; j < count; j++) {
                ChipsView chip = chips[j];
                chip.reset();
            }

            TableView.getShowdownText(tableView).hide();
            TableView.getCommunityCards(tableView).clear();
        }
    }

    @Override
    public final void onActionBytesChanged(byte[] actionBytes) {
        // There is no busy check. The first three bytes go to community cards 0 to 2, so
        // actionBytes needs at least three entries.
        CardsAnimator animator = TableView.getCommunityCards(tableView);
        animator.cards[0].setCard(actionBytes[0]);
        animator.cards[1].setCard(actionBytes[1]);
        animator.cards[2].setCard(actionBytes[2]);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator2[] animators = new Animator2[6];
        CardView card = animator.cards[0];
        // The six animators run together for 500 ms: every card fades in, cards 0 and 2 slide down
        // from -80 on Y, and card 1 slides up from +80.
        animators[0] = PropertyAnimator.ofFloat(card, "alpha", new float[]{0.0F, 1.0F});
        card = animator.cards[0];
        animators[1] = PropertyAnimator.ofFloat(card, "translationY", new float[]{-80.0F, 0.0F});
        card = animator.cards[1];
        animators[2] = PropertyAnimator.ofFloat(card, "alpha", new float[]{0.0F, 1.0F});
        card = animator.cards[1];
        animators[3] = PropertyAnimator.ofFloat(card, "translationY", new float[]{80.0F, 0.0F});
        card = animator.cards[2];
        animators[4] = PropertyAnimator.ofFloat(card, "alpha", new float[]{0.0F, 1.0F});
        card = animator.cards[2];
        animators[5] = PropertyAnimator.ofFloat(card, "translationY", new float[]{-80.0F, 0.0F});
        animatorSet.playTogether(animators);
        animatorSet.addListener(new CardsShowStartListener(animator));
        animatorSet.setDuration(500L).start();
        // refresh is called as soon as the set starts, without waiting for it to end.
        animator.refresh();
    }

    @Override
    public final void onStageChanged(byte stage) {
        CardsAnimator animator = TableView.getCommunityCards(tableView);
        // Only the fourth card (index 3) changes: it slides in from 80 on X and fades in over 500
        // ms.
        animator.cards[3].setCard(stage);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator2[] animators = new Animator2[2];
        CardView card = animator.cards[3];
        animators[0] = PropertyAnimator.ofFloat(card, "translationX", new float[]{80.0F, 0.0F});
        card = animator.cards[3];
        animators[1] = PropertyAnimator.ofFloat(card, "alpha", new float[]{0.0F, 1.0F});
        animatorSet.playTogether(animators);
        animatorSet.addListener(new CardsShowMidListener(animator));
        animatorSet.setDuration(500L).start();
        animator.refresh();
    }

    @Override
    public final void onTimeoutChanged(byte timeout) {
        CardsAnimator animator = TableView.getCommunityCards(tableView);
        animator.cards[4].setCard(timeout);
        // The fifth card (index 4) is given its start values before the set starts (transparent,
        // 80 to the right, turned 180 degrees), matching the animators' first values.
        AlphaUtils.setAlpha(animator.cards[4], 0.0F);
        AlphaUtils.setTranslationX(animator.cards[4], 80.0F);
        AlphaUtils.setRotation(animator.cards[4], 180.0F);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator2[] animators = new Animator2[3];
        CardView card = animator.cards[4];
        animators[0] = PropertyAnimator.ofFloat(card, "translationX", new float[]{80.0F, 0.0F});
        card = animator.cards[4];
        // Rotating from 180 to 360 leaves the card upright after a half turn while it slides and
        // fades in.
        animators[1] = PropertyAnimator.ofFloat(card, "rotation", new float[]{180.0F, 360.0F});
        card = animator.cards[4];
        animators[2] = PropertyAnimator.ofFloat(card, "alpha", new float[]{0.0F, 1.0F});
        animatorSet.playTogether(animators);
        animatorSet.addListener(new CardsShowEndListener(animator));
        animatorSet.setDuration(500L).start();
        animator.refresh();
    }

    @Override
    public final void onReset() {
        if (!TableView.isBusy(tableView)) {
            PotChipsHolder betChipsView = TableView.getBets(tableView);
            // A ChipCollectTransition on the bets holder is the only effect, and it is skipped
            // while the table is busy.
            betChipsView.addTransition(new ChipCollectTransition(betChipsView));
        }
    }

    @Override
    public final void onPotsChanged(TablePlayer table, int[] winners) {
        int[] sortedWinners = winners;
        if (!TableView.isBusy(tableView)) {
            TableView.getTableAnimator(tableView).clear();
            // A minBet of -1 keeps the winners in the order given.
            int minBet = table.minBet;
            if (minBet != -1) {
                // Rotate the seat order so it starts at the first seat after minBet
                int minWinnerIndex = -1;

                for (int i = 0; i < winners.length; i++) {
                    if (winners[i] > minBet) {
                        minWinnerIndex = i;
                        break;
                    }
                }

                if (minWinnerIndex == -1) {
                    minWinnerIndex = 0;
                }

                int[] realSortedWinners = new int[winners.length];

                // Example: with winners {1, 3, 5} and minBet 2, the first entry above 2 is 3 at
                // index 1, so the order becomes {3, 5, 1}. If no entry exceeds minBet, index 0 is
                // used and the order stays unchanged.
                for (int i = 0; i < realSortedWinners.length; i++) {
                    realSortedWinners[i] = winners[(minWinnerIndex + i) % realSortedWinners.length];
                }

                sortedWinners = realSortedWinners;
            }

            for (int displaySeat : sortedWinners) {
                PlayerView playerView = tableView.players[displaySeat];
                // Every listed seat must have a state, or IllegalStateException is thrown. Its
                // cards become a DealTask in the table animator's current default group, and a
                // CardsAction on the view shows them. The follow-up is PlayerHiddenTask only for a
                // four-card view whose state is the player's own; otherwise it is a no-op.
                byte[] targetValues = table.getSeatOpt(displaySeat).orElseThrow(IllegalStateException::new).cards;
                CardTaskQueue tableAnimator = playerView.table.getTableAnimator();
                PlayerCards playerCards = playerView.cards;
                Intrinsics.checkParameterIsNotNull(playerCards, "playerCards");
                Intrinsics.checkParameterIsNotNull(targetValues, "targetValues");
                DealTask task = new DealTask(tableAnimator.defaultGroup, playerCards, targetValues);
                ((Collection) tableAnimator.defaultGroup.tasks).add(task);
                Runnable onCardsShown = (playerView.fourCards && playerView.state.isSelf) ? new PlayerHiddenTask(playerView) : PackageNoOpRunnable.NO_OP;
                playerView.addAction(new CardsAction(playerView, targetValues, onCardsShown));
            }

            // Run the collected deal tasks and start a fresh group
            CardTaskQueue queue = TableView.getTableAnimator(tableView);
            // This is skipped when no task was added, for example with an empty winners array.
            // Replacing defaultGroup after enqueue keeps later DealTasks out of the group that is
            // already queued.
            if (!queue.defaultGroup.tasks.isEmpty()) {
                queue.enqueue(queue.defaultGroup);
                queue.defaultGroup = new DealGroup(queue);
            }
        }
    }

    @Override
    public final void onBetChanged(TablePlayer table, int actionIndex, int amount, final long totalValue) {
        boolean isOurTurn;
        if (!TableView.isBusy(tableView)) {
            byte currentStage = table.stage;
            PlayerView playerView = tableView.players[actionIndex];
            // At any stage other than 5, the seat flashes its status with the amount and whether
            // it is the table's playing index, and chips move only when totalValue is above 0. At
            // stage 5, only an amount of 1 has an effect, which is to call onTurnStarted on the
            // view.
            if (currentStage != 5) {
                isOurTurn = actionIndex == table.getPlayingIndex();
                playerView.addAction(new StatusFlashAction(playerView, amount, isOurTurn, totalValue));
                if (totalValue > 0L) {
                    PotChipsHolder betChipsView = TableView.getBets(tableView);
                    betChipsView.addTransition(new ChipMoveTransition(betChipsView, table.getTotalChips(), actionIndex, totalValue));
                }
            } else if (amount == 1) {
                playerView.onTurnStarted();
            }

        }
    }

    @Override
    public final void onDealt(TablePlayer table) {
        if (!TableView.isBusy(tableView)) {
            // Nothing happens unless the hand result has hands. Then the summary is shown, and any
            // highlighted cards are highlighted on the board and passed to every seat view.
            boolean immediate = table.timer.hands != null;
            if (immediate) {
                HandResult handResult = table.timer;
                TableView.getShowdownText(tableView).show(table.timer.summary);
                byte[] hlCards = handResult.highlightedCards;
                if (hlCards != null) {
                    CardsAnimator cardsAnimator = TableView.getCommunityCards(tableView);
                    cardsAnimator.highlight(hlCards);
                }

                List<Integer> winningSeats = new ArrayList<>();
                List<Long> winnings = new ArrayList<>();
                PlayerView persistantPlayerView;
                long win;
                PlayerView[] tablePlayers = TableView.getPlayers(tableView);
                int count = tablePlayers.length;

                for (int i = 0; i < count; i++) {
                    persistantPlayerView = tablePlayers[i];
                    if (hlCards != null) {
                        persistantPlayerView.updateCards(hlCards);
                    }
                    // Seats with an amount above 0 are collected into two parallel lists and get
                    // an ExtendedDelayAction; seats with 0 or less are skipped. With seat 2
                    // winning 300 and seat 4 winning 0, the lists become {2} and {300}.
                    win = handResult.getAmountForSeat(persistantPlayerView.displaySeat);
                    ChipFormatter.formatAmountWithSymbol(win, false);
                    if (win > 0L) {
                        winningSeats.add(persistantPlayerView.displaySeat);
                        winnings.add(win);
                        persistantPlayerView.addAction(new ExtendedDelayAction(persistantPlayerView, win));
                    }
                }

                PotChipsHolder betChipsView = TableView.getBets(tableView);
                // One transition moves chips to all winners at once, and it is added even when the
                // lists are empty.
                betChipsView.addTransition(new ChipDealTransition(betChipsView, winningSeats, winnings));
            }
        }
    }

    @Override
    public final void onSeatRebought(TablePlayer table, int displaySeat) {
        PlayerState seatState;
        PlayerView v;
        if (!TableView.isBusy(tableView)) {
            v = tableView.players[displaySeat];
            // An empty seat throws IllegalStateException; otherwise its ready flag is queued on
            // the view as a FlagAction.
            seatState = table.getSeatOpt(displaySeat).orElseThrow(IllegalStateException::new);
            v.addAction(new FlagAction(v, seatState.ready));
        }
    }

    @Override
    public final void onSeatDataChanged(TablePlayer table, int seat, int stateCode, PlayerState state) {
        new StringBuilder("onPlayerStateChanged: ").append(seat).append(" - ").append(stateCode);
        if (!TableView.isBusy(tableView)) {
            PlayerView playerView = tableView.players[seat];
            // A non-null state is copied unless it is a constant, then set on the view. With null,
            // the seat's overlay messages are hidden and the view is refreshed from the table
            // instead.
            if (state != null) {
                playerView.setState(PlayerState.copyIfNotConstant(state), true);
            } else {
                tableView.actionsOverlayLayout.hideMessagesOf(seat);
                TableView.refreshPlayer(tableView, playerView);
            }
        }
    }

    @Override
    public final void onHoleCardsChanged(TablePlayer table, int seat, byte[] cards) {
        // The seat at the table's playing index is skipped. A four-card view gets
        // SeatVisibilityTask as its follow-up after the cards show, and other views get a no-op.
        if (!TableView.isBusy(tableView) && seat != table.getPlayingIndex()) {
            PlayerView playerView = tableView.players[seat];
            Runnable onCardsShown = playerView.fourCards ? new SeatVisibilityTask(playerView) : PackageSilentRunnable.NO_OP;
            playerView.addAction(new CardGroupAction(playerView, cards, onCardsShown));
        }
    }

    @Override
    public final void onSeatBetChanged(int seat, long amount) {
        if (!TableView.isBusy(tableView)) {
            PlayerView playerView = tableView.players[seat];
            // The amount is queued on that seat as a DelayAction.
            playerView.addAction(new DelayAction(playerView, amount));
        }
    }

    /**
     * The own seat's place on the screen changed (move here). Runs even while busy. It drops
     * pending actions, lays the seats out again in the new rotation before the table is redrawn
     * and removes every overlay message.
     */
    @Override
    public final void onShowdown(TablePlayer table) {
        // There is no busy check. Pending actions are cleared before requestUpdate(false), and
        // then every entry of the overlay's messages is passed to a ShowViewConsumer bound to that
        // overlay.
        TableView.clearPendingActions(this.tableView);
        TableView.requestUpdate(this.tableView, false);
        ActionsOverlayLayout actionsOverlayLayout = this.tableView.actionsOverlayLayout;
        OptionalChain.from(actionsOverlayLayout.messages).forEach(new ShowViewConsumer(actionsOverlayLayout));
    }
}
