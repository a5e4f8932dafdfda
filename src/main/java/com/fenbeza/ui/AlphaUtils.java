package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets and reads a view's transform (alpha, translation, position, rotation, scale) without
 * animating it; the view's own properties hold the values.
 */
public class AlphaUtils {

    AlphaUtils() {
    }

    public static void setAlpha(View view, float alpha) {

        view.setAlpha(alpha);
    }

    public static void setTranslationX(View view, float translationX) {

        view.setTranslationX(translationX);
    }

    public static void setTranslationY(View view, float translationY) {

        view.setTranslationY(translationY);
    }

    /** The card fan's turn: the view's rotation about the axis that faces the screen. */
    public static void setTranslation(View view, float degrees) {

        view.setRotation(degrees);
    }

    public static void setX(View view, float x) {

        view.setX(x);
    }

    public static void setY(View view, float y) {

        view.setY(y);
    }

    public static float getX(View view) {

        return view.getX();
    }

    public static float getY(View view) {

        return view.getY();
    }

    public static void setRotation(View view, float rotation) {

        view.setRotation(rotation);
    }

    public static void setRotationX(View view, float rotationX) {

        view.setRotationX(rotationX);
    }

    public static void setRotationY(View view, float rotationY) {

        view.setRotationY(rotationY);
    }

    public static void setScaleX(View view, float scaleX) {

        view.setScaleX(scaleX);
    }

    public static void setScaleY(View view, float scaleY) {

        view.setScaleY(scaleY);
    }

    public static void setScale(View view, float scale) {

        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /** Puts the pivot back at the view's centre. */
    public static void resetPivot(View view) {

        view.resetPivot();
    }

    /** Readies a view that is about to scale in: it grows from its centre. */
    public static void applyTo(View view) {

        resetPivot(view);
    }

    public static void setForeground(View view, Drawable foreground) {

        view.setForeground(foreground);
    }
}
