/*
 * Animates a source view between its own place and a target's bounds in the window, taken from a
 * target view or from targetRect. animate computes one translation and scale pair that lays the
 * source over the target. When entering, the source starts there and animates back to its own
 * place while the target is hidden. When leaving, the source animates onto the target, and
 * ZoomTransitionEndListener runs the end action and resets it.
 */
package com.fenbeza.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public class ZoomTransition {
    public View source;
    public View target;
    /**
     * Keeps the source's aspect ratio instead of stretching each axis to the target.
     */
    public boolean scaleToFit;
    public Rect targetRect;
    public boolean entering;
    /**
     * Default animation length; setShortDuration drops it to 200.
     */
    public long duration = 500;
    public boolean resetOnEnd = true;
    public Runnable endAction;
    boolean skipScaleX;
    boolean skipScaleY;

    public ZoomTransition() {
        super();
        skipScaleX = false;
        skipScaleY = false;
    }

    public final ZoomTransition setSource(View source) {
        this.source = source;
        return this;
    }

    public final ZoomTransition setTarget(View target) {
        this.target = target;
        return this;
    }

    public final ZoomTransition setShortDuration() {
        this.duration = 200;
        return this;
    }

    public final ZoomTransition setEndAction(Runnable action) {
        this.endAction = action;
        return this;
    }

    public final ZoomTransition setResetOnEnd() {
        this.resetOnEnd = true;
        return this;
    }

    /**
     * Marks the Y axis skipped: animate then neither sets scaleY nor animates translationY or
     * scaleY.
     */
    public final ZoomTransition setScaleOnly() {
        skipScaleY = true;
        if (skipScaleY && skipScaleX) {
            throw new IllegalArgumentException("can exists only one param of scaleOnly");
        }
        return this;
    }

    public final void animate() {
        int translationX;
        int translationY;
        float scaleX;
        float scaleY;
        if (source == null || (target == null && targetRect == null)) {
            throw new IllegalStateException("f: " + source + " t: " + target);
        }
        int[] coords = new int[2];
        source.getLocationInWindow(coords);
        int startX = coords[0];
        int startY = coords[1];
        int[] tCoords = new int[2];
        int mWidth;
        int mHeight;
        // Without a target view, targetRect gives the end bounds, read as window coordinates like
        // getLocationInWindow.
        if (target == null) {
            tCoords[0] = targetRect.left;
            tCoords[1] = targetRect.top;
            mWidth = targetRect.width();
            mHeight = targetRect.height();
        } else {
            target.getLocationInWindow(tCoords);
            mHeight = target.getHeight();
            mWidth = target.getWidth();
        }
        int endX = tCoords[0];
        int endY = tCoords[1];
        float scaleX1;
        float scaleY1;
        if (scaleToFit) {
            // Keep the aspect ratio: scale by the longer side and center along the other one.
            if (source.getHeight() > source.getWidth()) {
                // Example: a 100 x 200 source at 0,0 and a 300 x 100 target at 400,0 give scale
                // 0.5. The scaled source is 50 wide starting at 25, and translationX = (300 - 50)
                // / 2 + (400 - 25) = 500 puts its center at 550, the target's center.
                float sy = 1.0f * mHeight / (float)source.getHeight();
                scaleX1 = sy;
                scaleY1 = sy;
                translationX = (int)((float)(mWidth - source.getWidth() * sy) / 2.0f) + (endX - (int)(startX + (float)source.getWidth() * (1.0f - sy) / 2.0f));
                translationY = endY - (int)(startY + (float)source.getHeight() * (1.0f - sy) / 2.0f);
                scaleX = scaleX1;
                scaleY = scaleY1;
            } else {
                float sx = 1.0f * mWidth / (float)source.getWidth();
                scaleX1 = sx;
                scaleY1 = sx;
                translationX = endX - (int)(startX + (float)source.getWidth() * (1.0f - sx) / 2.0f);
                translationY = (int)((float)(mHeight - source.getHeight() * sx) / 2.0f) + (endY - (int)(startY + (float)source.getHeight() * (1.0f - sx) / 2.0f));
                scaleX = scaleX1;
                scaleY = scaleY1;
            }
        } else {
            // Each axis scales on its own, and the translation assumes scaling about the center.
            // Example: source left 100, width 200, target left 50, width 100 gives scale 0.5; the
            // scaled left edge is at 100 + 200 * 0.5 / 2 = 150, so translationX = -100. A zero
            // source size gives an infinite or NaN float scale.
            scaleX1 = 1.0f * mWidth / (float)source.getWidth();
            scaleY1 = 1.0f * mHeight / (float)source.getHeight();
            translationX = endX - (int)(startX + (float)source.getWidth() * (1.0f - scaleX1) / 2.0f);
            translationY = endY - (int)(startY + (float)source.getHeight() * (1.0f - scaleY1) / 2.0f);
            scaleX = scaleX1;
            scaleY = scaleY1;
        }
        ViewPropertyAnimator animator;
        if (entering) {
            // Entering: the source first jumps onto the target's geometry, then animates back to
            // no translation and scale 1.
            ViewProperties.setTranslationX(source, translationX);
            ViewProperties.setTranslationY(source, translationY);
            if (!skipScaleX) {
                ViewProperties.setScaleX(source, scaleX);
            }
            if (!skipScaleY) {
                ViewProperties.setScaleY(source, scaleY);
            }
            source.setVisibility(View.VISIBLE);
            animator = ViewPropertyAnimator.animate(source).addListener(null);
            if (!skipScaleX) {
                animator.translationX(0f).scaleX(1f);
            }
            if (!skipScaleY) {
                animator.translationY(0f).scaleY(1f);
            }
            ViewPropertyAnimator viewPropertyAnimator = animator;
            long l = duration;
            viewPropertyAnimator.setDuration(l);
            // The target is hidden while the source stands in for it; below SDK 16 its alpha is
            // zeroed as well.
            if (target != null) {
                if (Build.VERSION.SDK_INT < 16) {
                    ViewProperties.setAlpha(target, 0);
                }
                target.setVisibility(View.INVISIBLE);
            }
        } else {
            ViewPropertyAnimator viewPropertyAnimator;
            // Leaving: the source animates onto the target geometry. Only this branch attaches the
            // end listener, so endAction and the reset apply to leaving alone.
            animator = ViewPropertyAnimator.animate(source).addListener(null);
            if (!skipScaleX) {
                animator.translationX(translationX).scaleX(scaleX);
            }
            if (!skipScaleY) {
                animator.translationY(translationY).scaleY(scaleY);
            }
            viewPropertyAnimator = animator;
            long l = duration;
            viewPropertyAnimator.setDuration(l).addListener(new ZoomTransitionEndListener(this));
        }
    }
}
