/*
 * Transition that slides between screens unless the screen current at start has shape 5, in which
 * case no animation is used.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedScreenTransition extends ScreenTransition {
    @Override
    protected final boolean isAnimated() {
        ScreenInfo current = this.currentScreen;
        if (current == null) {
            // Throws when called before start has set currentScreen.
            Intrinsics.throwNpe();
        }

        return current.shape != 5;
    }

    public AnimatedScreenTransition(ScreenSwitcher
                                            switcher, ScreenInfo to) {
        super(switcher, to);
        Intrinsics.checkParameterIsNotNull(switcher, "switcher");
        Intrinsics.checkParameterIsNotNull(to, "to");
    }
}
