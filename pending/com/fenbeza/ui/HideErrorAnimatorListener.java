package com.fenbeza.ui;

public final class HideErrorAnimatorListener extends AnimatorListenerAdapter2 {
    final ShowPlayAnimation owner;

    HideErrorAnimatorListener(ShowPlayAnimation owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator2 animator) {
        // Removes the error view from the layout as soon as the slide starts.
        this.owner.owner.errorView.setVisibility(8);
    }
}
