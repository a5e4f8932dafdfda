/*
 * A state-dependent button background. Its pressed, disabled and enabled looks are three
 * CornerPathDrawables that fill the same path in different colors with the same corner radius. The
 * constructor only stores the colors and the radius; buildStates must be called with the outline
 * before any state can show.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.drawable.StateListDrawable;

import com.fenbeza.platform.R;

public final class StateButtonDrawable extends StateListDrawable {
    private final int cornerRadius;
    private final int disabledColor;
    private final int normalColor;
    private final int pressedColor;

    public StateButtonDrawable(Resources res, int normalColor, int pressedColor, int disabledColor) {
        this.cornerRadius = res.getDimensionPixelSize(R.dimen.tour_header_button_corner);
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.disabledColor = disabledColor;
    }

    public final void buildStates(Path path) {
        CornerPathDrawable normalDrawable = new CornerPathDrawable(path, this.normalColor, this.cornerRadius);
        CornerPathDrawable pressedDrawable = new CornerPathDrawable(path, this.pressedColor, this.cornerRadius);
        CornerPathDrawable disabledDrawable = new CornerPathDrawable(path, this.disabledColor, this.cornerRadius);
        ViewUtils.setDefaultFade(this);
        // StateListDrawable uses the first entry whose states match, so the pressed entry must
        // stay first to take priority over the enabled entry.
        addState(new int[]{16842919}, pressedDrawable);
        addState(new int[]{-16842910}, disabledDrawable);
        addState(new int[]{16842910}, normalDrawable);
    }
}
