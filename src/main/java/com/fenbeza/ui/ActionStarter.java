/*
 * Static entry point that null-checks the engine and URL, wraps them with the action id in an
 * AppLinkHandler and passes it to handleAction.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ActionStarter {
    private ActionStarter() {
    }

    /**
     * The byte argument is ignored.
     */
    public ActionStarter(byte b) {
        this();
    }

    public static void start(ScreenEngine engine, String appUrl, long actionId) {
        Intrinsics.checkParameterIsNotNull(engine, "engine");
        Intrinsics.checkParameterIsNotNull(appUrl, "appUrl");
        AppLinkHandler.Companion.handleAction(new AppLinkHandler(engine, appUrl, actionId));
    }
}
