/*
 * Drives the five board-card views of a table. updateCards returns known cards to rest and sets
 * their highlighting, animateDeal slides all five off to the right while fading them, and clear
 * marks every card unknown. CardsHideEndListener finishes the slide. startTimer looks up the sound
 * host through the table's game once, then plays a sound.
 */
package com.fenbeza.ui;

import com.fenbeza.view.CardView;
import com.fenbeza.view.table.TableView;

public final class CardsAnimator {
    private final TableView table;
    public final CardView[] cards;
    private SmsSoundReceiver timer;

    public final void updateCards(byte[] updatedCards) {
        CardView[] targets = this.cards;

        for (CardView cardView : targets) {
            // Only cards with a known value return to their rest position; unknown ones keep any
            // offset, rotation or opacity.
            if (Cards.isKnown(cardView.card)) {
                AlphaUtils.setAlpha(cardView, 1f);
                AlphaUtils.setTranslationY(cardView, 0f);
                AlphaUtils.setTranslationX(cardView, 0f);
                AlphaUtils.setRotation(cardView, 0f);
            }

            // Cards named in updatedCards are drawn unhighlighted, and every other card
            // highlighted.
            if (ArrayUtils.contains(updatedCards, cardView.card)) {
                cardView.setHighlighted(false);
            } else {
                cardView.setHighlighted(true);
            }
        }
    }

    public final void animateDeal() {
        AnimatorSet flop = new AnimatorSet();

        // The target x is one card width past the fifth card's right edge, and each card moves by
        // the gap from its own left. For example, right 500 and width 80 give 580, so a card at
        // left 100 moves 480.
        int shift = cards[4].getRight() + cards[4].getWidth();

        flop.playTogether(
                PropertyAnimator.ofFloat(cards[0], "translationX", new float[]{0f, shift - cards[0].getLeft()}),
                PropertyAnimator.ofFloat(cards[0], "alpha", new float[]{1f, 0f}),
                PropertyAnimator.ofFloat(cards[1], "translationX", new float[]{0f, shift - cards[1].getLeft()}),
                PropertyAnimator.ofFloat(cards[1], "alpha", new float[]{1f, 0f}),
                PropertyAnimator.ofFloat(cards[2], "translationX", new float[]{0f, shift - cards[2].getLeft()}),
                PropertyAnimator.ofFloat(cards[2], "alpha", new float[]{1f, 0f}),
                PropertyAnimator.ofFloat(cards[3], "translationX", new float[]{0f, shift - cards[3].getLeft()}),
                PropertyAnimator.ofFloat(cards[3], "alpha", new float[]{1f, 0f}),
                PropertyAnimator.ofFloat(cards[4], "translationX", new float[]{0f, shift - cards[4].getLeft()}),
                (PropertyAnimator.ofFloat(cards[4], "alpha", new float[]{1f, 0f}))
        );

        flop.addListener(new CardsHideEndListener(this));

        flop.setDuration(700L).start();
    }

    final void startTimer() {
        // The sound host is cached after the first lookup. With no game yet nothing plays, and the
        // lookup is tried again on the next call.
        if (this.timer == null) {
            TablePlayer game = this.table.game;

            if (game == null) {
                return;
            }

            ScreenEngine playManager = game.getGameHost();
            this.timer = playManager.environment.getHost();
        }

        this.timer.playSound(5);
    }

    /** Plays the board-card sound once new board cards are shown. */
    public final void refresh() {
        startTimer();
    }

    /** The same as updateCards. */
    public final void highlight(byte[] highlightedCards) {
        updateCards(highlightedCards);
    }

    /** Takes every board card off the table: each shows the unknown marker 54, which draws nothing. */
    public final void clear() {
        for (CardView cardView : this.cards) {
            cardView.setCard((byte) 54);
        }
    }

    /** The same as clear. */
    public final void reset() {
        clear();
    }

    public CardsAnimator(TableView table, CardView[] cards) {
        this.table = table;
        this.cards = cards;
    }
}
