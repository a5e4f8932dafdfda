/*
 * Supplies the Russian wording for HandDescriber2. Each hand-type method sets gray for a
 * connective word and unsetId for a phrase, appends rank names from Cards.rankName to the end of
 * sp and returns a summary label from handNames. The two winner methods then insert the player
 * text, the room name and the formatted amount at the front of sp.
 */
package com.fenbeza.ui;

import android.content.res.Resources;

public final class RussianHandDescriber extends HandDescriber2
{
    /**
     * Indexed by hand type 0 to 9; the three-of-a-kind entry ends in a space because threeOfAKind
     * appends the rank name to it.
     */
    private static final String[] handNames = {"", "Пара", "Две пары", "Три ", "Стрит", "Флеш", "Фулл Хаус", "Каре", "Стрит Флеш", "Роял Флеш"};
    
    
    public RussianHandDescriber(Resources resources)
    {
        super(resources);
    }


    @Override
    final String royalFlush(StyledTextBuilder2 sp)
    {
        // Gray is set for the connective word, then unsetId for the phrase; the hand-type methods
        // that write a connective follow this order.
        sp.setForegroundColor(grayColor);
        sp.appendText(" с ");
        sp.setForegroundColor(unsetId);
        sp.appendText(" роял флешем");
        return handNames[9];
    }


    @Override
    final String straightFlush(StyledTextBuilder2 sp, int topRank)
    {
        sp.setForegroundColor(grayColor);
        sp.appendText(" со ");
        sp.setForegroundColor(unsetId);
        sp.appendText(" стрит флешем до ");
        // topRank arrives as an int and is narrowed to byte for Cards.rankName.
        sp.appendText(Cards.rankName((byte) topRank));
        return handNames[8];
    }


    @Override
    final String fourOfAKind(StyledTextBuilder2 sp, boolean kickerSet, byte topRank, byte kicker)
    {
        sp.setForegroundColor(grayColor);
        sp.appendText(" с ");
        sp.setForegroundColor(unsetId);
        sp.appendText(" четырьмя ");
        sp.appendText(Cards.rankName(topRank));
        return handNames[7];
    }


    @Override
    final String fullHouse(StyledTextBuilder2 sp, byte topRank, byte bottomRank)
    {
        sp.setForegroundColor(grayColor);
        sp.appendText(" с ");
        sp.setForegroundColor(unsetId);
        sp.appendText(" фулл хаусом ");
        sp.appendText(Cards.rankName(topRank));
        sp.appendText(" над ");
        sp.appendText(Cards.rankName(bottomRank));
        return handNames[6];
    }


    @Override
    final String straight(StyledTextBuilder2 sp, byte topRank)
    {
        sp.setForegroundColor(grayColor);
        sp.appendText(" со ");
        sp.setForegroundColor(unsetId);
        sp.appendText(" стритом до ");
        sp.appendText(Cards.rankName(topRank));
        return handNames[4];
    }


    @Override
    final String flush(StyledTextBuilder2 sp, byte topRank)
    {
        sp.setForegroundColor(grayColor);
        sp.appendText(" с ");
        sp.setForegroundColor(unsetId);
        sp.appendText(" флешем до ");
        sp.appendText(Cards.rankName(topRank));
        return handNames[5];
    }


    @Override
    final String highCard(StyledTextBuilder2 sp, byte topRank)
    {
        // Unlike the other hand-type methods, this one writes no gray connective.
        sp.setForegroundColor(unsetId);
        sp.appendText(" со старшей картой ");
        sp.appendText(Cards.rankName(topRank));
        return handNames[0];
    }


    @Override
    final String threeOfAKind(StyledTextBuilder2 sp, byte topRank, boolean kickersSet,
                              byte kicker1)
    {
        sp.setForegroundColor(grayColor);
        sp.appendText(" с ");
        sp.setForegroundColor(unsetId);
        sp.appendText(" тремя ");
        sp.appendText(Cards.rankName(topRank));
        // The summary joins the label and the rank name, unlike the other methods, which return
        // the bare label.
        return handNames[3] + Cards.rankName(topRank);
    }


    @Override
    final String twoPair(StyledTextBuilder2 sp, byte topRank, byte bottomRank, boolean kickerSet,
                         byte kicker)
    {
        sp.setForegroundColor(grayColor);
        sp.appendText(" с ");
        sp.setForegroundColor(unsetId);
        sp.appendText(" двумя парами: ");
        sp.appendText(Cards.rankName(topRank));
        sp.appendText(" и ");
        sp.appendText(Cards.rankName(bottomRank));
        return handNames[2];
    }


    @Override
    final String pair(StyledTextBuilder2 sp, byte topRank, boolean kickersSet, byte kicker1)
    {
        sp.setForegroundColor(grayColor);
        sp.appendText(" с ");
        sp.setForegroundColor(unsetId);
        sp.appendText(" парой ");
        sp.appendText(Cards.rankName(topRank));
        return handNames[1];
    }


    @Override
    final String appendWinsText(String winner)
    {
        // describe uses this as the summary only when the hand-type method returned an empty
        // string.
        return winner + " выигрывает ";
    }


    @Override
    final String countWinnersText(byte winnerCount)
    {
        // The count is written as a number in front of the fixed text, whatever the count.
        return winnerCount + " игроков выигрывает ";
    }


    @Override
    final void writeWinner(StyledTextBuilder2 sp, String player, String handDesc,
                           final long amount)
    {
        // Pieces are inserted in order: the name at index 0, the fixed word right after it, then
        // the amount text after that, all ahead of the hand phrase.
        sp.setForegroundColor(highlightColor);
        sp.insertText(player, 0);
        sp.setForegroundColor(grayColor);

        final int winsStart = player.length();
        sp.insertText(" выигрывает ", winsStart);

        // 12 is the length of the inserted " выигрывает " (ten letters and two spaces), so with a
        // six-character name the amount text starts at index 18.
        final int amountStart = player.length() + 12;
        // handDesc carries HandResult.roomName and goes directly before the short chip amount.
        final String amountText = handDesc + ChipFormatter.formatAmountShort(amount, false);
        sp.setForegroundColor(unsetId);
        sp.insertText(amountText, amountStart);
    }


    @Override
    final void writeSplitWinners(StyledTextBuilder2 sp, String playerce, String handDesc,
                                 final long amount)
    {
        sp.setForegroundColor(grayColor);
        sp.insertText(playerce, 0);

        // describe passes 0 when the winners' amounts differ, and then only the count text is
        // inserted.
        if (amount > 0)
        {
            final String amountText = handDesc + ChipFormatter.formatAmountShort(amount, false);
            sp.setForegroundColor(unsetId);
            sp.insertText(amountText, playerce.length());
            // Inserted right after the amount text and ahead of the hand phrase that is already in
            // sp.
            sp.insertText(" каждый", playerce.length() + amountText.length());
        }
    }
}
