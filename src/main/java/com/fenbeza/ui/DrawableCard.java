/*
 * Wraps one drawable and hands it out with bounds matching the request. fromResource looks the
 * drawable up by resource name.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

final class DrawableCard implements SizedDrawableSource {

    private final Drawable drawable;

    DrawableCard(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable(int width, int height) {
        // Every call passes through mutate; BrokenImageDrawable's version returns a fresh copy
        // each time.
        Drawable result = this.drawable.mutate();
        result.setBounds(0, 0, width, height);
        return result;
    }

    static DrawableCard fromResource(Context context, String name) {
        Drawable result;
        try {
            // getIdentifier returns 0 for an unknown name, and getDrawable then throws. Any such
            // failure is rethrown as an IllegalArgumentException that names the resource.
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            result = ContextCompat.getDrawable(context, id);
        } catch (Exception e) {
            throw new IllegalArgumentException("no " + name, e);
        }
        return new DrawableCard(result);
    }
}
