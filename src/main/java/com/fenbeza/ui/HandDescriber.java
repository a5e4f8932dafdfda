/*
 * Writes English result text for poker hands. Each hand-category method writes its wording into
 * the StyledTextBuilder2 log, main text in unsetId and linking words in grayColor, and returns a
 * separate plain summary that may differ from what was logged. writeWinner and writeSplitWinners
 * then insert the winners' names, the formatted amount and linking words at the front of that log,
 * computing each insertion offset from the lengths of the pieces already placed.
 */
package com.fenbeza.ui;

import android.content.res.Resources;

public final class HandDescriber extends HandDescriber2 {

    public HandDescriber(Resources resources) {
        super(resources);
    }

    @Override
    final String royalFlush(StyledTextBuilder2 log) {
        // Logs and returns the same text.
        log.setForegroundColor(unsetId);
        log.appendText("Royal Flush");
        return "Royal Flush";
    }

    @Override
    final String straightFlush(StyledTextBuilder2 log, int from) {
        // Both the log and the returned summary name the top rank given by from.
        log.setForegroundColor(unsetId);
        log.appendText("Straight Flash to the ");
        log.appendText(Cards.rankName((byte) from));
        return ("Straight Flash to the " + Cards.rankName((byte) from));
    }

    @Override
    final String fourOfAKind(final StyledTextBuilder2 log, final boolean print, final byte rank, final byte kicker) {
        log.setForegroundColor(unsetId);
        log.appendText("four ");
        log.appendText(Cards.rankName(rank));
        log.appendText("s ");

        // With print set, the kicker follows in the log after a gray " with "; the returned
        // summary never includes it.
        if (print) {
            log.setForegroundColor(grayColor);
            log.appendText(" with ");
            log.setForegroundColor(unsetId);
            log.appendText(Cards.rankName(kicker));
            log.appendText(" high");
        }

        return ("four " + Cards.rankName(rank) + "s ");
    }

    @Override
    final String fullHouse(final StyledTextBuilder2 log, final byte triple, final byte pair) {
        // Logs both ranks but returns only "Full House".
        log.setForegroundColor(unsetId);
        log.appendText(Cards.rankName(triple));
        log.appendText("s ");
        log.appendText(" full of ");
        log.appendText(Cards.rankName(pair));
        log.appendText("s ");

        return "Full House";
    }

    @Override
    final String flush(StyledTextBuilder2 log, byte from) {
        // Logs the top rank; returns just the category name.
        log.setForegroundColor(unsetId);
        log.appendText("flush, ");
        log.appendText(Cards.rankName(from));
        log.appendText(" high");
        return "Flush";
    }

    @Override
    final String straight(StyledTextBuilder2 log, byte from) {
        // Logs the top rank; returns just the category name.
        log.setForegroundColor(unsetId);
        log.appendText("straight to the ");
        log.appendText(Cards.rankName(from));
        return "Straight";
    }

    @Override
    final String threeOfAKind(final StyledTextBuilder2 log, final byte rank, final boolean print, final byte kicker) {
        log.setForegroundColor(unsetId);
        log.appendText("three ");
        log.appendText(Cards.rankName(rank));
        log.appendText("s ");

        if (print) {
            log.setForegroundColor(grayColor);
            log.appendText(" with ");
            log.setForegroundColor(unsetId);
            log.appendText(Cards.rankName(kicker));
            log.appendText(" high");
        }

        return ("three " + Cards.rankName(rank) + "s ");
    }

    @Override
    final String twoPair(final StyledTextBuilder2 log, final byte first, final byte second, final boolean print, final byte kicker) {
        // Logs and returns both pair ranks; the kicker is only logged, and only with print.
        log.setForegroundColor(unsetId);
        log.appendText(Cards.rankName(first));
        log.appendText("s ");
        log.appendText(" over ");
        log.appendText(Cards.rankName(second));
        log.appendText("s ");

        if (print) {
            log.setForegroundColor(grayColor);
            log.appendText(" with ");
            log.setForegroundColor(unsetId);
            log.appendText(Cards.rankName(kicker));
            log.appendText(" high");
        }

        return (Cards.rankName(first) + "s  over " + Cards.rankName(second) + "s ");
    }

    @Override
    final String pair(final StyledTextBuilder2 log, final byte rank, final boolean print, final byte kicker) {
        log.setForegroundColor(unsetId);
        log.appendText("pair of ");
        log.appendText(Cards.rankName(rank));
        log.appendText("s ");

        if (print) {
            log.setForegroundColor(grayColor);
            log.appendText(" with ");
            log.setForegroundColor(unsetId);
            log.appendText(Cards.rankName(kicker));
            log.appendText(" high");
        }

        return ("pair of " + Cards.rankName(rank) + "s ");
    }

    @Override
    final String highCard(final StyledTextBuilder2 log, final byte rank) {
        // Logs the top rank but returns an empty summary.
        log.setForegroundColor(unsetId);
        log.appendText(Cards.rankName(rank));
        log.appendText(" high");
        return "";
    }

    @Override
    final String appendWinsText(final String name) {
        return (name + " wins ");
    }

    @Override
    final String countWinnersText(final byte count) {
        return (((int) count) + " players win ");
    }

    @Override
    final void writeWinner(final StyledTextBuilder2 log, final String name, final String symbol, final long amount) {
        // Builds "name wins amount with" at the start of the log: the name in bold highlight, then
        // " wins " in gray.
        log.setForegroundColor(highlightColor); // highlight
        log.enableBold();
        log.insertText(name, 0);
        log.resetStyle();

        log.setForegroundColor(grayColor);
        log.insertText(" wins ", name.length());

        // 6 is the length of " wins ", so the amount lands right after it; a 3-character name puts
        // it at 9.
        final int indexOfAmount = name.length() + 6;
        final String amountText = symbol + ChipFormatter.formatAmountShort(amount, false);
        log.setForegroundColor(unsetId);
        log.insertText(amountText, indexOfAmount);

        // " with " is added only when text follows the amount, that is, when the log already held
        // a hand description.
        if (log.text.length() > (amountText.length() + indexOfAmount)) {
            log.setForegroundColor(grayColor);
            log.insertText(" with ", indexOfAmount + amountText.length());
        }
    }

    @Override
    final void writeSplitWinners(final StyledTextBuilder2 log, final String names, final String symbol, final long amount) {

        // The names are bold but in unsetId, unlike the single winner's highlight color.
        log.setForegroundColor(unsetId);
        log.enableBold();
        log.insertText(names, 0);
        log.resetStyle();

        final int indexOfAmount = names.length();

        // A positive amount gives "names amount each with", where " each " keeps unsetId and only
        // " with " is gray; otherwise " with " follows the names directly, whatever comes after
        // it.
        if (amount > 0) {

            final String amountText = symbol + ChipFormatter.formatAmountShort(amount, false);
            log.setForegroundColor(unsetId);
            log.insertText(amountText, indexOfAmount);
            final int indexOfEach = indexOfAmount + amountText.length();

            log.insertText(" each ", indexOfEach);
            log.setForegroundColor(grayColor);
            // indexOfEach + 6 skips " each ", which is six characters.
            log.insertText(" with ", indexOfEach + 6);

        } else {

            log.setForegroundColor(grayColor);
            log.insertText(" with ", indexOfAmount);
        }

    }

}
