/*
 * Builds LoadingSwitchers whose first showContent can animate like later ones, by clearing the
 * first-show flag right after construction.
 */
package com.fenbeza.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingSwitcherFactory {
    private LoadingSwitcherFactory() {}

    public static LoadingSwitcher create(View contentView, View loadingView) {
        Intrinsics.checkNotNullParameter(contentView, "fromView");
        Intrinsics.checkNotNullParameter(loadingView, "toView");
        LoadingSwitcher switcher = new LoadingSwitcher(contentView, loadingView);
        LoadingSwitcher.clearFirstShow(switcher);
        return switcher;
    }

    /**
     * Byte-taking constructor used for LoadingSwitcher's shared Companion instance; the argument
     * is ignored.
     */
    public LoadingSwitcherFactory(byte marker) {
        this();
    }
}
