/*
 * Builds a toggle button that is drawn entirely by its background: a scaled avatar image, plus a
 * ring layer that shows only in the checked state. The constructor derives a padded size from the
 * image's intrinsic size, the scale and two dimension resources. onMeasure reports that size
 * within the parent's limits, and setChecked animates the ring each time the button is checked.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ToggleButton;


public final class AvatarToggle extends ToggleButton {
   /**
    * Holds the scaled image width minus avatar_width_dif. AvatarLayoutTask copies it into the
    * underline's baseOffset.
    */
   int widthDelta;
   private int width;
   private int height;
   private AvatarRingDrawable ring;

   public AvatarToggle(Context context, Drawable bkgDrawable, float scale) {
      super(context, null);
      // Clearing all three texts leaves only the background drawable visible, whether checked or
      // not.
      this.setTextOn("");
      this.setTextOff("");
      this.setText("");
      int widthDif = ResourceLookup.getDimensionPixelByName(context, "avatar_width_dif");
      int heightDif = ResourceLookup.getDimensionPixelByName(context, "avatar_height_dif");
      this.widthDelta = (int)((float)(bkgDrawable.getIntrinsicWidth() - widthDif) * scale);
      ScaledDrawable scaledDrawable = new ScaledDrawable(bkgDrawable, scale);
      this.ring = new AvatarRingDrawable(context, bkgDrawable.getIntrinsicWidth() - widthDif, bkgDrawable.getIntrinsicHeight() - heightDif, scale);
      // Serves as both the left and the top inset: the ring's ringThickness plus outerThickness.
      // The right and bottom insets subtract the scaled dimension differences from it, so
      // thicknesses summing to 6, widthDif 4 and scale 2 give a right inset of -2.
      int bottomOffset = (int)(this.ring.ringThickness + this.ring.outerThickness);
      int rightOffset = (int)((float)bottomOffset - (float)widthDif * scale);
      int topOffset = (int)((float)bottomOffset - (float)heightDif * scale);
      this.height = (int)((float)bottomOffset + (float)bkgDrawable.getIntrinsicHeight() * scale + (float)topOffset);
      // The width is the left inset plus the scaled image plus the right inset. With intrinsic
      // width 50 and the numbers above, that is 6 + 100 - 2 = 104.
      this.width = (int)((float)bottomOffset + (float)bkgDrawable.getIntrinsicWidth() * scale + (float)rightOffset);
      LayerDrawable drawable = new LayerDrawable(new Drawable[]{scaledDrawable, this.ring});
      drawable.setLayerInset(0, bottomOffset, bottomOffset, rightOffset, topOffset);
      LayerDrawable drawable1 = new LayerDrawable(new Drawable[]{scaledDrawable});
      drawable1.setLayerInset(0, bottomOffset, bottomOffset, rightOffset, topOffset);
      StateListDrawable stateListDrawable = new StateListDrawable();
      // The checked entry is added first because StateListDrawable uses the first state that
      // matches, and the empty set matches every state.
      stateListDrawable.addState(new int[]{android.R.attr.state_checked}, drawable);
      stateListDrawable.addState(new int[0], drawable1);
      this.setBackgroundDrawable(stateListDrawable);
   }

   @Override
   public final void setChecked(boolean checked) {
      if(checked) {
         AvatarRingDrawable ring = this.ring;
         // The first check animates from 1 to 1, so no change is visible. Later checks animate
         // "animateRing" from 0 to 1 over 200 ms. Unchecking runs no animation.
         float from = ring.started? 0.0F:1.0F;
         ring.started = true;
         PropertyAnimator animator = PropertyAnimator.ofFloat(ring, "animateRing", new float[]{from, 1.0F});
         animator.setDuration(200L);
         animator.start();
      }


      super.setChecked(checked);
   }

   @Override
   protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = this.width;
      int height = this.height;
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      switch(widthMode) {
      // 1073741824 is MeasureSpec.EXACTLY and takes the parent's size. -2147483648 is AT_MOST and
      // caps the built size. UNSPECIFIED keeps the built size.
      case 1073741824:
         width = widthSize;
         break;
      case -2147483648:
         width = Math.min(width, widthSize);
      }

      switch(heightMode) {
      case 1073741824:
         height = heightSize;
         break;
      case -2147483648:
         height = Math.min(height, heightSize);
      }

      this.setMeasuredDimension(width, height);
   }
}
