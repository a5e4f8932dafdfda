/*
 * Fills the disconnected fragment's content view with a background made from a snapshot of the
 * activity window. applyThen draws the window into a bitmap on the calling thread and hands it to
 * a BlurBitmapTask on a new thread. That task posts a PostBlurResult back to the UI thread, which
 * installs the drawable and runs the callback. If the snapshot fails, or an earlier blur set
 * blurFailed, a plain FadeDrawable is set at once instead.
 */
package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import com.fenbeza.fragments.network.DisconnectedFragment;
import android.support.v4.view.ViewCompat;

/** Option to make the app's fragments use a blurred background. */
public final class BlurBackgroundEffect implements BackgroundEffect
{
    /**
     * Set by BlurBitmapTask on its worker thread when blurring throws; once true, later calls skip
     * capturing altogether.
     */
    boolean blurFailed;
    final DisconnectedFragment fragment;
    public BlurBackgroundEffect(DisconnectedFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void applyThen(Runnable onDone)
    {
        long before = System.currentTimeMillis();
        Bitmap bitmap;
        if (blurFailed) {
            bitmap = null;
        }
        else {
            // Returns null when the bitmap allocation runs out of memory.
            bitmap = captureBlurredBitmap();
        }

        long after = System.currentTimeMillis();

        if (bitmap != null && !blurFailed) {
            // onDone is not run here; it runs later from the posted PostBlurResult, and not at all
            // if the activity is gone by then.
            Thread thread = new Thread(new BlurBitmapTask(this, bitmap, onDone));
            thread.start();
        }
        // if capturing failed or blurring failed before, just use a fade drawable
        else {
            ViewCompat.setBackground(fragment.contentView, new FadeDrawable());
            onDone.run();
        }
    }

    /**
     * Called from PostBlurResult on the UI thread; making the content clickable lets it take the
     * touches aimed at views behind it.
     */
    final void showDrawable(Drawable drawable)
    {
        View content = fragment.contentView;
        ViewCompat.setBackground(content, drawable);
        content.setClickable(true);
    }

    private Bitmap captureBlurredBitmap()
    {
        Bitmap bitmap;
        Window window = fragment.getActivity().getWindow();
        View decorView = window.getDecorView();
        Point size = ArrayUtils.getScreenSize(fragment.getActivity());
        int width = size.x;
        int height = size.y;
        if (fragment.getEngine().activity.isLandscape()) {
            int t = height;
            height = width;
            width = t;
        }

        try {
            bitmap = Bitmap.createBitmap(height * 3 / 4, width * 3 / 4, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // draw the window at three quarters of its size
            canvas.scale(0.75f, 0.75f);
            // At 0.75 scale, a 1080 px wide decor view is drawn 810 px wide.
            decorView.draw(canvas);
        }
        catch (OutOfMemoryError e) {
            // A null bitmap makes applyThen fall back to the fade drawable.
            bitmap = null;
        }
        return bitmap;
    }
}
