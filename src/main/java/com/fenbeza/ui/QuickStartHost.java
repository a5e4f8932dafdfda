/*
 * Calls a quick-start panel makes on its container: resetting, attaching a frame, and showing a
 * fragment built by a factory.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import kotlin.jvm.functions.Function0;

public interface QuickStartHost {
    void resetPanel();

    void attachFrame(FrameLayout frameLayout);

    void showFragment(Function0<? extends Fragment> fragmentFactory);
}
