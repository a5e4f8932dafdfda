/*
 * Gathers stateless static helpers for views and drawables. Drawable loaders return null for a
 * zero resource ID or a failed load, and otherwise return the drawable with bounds already set so
 * it can be drawn at once. Deferred work goes through runWhenLaidOut, which either runs it
 * immediately or registers a LayoutReadyListener that later calls removeLayoutListener on itself
 * before running it. Several helpers branch on the API level to pick a platform call that exists
 * there.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class ViewUtils2 {

  /**
   * Uses the system display metrics rather than a Context's, and truncates: 10 dp at density 2.625
   * gives 26.25, returned as 26.
   */
  public static int dpToPx(int dp) {
   return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
       dp, Resources.getSystem().getDisplayMetrics());
  }


  /**
   * removeOnGlobalLayoutListener was added in API 16; older levels offer only
   * removeGlobalOnLayoutListener.
   */
  public static void removeLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
    if (Build.VERSION.SDK_INT >= 16) {
      view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    } else {
      view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
    }
  }


  /**
   * Applies the same visibility to each view in order; an empty argument list does nothing.
   */
  public static void setVisibility(int visibility, View... views) {
    for (View view : views) {
      view.setVisibility(visibility);
    }
  }


  /**
   * Sets bounds of the requested height and a width that keeps the intrinsic aspect ratio.
   */
  public static Drawable getScaledDrawable(Context c, int resId, int heightPx) {
    if (resId == 0) return null;
    final Drawable d = ContextCompat.getDrawable(c, resId);
    if (d == null) return null;
    final float aspectRatio = (float) d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
    // A 200x100 drawable asked for 48 px height gets ratio 2.0 and width 96; the intrinsic height
    // must be positive for the ratio to mean anything.
    final int widthPx = (int) (heightPx * aspectRatio);
    d.setBounds(0, 0, widthPx, heightPx);
    return d;
  }


  public static Drawable getDrawableWithBounds(Context c, int resId) {
    if (resId == 0) return null;
    final Drawable d = ContextCompat.getDrawable(c, resId);
    if (d == null) return null;
    // Bounds start at (0,0) with the intrinsic size, so the drawable draws at its natural size.
    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    return d;
  }


  /**
   * Casts truncate toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
   */
  public static void setDrawableBounds(Drawable d, float left, float top, float right, float bottom) {
    d.setBounds(
        (int) left,
        (int) top,
        (int) right,
        (int) bottom
    );
  }


  public static String getTextString(TextView textView) {
    return textView.getText().toString();
  }


  /**
   * Combines a parent's measure spec with the size the content wants: EXACTLY forces the spec
   * size, AT_MOST caps at it (spec 300 with content 450 gives 300), and UNSPECIFIED returns the
   * wanted size.
   */
  public static int measureDimension(int measureSpecs, int wrappedSize) {
    int mode = View.MeasureSpec.getMode(measureSpecs);
    int sizePx = View.MeasureSpec.getSize(measureSpecs);
    if (mode == View.MeasureSpec.EXACTLY) {
      return sizePx;
    } else if (mode == View.MeasureSpec.AT_MOST) {
      return Math.min(wrappedSize, sizePx);
    } else {
      return wrappedSize;
    }
  }


  public static ColorFilter grayscaleFilter() {
    final ColorMatrix matrix = new ColorMatrix();
    matrix.setSaturation(0);
    float[] mat = new float[20];
    float angle = (float) (Math.PI * 2 * 0.45f);
    float cosVal = (float) Math.cos(angle);
    float sinVal = (float) Math.sin(angle);
    // hue rotation by the angle, with alpha scaled to 0.4
    mat[0] = 0.213f + 0.787f * cosVal + sinVal * -0.213f;
    // Each of the three color rows sums to 1 for any angle, so gray input stays gray; after the
    // desaturation the rotation leaves colors as they are.
    mat[1] = cosVal * -0.715f + 0.715f + sinVal * -0.715f;
    mat[2] = -0.072f * cosVal + 0.072f + 0.928f * sinVal;
    mat[3] = 0;
    mat[4] = 0;
    mat[5] = 0.213f + cosVal * -0.213f + 0.143f * sinVal;
    mat[6] = 0.28500003f * cosVal + 0.715f + 0.14f * sinVal;
    mat[7] = -0.072f * cosVal + 0.072f + -0.283f * sinVal;
    mat[8] = 0;
    mat[9] = 0;
    mat[10] = 0.213f + cosVal * -0.213f + -0.787f * sinVal;
    mat[11] = cosVal * -0.715f + 0.715f + sinVal * 0.715f;
    mat[12] = cosVal * 0.928f + 0.072f + sinVal * 0.072f;
    mat[13] = 0;
    mat[14] = 0;
    mat[15] = 0;
    mat[16] = 0;
    mat[17] = 0;
    // Output alpha becomes 0.4 times input alpha, the one change this matrix makes to gray pixels.
    mat[18] = 0.4f;
    mat[19] = 0;

    final ColorMatrix grayscaleMat = new ColorMatrix(mat);
    // postConcat applies this matrix after the desaturation. Example: red 200, green 100, blue 0,
    // alpha 255 becomes gray 114 from the luminance weights, with alpha 102.
    matrix.postConcat(grayscaleMat);

    return new ColorMatrixColorFilter(matrix);

  }


  /**
   * Acts only on API 21 and above; below that the call does nothing. The view must have a
   * background, and mutate keeps the tint off other views drawing from the same drawable state.
   */
  public static void setBackgroundTint(View v, int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Drawable wrappedDrawable = DrawableCompat.wrap(v.getBackground().mutate());
      DrawableCompat.setTint(wrappedDrawable, color);
      ViewCompat.setBackground(v, wrappedDrawable);
    }
  }


  public static void resetViewTransform(View view) {
    // Reset the view's transform properties to their defaults
    AlphaUtils.setAlpha(view, 1.0f);
    AlphaUtils.setTranslationX(view, 0.0f);
    AlphaUtils.setTranslationY(view, 0.0f);
    AlphaUtils.resetPivot(view);
    AlphaUtils.setRotationX(view, 0.0f);
    AlphaUtils.setRotationY(view, 0.0f);
    AlphaUtils.setScaleX(view, 1.0f);
    AlphaUtils.setScaleY(view, 1.0f);
  }


  public static void runWhenLaidOut(final View view, final Runnable runnable) {
    // Same readiness test as LayoutReadyListener: if it already holds, the runnable runs now on
    // the calling thread; otherwise it waits for the first layout pass where it holds.
    if (ViewCompat.isLaidOut(view) && view.getWidth() > 0 && view.getHeight() > 0) {
      runnable.run();
    } else {
      view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(view, runnable));
    }
  }

  /**
   * Delegates unchanged to runWhenLaidOut.
   */
  public static void afterLayout(View view, Runnable runnable) {
    runWhenLaidOut(view, runnable);
  }

  /**
   * Stops the view's running animations, both the property animation and a view Animation.
   */
  public static void cancelAnimations(View view) {
    view.animate().cancel();
    view.clearAnimation();
  }


}
