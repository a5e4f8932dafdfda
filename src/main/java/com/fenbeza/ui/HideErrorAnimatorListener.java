package com.fenbeza.ui;

public final class HideErrorAnimatorListener extends AnimatorListenerAdapter2 {
    final ShowPlayAnimation owner;

    HideErrorAnimatorListener(ShowPlayAnimation owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator2 animator) {
        // Removes the error view from the layout once the slide ends.
        this.owner.owner.errorView.setVisibility(8);
    }
}
