package com.fenbeza.ui;

import com.fenbeza.ui.epy;
import com.fenbeza.model.ScreenInfo;

public final class AnimatedScreenTransition extends ScreenTransition {
    /**
     * Skips animation when leaving a shape-5 screen. Needs currentScreen to be set by onStart
     * first.
     */
    @Override
    protected final boolean isAnimated() {
        ScreenInfo current = this.currentScreen;
        if (current == null) {
            epy.a();
        }

        return current.shape != 5;
    }

    public AnimatedScreenTransition(ScreenSwitcher
                                            switcher, ScreenInfo to) {
        super(switcher, to);
        epy.b(switcher, "switcher");
        epy.b(to, "to");
    }
}
