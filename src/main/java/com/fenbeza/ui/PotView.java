/*
 * Holds the pot amount and mirrors it into a label, a value text and a chips view, and setValue
 * and setAmount both delegate to setPot. A zero pot hides the label and blanks the value text. Any
 * other amount shows the chips prefix plus the short formatted amount.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.TextView;

import com.fenbeza.view.ChipsView;
import kotlin.jvm.internal.Intrinsics;

public final class PotView
{
    private final TextView potLabel;
    private final TextView potValue;
    public final ChipsView chips;
    private long pot;

    public PotView(TextView potText, TextView potValue, ChipsView chips)
    {
        // All three views are required, so a null one fails here at construction rather than on
        // the first update.
        Intrinsics.checkNotNull(potText, "potText");
        Intrinsics.checkNotNull(potValue, "potValue");
        Intrinsics.checkNotNull(chips, "chips");
        this.potLabel = potText;
        this.potValue = potValue;
        this.chips = chips;
    }

    /** The same as setPot. */
    public final void setValue(long value)
    {
        setPot(value);
    }

    /** The same as setPot. */
    public final void setAmount(long value)
    {
        setPot(value);
    }

    public final void setPot(long value)
    {
        pot = value;
        if (pot == 0L)
        {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            potLabel.setVisibility(View.INVISIBLE);
            potValue.setText("");
        }
        else
        {
            potLabel.setVisibility(View.VISIBLE);
            potValue.setText(chips.getPrefix() + ChipFormatter.formatAmountShortDefault(pot));
        }
        // The chips view gets the pot in both branches, zero included.
        chips.setValue(pot);
    }
}
