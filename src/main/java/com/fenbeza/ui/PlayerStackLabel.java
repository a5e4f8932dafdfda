/*
 * Shows a player's chip stack in a text view as the prefix plus a compact amount, or as the words
 * all-in or out. applyAction picks the text from an action code. setStack and getStack form a Long
 * property that property animation looks up by name, and LONG_LERP interpolates between two
 * stacks.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.TextView;

import com.fenbeza.view.table.PlayerView;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

public final class PlayerStackLabel
{
    private final PlayerView view;
    public final TextView stackText;
    public PropertyAnimator seatTimer;
    private final String prefix;
    public long stack;
    /**
     * Linear interpolation truncated to long: a fraction of 0.5 from 100 to 300 gives 100 + 200 *
     * 0.5 = 200.
     */
    public static final ValueEvaluator<Long> LONG_LERP =
        (fraction, from, to) -> (long) (from + (to - from) * fraction);

    public PlayerStackLabel(PlayerView playerView, TextView stackText, String prefix)
    {
        view = playerView;
        this.stackText = stackText;
        this.prefix = prefix;
    }

    public final void show()
    {
        stackText.setVisibility(View.VISIBLE);
    }

    public final void hide()
    {
        // Because the text is cleared, a later show() displays nothing until a new stack or action
        // text is set.
        stackText.setText("");
        stackText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final String toString()
    {
        return super.toString();
    }

    /**
     * Codes 1, 3 and 5 to 8 have fixed handling, and every other code shows the stack through
     * setStack.
     */
    public final void applyAction(long stack, int actionType)
    {
        switch (actionType)
        {
            case 1:
                stackText.setText("out");
                break;
            case 3:
                // Code 3 with a zero stack writes all-in directly and leaves the stored stack
                // field unchanged.
                if (stack == 0L)
                {
                    stackText.setText("all-in");
                }
                else
                {
                    setStack(stack);
                }
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                // These codes blank the label and leave the stored stack as it was.
                stackText.setText("");
                break;
            default:
                setStack(stack);
                break;
        }
    }

    // Looked up by name for property animation.
    @KeepName
    public final void setStack(Long stack)
    {
        // Unboxing throws NullPointerException if null is passed in.
        this.stack = stack;

        // A zero stack reads all-in on every path that reaches here; any other value gets the
        // prefix in front of the compact amount.
        if (this.stack == 0L)
        {
            stackText.setText("all-in");
        }

        else
        {
            stackText.setText(prefix + ChipFormatter.formatAmountCompact(this.stack));
        }
    }

    @Keep
    @KeepName
    public final Long getStack()
    {
        return stack;
    }
}
