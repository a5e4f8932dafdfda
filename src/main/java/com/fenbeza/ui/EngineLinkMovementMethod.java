package com.fenbeza.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Opens a tapped link as a mailto address built from the span's visible text, not from any URL in
 * the span.
 */
final class EngineLinkMovementMethod extends LinkMovementMethod {
    final ScreenEngine engine;

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Acts only on ACTION_DOWN (0). The touch point is shifted by padding and scroll so it
        // lines up with the text layout.
        if (event.getAction() == 0) {
            int left = (int)event.getX() - widget.getTotalPaddingLeft();
            int x = left + widget.getScrollX();
            int top = (int)event.getY() - widget.getTotalPaddingTop();
            int y = top + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), (float)x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            // Only the first span at the offset is used. A touch without a span falls through to
            // the default handling.
            if (spans.length != 0) {
                ClickableSpan span = spans[0];
                Spannable text = (Spannable) widget.getText();
                String email = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
                this.engine.environment.installApk("mailto:" + email);
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    EngineLinkMovementMethod(ScreenEngine engine) {
        this.engine = engine;
    }
}
