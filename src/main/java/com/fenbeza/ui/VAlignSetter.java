/*
 * Attribute handler that maps a child's vAlign value of start, center or end to vertical Gravity
 * flags. It stores them on the owning overlay, which combines them with hAlign in attachView.
 */
package com.fenbeza.ui;

import android.view.Gravity;

final class VAlignSetter implements AttributeHandler {
    private final OverlayElement owner;

    @Override
    public final void apply(String s) {
        // Matching is exact and case-sensitive, so any other value, such as "top", throws
        // IllegalArgumentException.
        switch (s) {
            case "start":
                owner.vAlign = Gravity.TOP;
                break;
            case "center":
                owner.vAlign = Gravity.CENTER_VERTICAL;
                break;
            case "end":
                owner.vAlign = Gravity.BOTTOM;
                break;
            default: throw new IllegalArgumentException(s);
        }
    }

    VAlignSetter(OverlayElement owner) {
        this.owner = owner;
    }
}
