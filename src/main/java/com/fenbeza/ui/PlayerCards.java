package com.fenbeza.ui;

import com.fenbeza.view.CardView;
import com.fenbeza.view.table.PlayerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hole-card views for one player, each with a fixed back and open angle taken from the table metrics.
 */
public final class PlayerCards implements Iterable<CardView> {
    public final List<CardView> cards = new ArrayList<>();
    private final PlayerView player;
    private final float[] backAngles;
    private final float[] openAngles;

    public final PlayerView getPlayer() {
        return this.player;
    }

    public final float getBackAngle(int index) {
        return this.backAngles[index];
    }

    public final float getOpenAngle(int index) {
        return this.openAngles[index];
    }

    public final float[] getOpenAngles() {
        return this.openAngles;
    }

    public final int size() {
        return this.cards.size();
    }

    public final CardView getCard(int index) {
        return this.cards.get(index);
    }

    @Override
    public Iterator<CardView> iterator() {
        return this.cards.iterator();
    }

    /**
     * updatedCards must be non-empty, because its first value picks the mode. An unknown value
     * resets all cards. A back value sets every view to 53 using backAngles. Otherwise updatedCards must
     * not be longer than cards, and views beyond its length keep their old cards.
     */
    public final void updateCards(
            byte[] updatedCards
    ) {
        if (Cards.isUnknown(updatedCards[0])) {
            resetCards();
        } else if (Cards.isBack(updatedCards[0])) {
            for (int i = 0; i < this.cards.size(); ++i) {
                CardView view = this.cards.get(i);
                view.setCard((byte) 53);
                ViewTransforms.apply(view, 1f, 1f, this.backAngles[i], 1f);
            }
        } else {
            for (int i = 0; i < updatedCards.length; ++i) {
                CardView view = this.cards.get(i);
                view.setCard(updatedCards[i]);
                ViewTransforms.apply(view, 1f, 1f, this.openAngles[i], 1f);
            }
        }
    }

    /**
     * Sets each card to 54 and resets its view transforms.
     */
    public final void resetCards() {
        for (CardView view : this.cards) {
            view.setCard((byte) 54);
            ViewUtils2.resetViewTransform(view);
        }
    }

    /**
     * Dims every card to 30% opacity. undimCards restores it.
     */
    public final void dimCards() {
        for (CardView view : this.cards) {
            AlphaUtils.setAlpha(view, 0.3f);
        }
    }

    public final void undimCards() {
        for (CardView view : this.cards) {
            AlphaUtils.setAlpha(view, 1f);
        }
    }

    public PlayerCards(
            PlayerView player,
            TableMetrics offsets,
            CardView... cards
    ) {
        this.player = player;

        cards[0].getResources();

        boolean isLeftPlayer = player.isLeft();
        // Exactly four cards select wideOffsets on either side. Otherwise left players use
        // offsetsTop and the rest use offsetsBottom.
        boolean wideCards = (cards.length == 4);

        int[] playerOffsets;

        if (wideCards) {
            playerOffsets = offsets.offsets;
        } else if (isLeftPlayer) {
            playerOffsets = offsets.offsetsTop;
        } else {
            playerOffsets = offsets.offsetsBottom;
        }

        this.backAngles = new float[cards.length];
        this.openAngles = new float[cards.length];

        // The offsets are interleaved back,open angle pairs, so at least twice cards.length entries
        // are needed. For example, {10, 4, 30, 4} gives backAngles {10, 30} and openAngles {4, 4}.
        for (int i = 0; i < cards.length; ++i) {
            this.backAngles[i] = (float) playerOffsets[i * 2];
            this.openAngles[i] = (float) playerOffsets[i * 2 + 1];
            cards[i].setCardId(offsets.index);
            this.cards.add(cards[i]);
        }
    }

}
