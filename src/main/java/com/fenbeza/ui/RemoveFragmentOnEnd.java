package com.fenbeza.ui;

import android.support.v4.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveFragmentOnEnd extends AnimatorListenerAdapter2 {
    /**
     * Removal is triggered when the animation ends. The fragment must still have a parent
     * fragment; otherwise getParentFragment returns null and the call fails.
     */
    @Override
    public final void onAnimationEnd(Animator2 animatorBase2) {
        Intrinsics.checkParameterIsNotNull(animatorBase2, "animation");
        this.fragment.getParentFragment().getChildFragmentManager().beginTransaction().remove((Fragment) this.fragment).commit();
    }

    RemoveFragmentOnEnd(PortalMenuFragment portalMenuFragment) {
        this.fragment = portalMenuFragment;
    }

    final PortalMenuFragment fragment;
}
