/*
 * Transition whose start does the base setup but never switches screens itself. It queues an
 * OptionsResponseReference, wrapped in ActionRunnable, to run once the session options are loaded.
 * Unless skipFocus is set, it also calls animateOptionsButton(true) on the sidebar fragment when
 * one is present.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.OptionsResponseReference;
import com.fenbeza.model.ScreenInfo;
import java.util.function.Consumer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FocusOptionsTask extends
        ScreenTransition {
    public boolean skipFocus;

    @Override
    protected final boolean runsTransitionOnStart() {
        return false;
    }

    @Override
    protected final void start() {
        super.start();
        OptionsManager options = this.switcher.engine.session.session.options;
        Function0 action = (Function0)
                new OptionsResponseReference((FocusOptionsTask) this);
        options.runWhenLoaded((Runnable)new ActionRunnable(action));
        // skipFocus only has an effect if it is set before start runs.
        if (!this.skipFocus) {
            this.switcher.engine.activity.getSidebarPresenter().fragmentOptional()
                    .ifPresent((Consumer) ShowSidebarBinder.INSTANCE);
        }

    }

    public FocusOptionsTask(ScreenSwitcher switcher,
                            ScreenInfo to) {
        super(switcher, to);
        Intrinsics.checkParameterIsNotNull(switcher, "switcher");
        Intrinsics.checkParameterIsNotNull(to, "to");
    }
}
