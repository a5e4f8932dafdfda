/*
 * Implements ChangeListener so that each animation change passes the wrapped animator's current
 * animated value to the layout's i.a call.
 */
package com.fenbeza.ui;

import android.support.design.widget.TextInputLayout;

public final class PasswordToggleAdapter
 implements ChangeListener {
    final TextInputLayout layout;

    public PasswordToggleAdapter(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChange(AnimationWrapper animation) {
        this.layout.i.a(animation.animator.getAnimatedValue());
    }
}
