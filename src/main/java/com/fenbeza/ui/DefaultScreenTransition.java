package com.fenbeza.ui;

import com.fenbeza.ui.epy;
import com.fenbeza.model.ScreenInfo;

/**
 * A plain ScreenTransition: animated by direction and run straight from onStart.
 */
public final class DefaultScreenTransition extends
        ScreenTransition {

    public DefaultScreenTransition(ScreenSwitcher screenSwitcher,
                                   ScreenInfo info) {

        super(screenSwitcher, info);
        epy.b(screenSwitcher, "screenSwitcher");
        epy.b(info, "info");
    }
}
