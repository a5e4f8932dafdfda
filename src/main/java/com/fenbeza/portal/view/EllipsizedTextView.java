/*
 * Text view that, after each layout, cuts overflowing multi-line text to the lines that fit and
 * ends it with an ellipsis character.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

public class EllipsizedTextView extends AppCompatTextView {
    public EllipsizedTextView(Context context) {
        super(context);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int lineCount = getLineCount();
        int lineHeight = getLineHeight();
        int tvHeight = getHeight();

        // Runs only when at least one line fits, so an empty or single-line text always fits and
        // the loop stops before the text runs out.
        if (lineCount > 1 && lineHeight <= tvHeight && lineHeight * lineCount > tvHeight) {
            CharSequence txt = getText();

            // Drops one trailing character per pass and re-reads the line count, until the text
            // fits the height.
            while (lineHeight * lineCount > tvHeight) {
                txt = txt.subSequence(0, txt.length() - 1);
                setText(txt);
                lineCount = getLineCount();
            }

            SpannableStringBuilder builder= new SpannableStringBuilder(txt);
            int textLen = builder.length();

            int replacedChars = 1;
            if (textLen > 0) {
                // The last character is replaced by itself plus the ellipsis, so no text is lost
                // at this step.
                builder.replace(textLen - replacedChars, textLen,
                        builder.subSequence(textLen-replacedChars, textLen) + "\u2026"); // horizontal ellipsis
            }

            setText(builder);
            lineCount = getLineCount();

            // If the ellipsis caused a new line, the two characters before it are removed, or
            // three when SDK_INT is 10; end points at the ellipsis, so it is kept.
            if (lineHeight * lineCount > tvHeight) {
                int end = builder.length() - 1;
                int start = end - 2;
                if (Build.VERSION.SDK_INT == 10)
                    start--;
                builder.delete(start, end);
                setText(builder);
            }
        }
    }
}
