/*
 * Attribute handler that maps a child's hAlign value of start, center or end to horizontal Gravity
 * flags. It stores them on the owning overlay, which combines them with vAlign in attachView.
 */
package com.fenbeza.ui;

import android.view.Gravity;

final class HAlignSetter implements AttributeHandler {
    private final OverlayElement owner;

    @Override
    public final void apply(String s) {
        // Matching is exact and case-sensitive, so any other value, such as "left", throws
        // IllegalArgumentException.
        switch (s) {
            case "start":
                owner.hAlign = Gravity.LEFT;
                break;
            case "center":
                owner.hAlign = Gravity.CENTER_HORIZONTAL;
                break;
            case "end":
                owner.hAlign = Gravity.RIGHT;
                break;
            default: throw new IllegalArgumentException(s);
        }
    }

    HAlignSetter(OverlayElement owner) {
        this.owner = owner;
    }
}
