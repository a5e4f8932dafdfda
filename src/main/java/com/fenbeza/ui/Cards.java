/*
 * Turns card bytes into text. A byte from 0 through 51 encodes a rank as its value mod 13 and a
 * suit as its value divided by 13, while 53 and 54 are marker values. cardsToString builds a
 * compact label and formatCards a bracketed, space-separated list. The predicates and
 * newUnknownCards use the same encoding.
 */
package com.fenbeza.ui;

import java.util.Arrays;

public final class Cards {

    /**
     * Indexed by card % 13, so index 0 is the deuce and index 12 the ace.
     */
    private static final String[] ranks = new String[]{"2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A"};
    /**
     * Indexed by card / 13, which gives four suits of 13 cards each.
     */
    private static final String[] suits = new String[]{"\u2660", "\u2663", "\u2666", "\u2665"};

    public static final String rankName(byte card) {
        return Cards.rankLabel(card, false);
    }

    // In the compact form the ten is written as "T"
    private static String rankLabel(byte card, boolean compact) {
        // Card 21 gives 21 % 13 = 8, the "10" slot, so the compact form writes "T" instead.
        if (compact && card % '\r' == 8) {
            return "T";
        }
        return ranks[card % '\r'];
    }

    public static final String cardsToString(byte[] cards) {
        byte[] cardArray;
        StringBuilder builder = new StringBuilder();
        // Only a two-card hand gets suit symbols; cards 21 and 34 both give rank "T", with suits 1
        // and 2. Any other length prints ranks alone, so cards 0, 13 and 26 give "222".
        if (cards.length == 2) {
            cardArray = cards;
            int count = cards.length;
            for (int i = 0; i < count; ++i) {
                StringBuilder target = builder;
                String rank = Cards.rankLabel(cardArray[i], true);
                // Only values 0 through 51 get a suit symbol.
                String suit = cardArray[i] >= 0 && cardArray[i] < 52 ? suits[cardArray[i] / '\r'] : "";
                target.append(rank).append(suit);
            }
        } else {
            cardArray = cards;
            int count = cards.length;
            for (int i = 0; i < count; ++i) {
                builder.append(Cards.rankLabel(cardArray[i], true));
            }
        }
        return builder.toString();
    }

    // 54 is an unknown card, 53 a card shown from its back
    public static final String formatCards(byte[] cards) {
        StringBuilder result;
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        byte[] cardArray = cards;
        int count = cards.length;
        for (int i = 0; i < count; ++i) {
            String label;
            byte card = cardArray[i];
            if (card == 54) {
                label = "\u25a1";
            } else if (card == 53) {
                label = "\u25a9";
            } else if (card < 52 && card >= 0) {
                StringBuilder cardBuilder = new StringBuilder();
                cardBuilder.append(ranks[card % '\r']).append(suits[card / '\r']);
                label = cardBuilder.toString();
            } else {
                throw new IllegalArgumentException("Invalid " + card);
            }
            builder.append(label).append(" ");
        }
        StringBuilder trimmed = result = builder;
        // Removes the trailing space after the last card before the closing bracket, so the result
        // ends in the last label directly followed by "]".
        trimmed.replace(result.length() - 1, builder.length(), "");
        trimmed.append("]");
        return result.toString();
    }

    public static final boolean isKnown(byte card) {
        // Only 54 counts as unknown here, so the back marker 53 is reported as known.
        return card != 54;
    }

    public static final boolean isBack(byte card) {
        return card == 53;
    }

    public static final boolean isUnknown(byte card) {
        return card == 54;
    }

    public static final boolean isValid(byte card) {
        // Accepts 0 through 51.
        return card >= 0 && card < 52;
    }

    public static final byte[] newUnknownCards(boolean fourCards) {
        // Two slots, or four when fourCards is set, each holding the unknown marker 54.
        byte[] cards = new byte[fourCards ? 4 : 2];
        Arrays.fill(cards, (byte) 54);
        return cards;
    }
}
