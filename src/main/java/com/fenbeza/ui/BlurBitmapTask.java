/*
 * Runs on a worker thread to turn a captured window bitmap into the overlay background. On API
 * levels above 16 it blurs a mutable copy with RenderScript's intrinsic blur. On older levels it
 * darkens the source in place. Any exception sets the effect's blurFailed flag and keeps the
 * source. The result and the callback are posted to the UI thread as a PostBlurResult.
 */
package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.app.FragmentActivity;

final class BlurBitmapTask implements Runnable
{
    private final BlurBackgroundEffect effect;
    private final Bitmap source;
    private final Runnable onDone;

    BlurBitmapTask(BlurBackgroundEffect effect, Bitmap source, Runnable onDone)
    {
        this.effect = effect;
        this.source = source;
        this.onDone = onDone;
    }

    @Override
    public void run()
    {
        BlurBackgroundEffect effect = this.effect;
        Bitmap source = this.source;
        Runnable onDone = this.onDone;
        long before = System.currentTimeMillis();
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap blurred;
        try {
            FragmentActivity context = effect.fragment.getActivity();
            if (Build.VERSION.SDK_INT > 16) {
                // The blur output needs its own mutable bitmap with the same config, because the
                // input allocation reads from source and copyTo writes into this one.
                blurred = source.copy(source.getConfig(), true);
                RenderScript script = RenderScript.create(context);
                Allocation input = Allocation.createFromBitmap(script, source,
                    Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                Allocation output = Allocation.createTyped(script, input.getType());
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
                blur.setRadius(8.0f);
                blur.setInput(input);
                blur.forEach(output);
                output.copyTo(blurred);
                // Releases the native RenderScript objects once the pixels have been copied back.
                blur.destroy();
                output.destroy();
                input.destroy();
                script.destroy();
            }
            else {
                // without a blur, just darken the captured bitmap
                new Canvas(source).drawColor(Color.argb(76, 0, 0, 0));
                blurred = source;
            }
        }
        catch (Exception e) {
            // Written on this worker thread and read later by PostBlurResult and by later
            // applyThen calls, so that the UI falls back to a fade drawable from now on.
            effect.blurFailed = true;
            blurred = source;
        }

        long after = System.currentTimeMillis();

        // update the views on the UI thread
        FragmentActivity activity = effect.fragment.getActivity();
        // getActivity returns null once the fragment is detached; in that case nothing is posted
        // and onDone never runs.
        if (activity != null) {
            activity.runOnUiThread(new PostBlurResult(effect, blurred, onDone));
        }
    }
}
