/*
 * Turns the margin attribute into the layout spec's margin string: the insets are resolved to
 * pixels against the page size, reduced by the button's own drawn insets, converted to dp and
 * clamped at zero.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Rect;

final class MarginSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ButtonWidget owner;

    @Override
    public final void apply(String m) {
        String margin;
        ViewTagBuilder v = this.owner;
        Rect rect = Insets.parse(m).toRect(v.context.getPageWidth(), v.context.getPageHeight());
        float density = Resources.getSystem().getDisplayMetrics().density;
        // subtract the button's own drawn insets and convert to dp
        int left = (int) ((rect.left - ButtonWidget.horizontalInset) / density);
        int top = (int) ((rect.top - ButtonWidget.verticalInset) / density);
        int right = (int) ((rect.right - ButtonWidget.horizontalInset) / density);
        int bot = (int) ((rect.bottom - ButtonWidget.verticalInset) / density);
        // Truncated values below 0 become 0; e.g. at density 2, a 20px left edge minus a
        // horizontalInset of 4 gives 8, written as the first of four comma-separated values.
        margin = (left = left > 0 ? left : 0) + "," + (top = top > 0 ? top : 0) + "," + (right = right > 0 ? right : 0) + "," + (bot = bot > 0 ? bot : 0);
        v.spacing.setMargin(margin);
    }

    MarginSetter(ButtonWidget buttonWidget) {
        this.owner = buttonWidget;
    }
}
