/*
 * Turns a finished hand's winning hands into a styled result line, a short summary and a list of
 * card bytes to highlight, and writes all three back into the HandResult. describe reads the type
 * and base-13 value of the first hand. It lets a subclass append the hand phrase and return a
 * summary, then lets the subclass insert the winner or split-pot prefix in front of that phrase.
 * Subclasses supply all wording through the abstract methods and share the three color fields set
 * at construction.
 */
package com.fenbeza.ui;

import android.content.res.Resources;

import com.fenbeza.platform.R;

/**
 * describe calls a hand-type method first and writeWinner or writeSplitWinners last, so the last
 * two must insert at the front of text that is already built.
 */
public abstract class HandDescriber2
{
    /**
     * Passed to setForegroundColor before uncolored pieces of text; it is always -1.
     */
    final int unsetId;
    final int grayColor;
    final int highlightColor;


    HandDescriber2(Resources resources)
    {
        unsetId = -1;
        // Both colors are read once here and used by every subclass method.
        grayColor = resources.getColor(R.color.showdown_gray);
        highlightColor = resources.getColor(R.color.orange_highlighted);
    }


    /**
     * Builds the description of the hand result, stores it together with the summary and the
     * highlighted cards in the given {@link HandResult} and returns it.
     */
    public CharSequence describe(HandResult hand)
    {
        // Indexed by a hand's seat field to find the winner's name.
        final PlayerState[] players = hand.table.getSeats();
        // Index 0 is taken as the best hand and every tie check compares against it, so the array
        // must not be empty.
        final PlayerHand[] winningHands = hand.hands;

        final StyledTextBuilder2 sp = new StyledTextBuilder2();
        final byte handType = winningHands[0].type;
        final int handValue = winningHands[0].value;
        // Set when another hand of the same type shares the main ranks, so the kicker decides
        // between them; reused later for the split-pot amount check.
        boolean kickerSet = false;
        int winners = 1;

        // Check whether another hand of the same type shares the main ranks
        for (int i = 1; i < winningHands.length; ++i)
        {
            if (winningHands[i].type != winningHands[0].type)
                continue;

            boolean doBreak = false;
            switch (winningHands[i].type)
            {
                // PAIR, TWO PAIR, TRIPS and QUADS all want to check if their kickers are the same
                case 1: // pair
                    // A pair value holds four base-13 digits, so dividing by 2197 (13^3) keeps
                    // only the pair rank. For example, pair 5 with kickers 9, 7, 3 is
                    // 5*2197+9*169+7*13+3 = 12600, and 12600/2197 = 5.
                    if (handValue / 2197 == winningHands[i].value / 2197)
                    {
                        kickerSet = true;
                        doBreak = true;
                    }
                    break;

                case 3: // three of a kind
                    // Dividing by 169 (13^2) drops the two kicker digits and leaves the trips
                    // rank.
                    if (handValue / 169 == winningHands[i].value / 169)
                    {
                        kickerSet = true;
                        doBreak = true;
                    }
                    break;

                case 2: // two pair
                    // For two pair value / 13 drops the kicker digit and leaves both pair ranks.
                    if (handValue / 13 == winningHands[i].value / 13)
                    {
                        kickerSet = true;
                        doBreak = true;
                    }
                    break;

                case 7: // four of a kind
                    // Dividing by 13 drops the single kicker digit and leaves the quads rank.
                    if (handValue / 13 == winningHands[i].value / 13)
                    {
                        kickerSet = true;
                        doBreak = true;
                    }
                    break;
            }
            // Stop at the first match, because one shared main rank is enough to mention kickers.
            if (doBreak)
            {
                break;
            }
        }

        // build the highlighted cards, this is interesting because in quads we need to append the
        // kicker card
        final byte highlightedCardBuff[] = new byte[20];
        // The 20-byte buffer holds the five winning cards, quads kicker cards and new cards from
        // tied hands; this count is its used length.
        int highlightedCardCount = 0;

        // initialize with winning hand
        if (winningHands[0].cards != null)
            for (int i = 0; i < 5; ++i)
                highlightedCardBuff[highlightedCardCount++] = winningHands[0].cards[i];

        // Each hand-type method appends its phrase to sp and returns the summary; an unknown type
        // gives an empty summary. For two pair, tens over fours with kicker 8 is 10*169+4*13+8 =
        // 1750, so top = 1750/169 = 10, bottom = (1750-1690)/13 = 4 and kicker = 1750%13 = 8.
        hand.summary = switch(handType) {
            case 9 ->
                    royalFlush(sp);
            case 8 ->
                    straightFlush(sp, handValue);
            case 7 ->
                    fourOfAKind(sp, kickerSet, (byte) (handValue / 13), (byte) (handValue % 13));
            case 6 ->
                    fullHouse(sp, (byte) (handValue / 13), (byte) (handValue % 13));
            case 5 ->
                    flush(sp, (byte) (handValue / 28561));
            case 4 ->
                    straight(sp, (byte) handValue);
            case 3 ->
                    threeOfAKind(sp, (byte) (handValue / 169), kickerSet, (byte) ((handValue - (byte) (handValue / 169) * 13 * 13) / 13));
            case 2 ->
                    twoPair(sp, (byte) (handValue / 169),
                            (byte) ((handValue - (byte) (handValue / 169) * 13 * 13) / 13),
                            kickerSet,
                            (byte) (handValue % 13));
            // The pair's kicker is the next digit: with 12600, (12600-5*2197)/169 = 1615/169 = 9.
            case 1 ->
                    pair(sp, (byte) (handValue / 2197),
                            kickerSet,
                            (byte) ((handValue - (byte) (handValue / 2197) * 13 * 13 * 13) / 169));
            case 0 ->
                    highCard(sp, (byte) (handValue / 28561));
            default -> "";
        };

        // Only for quads whose rank is shared by another hand: each winning card whose value mod
        // 13 equals the kicker digit is appended again after the five.
        if (handType == 7 && kickerSet)
        {
            // Add the kicker card to the highlighted cards
            for (int c = 0; c < 5; ++c)
                if ((hand.hands[0].cards[c] % 13) == (handValue % 13))
                    highlightedCardBuff[highlightedCardCount++] = hand.hands[0].cards[c];
        }

        // Count the winners and add any new cards to the highlighted cards for split pots
        for (int handsIter = 1; handsIter < winningHands.length; handsIter++)
        {
            // A tie needs the same type and the same full value, so kickers count here, even
            // though kickerSet compared only the main ranks.
            if (winningHands[handsIter].type == handType &&
                winningHands[handsIter].value == handValue)
            {
                ++winners;
                if (winningHands[handsIter].cards != null)
                {
                    // The labelled continue skips cards already in the buffer, so shared cards are
                    // listed once.
                    loop:  for (int c = 0; c < 5; ++c)
                    {
                        for (int higlightedCardCounter = 0; higlightedCardCounter < highlightedCardCount; higlightedCardCounter++)
                            if (winningHands[handsIter].cards[c] == highlightedCardBuff[higlightedCardCounter])
                                continue loop;

                        highlightedCardBuff[highlightedCardCount++] = winningHands[handsIter].cards[c];
                    }
                }
            }
        }

        if (winners == 1)
        {
            // one winner
            String player = players[winningHands[0].seat].playerName;

            // If the hand-type method returned an empty summary, the text from appendWinsText is
            // used instead.
            if (hand.summary.length() == 0)
            {
                hand.summary = appendWinsText(player);
            }

            // roomName is passed as handDesc, and the amount is the first hand's own.
            writeWinner(sp, player, hand.roomName, winningHands[0].amount);
        }
        else
        {
            // split pot
            kickerSet = true;
            // kickerSet now means that each of the first winners entries has the same amount as
            // entry 0.
            for (int h = 1; h < winners; ++h)
            {
                if (winningHands[0].amount != winningHands[h].amount)
                {
                    kickerSet = false;
                    break;
                }
            }

            final String player = countWinnersText((byte) winners);

            if (hand.summary.length() == 0)
            {
                hand.summary = player;
            }

            // When the amounts differ, 0 is passed so that the subclass can leave out a per-player
            // amount.
            writeSplitWinners(sp, player, hand.roomName, kickerSet ? winningHands[0].amount : 0);
        }

        // Only the used part of the buffer is copied, so highlightedCards has no unused trailing
        // slots.
        final byte[] cardArray = new byte[highlightedCardCount];
        System.arraycopy(highlightedCardBuff, 0, cardArray, 0, highlightedCardCount);
        // The same text is stored and returned.
        hand.description = sp.text;
        hand.highlightedCards = cardArray;
        return sp.text;
    }


    abstract String appendWinsText(String players);


    abstract String countWinnersText(byte winnerCount);


    abstract String royalFlush(StyledTextBuilder2 sp);


    abstract void writeWinner(StyledTextBuilder2 sp, String player, String handDesc, final long amount);


    abstract void writeSplitWinners(StyledTextBuilder2 sp, String players, String handDesc, final long amount);


    abstract String highCard(StyledTextBuilder2 sp, byte topRank);


    abstract String pair(StyledTextBuilder2 sp, byte topRank, boolean kickersSet, byte kicker1);


    abstract String twoPair(
            StyledTextBuilder2 sp, byte topRank, byte bottomRank, boolean kickerSet, byte kicker);


    abstract String threeOfAKind(StyledTextBuilder2 sp, byte topRank, boolean kickersSet, byte kicker1);


    abstract String straight(StyledTextBuilder2 sp, byte topRank);


    abstract String flush(StyledTextBuilder2 sp, byte topRank);


    abstract String fullHouse(StyledTextBuilder2 sp, byte topRank, byte bottomRank);


    abstract String fourOfAKind(StyledTextBuilder2 sp, boolean kickerSet, byte topRank, byte kicker);


    abstract String straightFlush(StyledTextBuilder2 sp, int topRank);
}
