/*
 * Shows and hides a floating action button by animating its scale and alpha between 0 and 1 over
 * 200 ms with the view's property animator. It also asks for a pre-draw callback, so each frame
 * compares the view's rotation with the last one seen. When the rotation changes, the shadow and
 * border drawables get its negation, and on KitKat the layer type is switched. hide and show share
 * the inherited animState, setting 1 and 2, and each cancels the other's running animation first.
 */
package com.fenbeza.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.support.v4.view.ViewCompat;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ScaleFadeTransition extends FloatingActionButtonImpl {
    /**
     * Rotation seen on the last pre-draw pass; onPreDraw does work only when the view's rotation
     * differs from it.
     */
    private float lastRotation;

    public ScaleFadeTransition(FabButton dest, ShadowDelegate attrs, ViewModelHost shadowViewDelegate) {
        super(dest, attrs, shadowViewDelegate);
        // Seeded with the current rotation, so the first pre-draw pass does nothing unless the
        // view was rotated after construction.
        lastRotation = view.getRotation();
    }

    @Override
    boolean requiresPreDrawListener() {
        return true;
    }

    @Override
    final void onPreDraw() {
        final float newRotation = view.getRotation();
        if (lastRotation != newRotation) {
            lastRotation = newRotation;
            updateFromViewRotation();
        }
    }

    private void updateFromViewRotation() {
        // For example, 45 gives 45 % 90 = 45 and selects a software layer, while 180 gives 0 and
        // drops it. The layer type is set only when it differs, so repeated frames at one angle
        // change nothing.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // Use a software layer while the view is rotated off a right angle
            if ((lastRotation % 90.0F) != 0.0F) {
                if (view.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            } else {
                if (view.getLayerType() != View.LAYER_TYPE_NONE) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            }
        }
        // Rotate the background drawables in the opposite direction
        if (shadowDrawable != null) {
            ShadowDrawable shadow = shadowDrawable;
            float rotation = -lastRotation;
            // A view at 30 degrees gives the drawables -30, and invalidateSelf runs only when that
            // value actually changed.
            if (shadow.rotation != rotation) {
                shadow.rotation = rotation;
                shadow.invalidateSelf();
            }
        }
        if (borderDrawable != null) {
            BorderDrawable border = borderDrawable;
            float rotation = -lastRotation;
            if (rotation != border.rotation) {
                border.rotation = rotation;
                border.invalidateSelf();
            }
        }
    }

    @Override
    final void hide(final PortalMarker listener) {
        // Returns without cancelling anything when already hidden or hiding, so a repeated hide
        // does not restart the animation.
        if (isHiddenOrHiding()) {
            return;
        }

        // Stops a running show animation so the hide starts from whatever scale and alpha it had
        // reached.
        view.animate().cancel();

        if (shouldAnimate()) {
            animState = 1;
            view.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .setDuration(200L)
                    .setInterpolator(Interpolations.HIDE_INTERPOLATOR)
            .setListener(new AnimatorVisibilityListener(this, listener));
        } else {
            // Otherwise change the visibility straight away
            view.setVisibilityInternal(View.INVISIBLE, false);
        }
    }

    @Override
    final void show(final PortalMarker listener) {
        if (isShownOrShowing()) {
            return;
        }

        view.animate().cancel();

        if (shouldAnimate()) {
            animState = 2;
            // An already visible view, such as one caught in a cancelled hide, animates up from
            // its current scale and alpha instead of jumping to zero.
            if (view.getVisibility() != View.VISIBLE) {
                // If the view isn't visible currently, animate it from zero scale
                view.setAlpha(0f);
                view.setScaleY(0f);
                view.setScaleX(0f);
            }

            view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(200L)
                    .setInterpolator(Interpolations.SHOW_INTERPOLATOR)
                    .setListener(new ShowAnimatorListener(this, listener));
        } else {
            // Without animation the end state is applied at once, so a later animated hide starts
            // from full scale and alpha.
            view.setVisibilityInternal(View.VISIBLE, false);
            view.setAlpha(1f);
            view.setScaleY(1f);
            view.setScaleX(1f);
        }
    }

    // Animate only when the view is laid out and not shown in the editor
    private boolean shouldAnimate() {
        return ViewCompat.isLaidOut(view) && !view.isInEditMode();
    }
}
