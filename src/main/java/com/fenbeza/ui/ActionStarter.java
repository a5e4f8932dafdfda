package com.fenbeza.ui;

import com.fenbeza.ui.epy;

public final class ActionStarter {
    private ActionStarter() {
    }

    /**
     * The byte argument is unused; this only delegates to the private constructor.
     */
    public ActionStarter(byte b) {
        this();
    }

    public static void start(ScreenEngine engine, String appUrl, long actionId) {
        epy.b(engine, "engine");
        epy.b(appUrl, "appUrl");
        AppLinkHandler.Companion.handleAction(new AppLinkHandler(engine, appUrl, actionId));
    }
}
