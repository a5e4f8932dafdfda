package com.fenbeza.ui;

import android.content.res.Resources;

/**
 * Represents a hand result. HandResult can be cleaned by calling clear(). Note that after calling
 * clear(), getDescription() will return {@code null} and getAmountForSeat() will return 0.
 */
public final class HandResult
{
    final String roomName;
    public PlayerHand[] hands;
    public final HandDescriber2 describer;
    final TablePlayer table;
    public CharSequence description;
    public long pot;
    public long ante;
    public byte[] highlightedCards;
    public CharSequence summary;


    public HandResult(TablePlayer table)
    {
        this.table = table;
        // Only the name is read here; later changes to gameSettings do not update roomName.
        this.roomName = table.gameSettings.prefix;

        byte gameType = table.getGameHost().environment.getAlpha();
        Resources resources = table.getGameHost().environment.getResources();
        // variant 2 uses the Russian texts
        this.describer = (gameType == 2)
                         ? new RussianHandDescriber(resources)
                         : new HandDescriber(resources);
    }


    /**
     * pot, ante, table and describer are kept; only the per-hand results are dropped.
     */
    public final void clear()
    {
        hands = null;
        description = null;
        summary = null;
        highlightedCards = null;
    }


    /** The hand's result as the table's chat line shows it once the hand is over; null after clear(). */
    public final CharSequence message()
    {
        return description;
    }


    public final CharSequence getDescription()
    {
        return description;
    }


    /**
     * Returns the amount of the first hand at that seat, or 0 when none matches or after clear().
     */
    public final long getAmountForSeat(int seatPos)
    {
        if (hands != null)
        {
            for (final PlayerHand h : hands)
                if (h.seat == seatPos)
                    return h.amount;
        }

        return 0;
    }
}
