/*
 * Runs on the UI thread to install the blur result as the content view's background, then runs the
 * callback. A failed blur gets a plain FadeDrawable; otherwise the bitmap is wrapped in one.
 */
package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

final class PostBlurResult implements Runnable
{
    private final BlurBackgroundEffect effect;
    private final Bitmap bitmap;
    private final Runnable onDone;

    PostBlurResult(BlurBackgroundEffect effect, Bitmap bitmap, Runnable onDone)
    {
        this.effect = effect;
        this.bitmap = bitmap;
        this.onDone = onDone;
    }

    @Override
    public void run()
    {
        BlurBackgroundEffect effect = this.effect;
        Bitmap bitmap = this.bitmap;
        Runnable onDone = this.onDone;

        if (effect.blurFailed) {
            Drawable drawable = new FadeDrawable();
            effect.showDrawable(drawable);
        }
        else {
            Drawable background = new BitmapDrawable(null, bitmap);
            background = new FadeDrawable(background);

            effect.showDrawable(background);
        }

        // Runs in both branches, only after the background is set.
        onDone.run();
    }
}
