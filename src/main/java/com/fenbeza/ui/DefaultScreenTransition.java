/*
 * ScreenTransition with no overrides, so it animates and switches screens on start as the base
 * class does. Both arguments are null-checked.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultScreenTransition extends
        ScreenTransition {

    public DefaultScreenTransition(ScreenSwitcher screenSwitcher,
                                   ScreenInfo info) {

        super(screenSwitcher, info);
        Intrinsics.checkParameterIsNotNull(screenSwitcher, "screenSwitcher");
        Intrinsics.checkParameterIsNotNull(info, "info");
    }
}
