/*
 * Draws a stroked chevron that points left when direction is 1 and right otherwise, coloured by
 * the enabled state and flipped vertically by a short animation on press. The constructor fixes
 * the intrinsic size and stroke from resources, onBoundsChange rebuilds the path around the
 * origin, and draw translates to the bounds centre before stroking it. On a pressed, enabled
 * state, onStateChange starts a 200 ms animation that drives setAniState from 1 to -1, and
 * ArrowAnimatorListener clears animating when it ends so draw stops scaling.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import com.fenbeza.platform.R;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;
import android.support.v4.content.ContextCompat;

public final class ArrowDrawable2 extends AbstractDrawable {
   private final Path arrowPath;
   private final Paint strokePaint;
   private final int height;
   private final int width;
   private final int direction;
   private final int enabledColor;
   private final int disabledColor;
   /**
    * Vertical scale factor written by setAniState; draw reads it only while animating is true, so
    * the value left over after the animation ends has no effect.
    */
   private float animScale;
   boolean animating;

   // Target of the "aniState" property animation
   @KeepName
   @Keep
   final void setAniState(float animScale) {
      this.animScale = animScale;
      this.invalidateSelf();
   }

   public ArrowDrawable2(Context context, int direction) {
      this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.arrowPath = new Path();
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setStrokeJoin(Paint.Join.BEVEL);
      this.enabledColor = ContextCompat.getColor(context, R.color.blue);
      this.disabledColor = ContextCompat.getColor(context,
            R.color.lobby_filter_text);
      this.height = context.getResources().getDimensionPixelSize(
            R.dimen.menu_button_height);
      // Intrinsic width is the height divided by √2: a 100 px height gives 70 px, and the stroke
      // is a tenth of the height, 10 px.
      this.width = (int)((double)this.height
            / Math.sqrt((double)2.0F));
      this.strokePaint.setStrokeWidth((float)(this.height / 10));
      this.direction = direction;
   }

   public final boolean isStateful() {
      return true;
   }

   protected final boolean onStateChange(int[] stateSet) {
      // Any state set without state_enabled counts as disabled; only the paint colour changes, so
      // the path needs no rebuild.
      if (ArrayUtils.indexOf(stateSet, android.R.attr.state_enabled) == -1) {
         this.strokePaint.setColor(this.disabledColor);
         this.invalidateSelf();
      } else {
         this.strokePaint.setColor(this.enabledColor);
         this.invalidateSelf();
         if (ArrayUtils.indexOf(stateSet, android.R.attr.state_pressed) != -1) {
            PropertyAnimator animator = PropertyAnimator.ofFloat(this,
                  "aniState", new float[] { 1.0F, -1.0F });
            animator = animator.setDuration(200L);
            animator.addListener(new ArrowAnimatorListener(
                  this));
            animating = true;
            animator.start();
         }
      }

      return false;
   }

   public final int getIntrinsicWidth() {
      return this.width;
   }

   public final int getIntrinsicHeight() {
      return this.height;
   }

   protected final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      arrowPath.reset();
      int boundsHeight = bounds.height();
      // The chevron's width is the bounds height divided by √2 twice, truncating each step: 100 px
      // gives 70, then 49, so the end points sit at x = ±24, y = ±50, with the apex on the other
      // side at y = 0.
      int arrowWidth = (int)((double)((int)((double)boundsHeight
            / Math.sqrt((double)2.0F))) / Math.sqrt((double)2.0F));
      if (direction == 1) {
         arrowPath.moveTo((float)(arrowWidth / 2),
               (float)(-boundsHeight / 2));
         arrowPath.lineTo((float)(-arrowWidth / 2), 0.0F);
         arrowPath.lineTo((float)(arrowWidth / 2),
               (float)(boundsHeight / 2));
      } else {
         arrowPath.moveTo((float)(-arrowWidth / 2),
               (float)(-boundsHeight / 2));
         arrowPath.lineTo((float)(arrowWidth / 2), 0.0F);
         arrowPath.lineTo((float)(-arrowWidth / 2),
               (float)(boundsHeight / 2));
      }
   }

   public final void draw(Canvas canvas) {
      canvas.save(1);
      canvas.translate((float)getBounds().centerX(),
            (float)getBounds().centerY());
      if (animating) {
         canvas.scale(1.0F, animScale);
      }

      canvas.drawPath(arrowPath, strokePaint);
      canvas.restore();
   }

   public final int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }
}
