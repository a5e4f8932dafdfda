/*
 * Ends a LoadingSwitcher swap after the incoming view has grown back to full width.
 */
package com.fenbeza.ui;

public final class ScaleInListener extends AnimatorListenerAdapter2 {
    final ScaleOutListener parent;

    ScaleInListener(ScaleOutListener outer) {
        super();
        parent = outer;
    }

    @Override
    public final void onAnimationEnd(Animator2 animator) {
        LoadingSwitcher.clearAnimating(parent.parent);
        // The post action is held back while the loading flag is set.
        if (!LoadingSwitcher.isLoadingFlag(parent.parent)) {
            OnceAction action = LoadingSwitcher.getPostAction(parent.parent);
            action.runOnce();
        }
    }
}
