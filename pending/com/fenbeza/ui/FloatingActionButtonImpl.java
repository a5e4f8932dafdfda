/*
 * Drives a floating action button's background tint, its per-state animations and its animated
 * hide and show. The constructor registers one 100 ms AnimationWrapper for each of four state sets
 * in stateRouter. onStateChanged picks the first registered set that matches the view state, ends
 * the previous match's animation and starts the new one. hide and show set visibilityState to 1 or
 * 2 and hand the finish to HideAnimationListener or ResetAnimationListener.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.StateSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class FloatingActionButtonImpl extends FabBase {
    /**
     * Read by getPadding without a null check, so it has to be assigned before padding is asked
     * for.
     */
    ShadowDrawable shadowDrawable;
    private final PacketRouter stateRouter = new PacketRouter();

    public FloatingActionButtonImpl(ViewDelegate viewDelegate, ShadowHelper shadowHelper,
                                    ViewModelHost viewTreeObserverOnPreDrawListener) {
        super(viewDelegate, shadowHelper, viewTreeObserverOnPreDrawListener);
        // Registration order is match order, since onStateChanged stops at the first match:
        // pressed wins over focused, both win over plain enabled, and emptyState is reached only
        // when none of those match.
        stateRouter.register(pressedEnabledState, createAnimation(new SumSizeAnimator(this)));
        stateRouter.register(focusedEnabledState, createAnimation(new SumSizeAnimator(this)));
        stateRouter.register(enabledState, createAnimation(new SizeAnimator(this)));
        stateRouter.register(emptyState, createAnimation(new OwnerAnimationListener(this)));
    }

    @Override
    final void setBackgroundTintList(ColorStateList tint) {
        // The ripple is tinted through TintHelper, while the shape drawable's fields are written
        // directly and it is invalidated so it redraws.
        if (rippleDrawable != null) {
            TintHelper.setTintList(rippleDrawable, tint);
        }
        if (shapeDrawable != null) {
            TintableDrawable ripple = shapeDrawable;
            if (tint != null) {
                // Resolves the color for the drawable's current state, with the old tintColor as
                // fallback; a null tint keeps that color but still stores the null list and sets
                // hasTint.
                ripple.tintColor = tint.getColorForState(ripple.getState(), ripple.tintColor);
            }
            ripple.tintList = tint;
            ripple.hasTint = true;
            ripple.invalidateSelf();
        }
    }

    @Override
    final void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        // Only the ripple takes the mode; the shape drawable is left as it is.
        if (rippleDrawable != null) {
            TintHelper.setTintMode(rippleDrawable, tintMode);
        }
    }

    @Override
    void onStateChanged(int[] states) {
        PacketRouter animationRouter = stateRouter;
        IndexedRef newItem = null;
        // Linear scan in registration order; the first state set that matches wins.
        for (IndexedRef item : animationRouter.handlers) {
            if (StateSet.stateSetMatches(item.indices, states)) {
                newItem = item;
                break;
            }
        }
        // When the same handler matches again nothing is touched, so repeated state updates don't
        // restart its animation.
        if (newItem != animationRouter.current) {
            // The outgoing animation is ended before switching; after jumpDrawableToCurrentState
            // source is null, so nothing is ended here.
            if (animationRouter.current != null && animationRouter.source != null) {
                animationRouter.source.animator.end();
                animationRouter.source = null;
            }

            animationRouter.current = newItem;

            // With no match, current becomes null and no animation runs until a later state
            // matches.
            if (newItem != null) {
                animationRouter.source = newItem.target;
                animationRouter.source.animator.start();
            }
        }
    }

    /**
     * Ends the running animation so it reaches its final value, and keeps current, so the same
     * state set will not restart an animation.
     */
    @Override
    void jumpDrawableToCurrentState() {
        PacketRouter animationRouter = stateRouter;
        if (animationRouter.source != null) {
            animationRouter.source.animator.reset();
            animationRouter.source = null;
        }
    }

    @Override
    void hide(PortalMarker listener) {
        // Repeat calls while hidden or hiding do nothing; HideAnimationListener sets
        // visibilityState back to 0 when the 200 ms fade ends.
        if (!isOrWillBeHidden()) {
            visibilityState = 1;
            Animation anim =
                    AnimationUtils.loadAnimation(view.getContext(), R.anim.design_fab_out);
            anim.setInterpolator(Interpolations.fadeOut);
            anim.setDuration(200L);
            anim.setAnimationListener(new HideAnimationListener(this, listener));
            view.startAnimation(anim);
        }
    }

    @Override
    void show(PortalMarker listener) {
        if (!isOrWillBeShown()) {
            visibilityState = 2;
            // The view is made visible before the in-animation starts so the animation can be
            // seen; visibilityState 2 marks the show as under way.
            view.setVisibilityInternal(View.VISIBLE, false);
            Animation anim =
                    AnimationUtils.loadAnimation(
                            view.getContext(), R.anim.design_fab_in);
            anim.setDuration(200L);
            anim.setInterpolator(Interpolations.fadeIn);
            anim.setAnimationListener(new ResetAnimationListener(this, listener));
            view.startAnimation(anim);
        }
    }

    @Override
    void getPadding(Rect rect) {
        shadowDrawable.getPadding(rect);
    }

    /**
     * Each wrapper runs 100 ms over positions 0 to 1 with the shared interpolator, and the given
     * animator is set as both its animation listener and its start listener.
     */
    private AnimationWrapper createAnimation(AnimatorBase frameAnimation) {
        AnimationWrapper buttonAnimation = animatorFactory.createAnimator();
        buttonAnimation.setInterpolator(interpolator);
        buttonAnimation.setDuration(100L);
        buttonAnimation.setAnimationListener(frameAnimation);
        buttonAnimation.setStartListener(frameAnimation);
        buttonAnimation.setPosition(0.0f, 1.0f);
        return buttonAnimation;
    }
}
