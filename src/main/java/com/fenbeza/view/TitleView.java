/*
 * Switches titles, sizing each one to fit the current view before handing it to the switcher.
 * setText picks slide animations from the direction and animation flags, then clears both, so
 * setReverseDirection and enableAnimation must precede each setText they are meant for. It
 * measures an off-screen TitleTextView with the next view's typeface and shrinks its size until
 * the title fits two lines and each word fits one. It also breaks lines before hyphenated words,
 * then gives the next view the final size and the text.
 */
package com.fenbeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.fenbeza.platform.R;

public class TitleView extends TextSwitcher {

    /**
     * animated and direction hold only for the next setText; resetState returns them to no
     * animation and direction 1.
     */
    private boolean animated;
    private int direction;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetState();
    }

    private void resetState() {
        direction = 1;
        animated = false;
    }

    public final void setReverseDirection() {
        direction = -1;
    }

    public final void enableAnimation() {
        animated = true;
    }

    @Override
    public void setText(final CharSequence text) {
        if (animated) {
            // Direction -1 uses the _q slide resources, and direction 1 the _n ones.
            setInAnimation(getContext(), direction == -1 ? R.anim.slide_from_right_q : R.anim.slide_from_left_n);
            setOutAnimation(getContext(), direction == -1 ? R.anim.slide_left_q : R.anim.slide_right_n);
        } else {
            setOutAnimation(null);
            setInAnimation(null);
        }
        resetState();

        // getNextView is the child super.setText will fill; it must be a TextView.
        final TextView dummy = (TextView) getNextView();

        final TitleTextView textView = new TitleTextView(dummy.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTypeface(dummy.getTypeface());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.portal_title_text_size));
        textView.setText(text);
        measureView(textView);

        while (textView.getLineCount() > 2) shrinkTextSize(textView);

        // Shrink until every single word fits on one line
        final String[] wordArray = textView.getText().toString().split(" ");

        // The size carries over from word to word, so the word needing the smallest size sets the
        // final size.
        for (final String word: wordArray) {
            textView.setText(word);
            measureView(textView);

            while (textView.getLineCount() > 1) shrinkTextSize(textView);
        }

        CharSequence changedText = text;
        // For hyphenated titles, words are re-added one at a time at the final size. When a word
        // containing a hyphen raises the line count, every " word" in the text becomes "\n" plus
        // that word, so the line breaks before it.
        if (text.toString().contains("-")) {
            textView.setText("");

            for (final String word : wordArray) {
                final int lines = textView.getLineCount();
                final String space = textView.getText().toString().isEmpty() ? "" : " ";
                textView.append(space + word);

                measureView(textView);
                if (word.contains("-") && textView.getLineCount() > lines) {
                    changedText = changedText.toString().replace(" " + word, "\n" + word);
                }
            }
        }

        // The next view gets the size found here, in pixels, before super.setText puts the
        // possibly rewritten text on it.
        dummy.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());
        super.setText(changedText);
    }

    private void measureView(final TitleTextView textView) {
        // Measured with AT_MOST against the current view's size. Before the switcher has been laid
        // out that width is 0, so the width is left unbounded instead.
        final int width = this.getCurrentView().getWidth();
        textView.measure(View.MeasureSpec.makeMeasureSpec(width,
                width == 0 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(this.getCurrentView().getHeight(),
                        View.MeasureSpec.AT_MOST));
    }

    /**
     * getTextSize is in pixels; dividing by density gives dips, so each step is 1 dip smaller. For
     * example, 48 px at density 2 becomes 23 dip, which is 46 px.
     */
    private void shrinkTextSize(final TitleTextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textView.getTextSize() /
                getResources().getDisplayMetrics().density - 1);
        measureView(textView);
    }
}
