/*
 * Keeps text, paint and alignment, measures the text width and a baseline offset whenever the
 * text, size or bounds change, and draws the text at that offset within its bounds. Colour can
 * follow a ColorStateList through the drawable state, and the copies made by the copy constructor,
 * copy and mutate carry over the text, metrics, bounds and state.
 */
package com.fenbeza.ui;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

// Drawable that renders a single line of text; base class of CountdownDrawable
public class TextDrawable extends AbstractDrawable {
   /**
    * Public so callers can set typeface, size and color directly; only setTextSize and
    * copyTextStyle remeasure.
    */
   public final TextPaint textPaint;
   /**
    * Optional; when set, each state change picks the text colour from it, falling back to the
    * current paint colour.
    */
   private ColorStateList textColors;
   /**
    * Distance from the bottom of the bounds up to the text's drawing baseline, computed in
    * updateMetrics.
    */
   private int baseline;
   private int textWidth;
   public String text;
   private Paint.Align align;
   private Paint borderPaint;

   public TextDrawable() {
      textPaint = new TextPaint();
      align = Paint.Align.LEFT;
      borderPaint = new Paint();
      textPaint.setAntiAlias(true);
      textPaint.setColor(Color.WHITE);
      textPaint.setTypeface(Typeface.SANS_SERIF);
      borderPaint.setColor(Color.CYAN);
      borderPaint.setStyle(Paint.Style.STROKE);
      borderPaint.setPathEffect(new DashPathEffect(new float[] { 5.0F, 5.0F }, 0.0F));
      text = "";
   }

   public TextDrawable(TextDrawable source) {
      textPaint = new TextPaint();
      align = Paint.Align.LEFT;
      borderPaint = new Paint();
      // The paint is copied into a new TextPaint so the copies can diverge, while the
      // ColorStateList reference is shared.
      textPaint.set(source.textPaint);
      textColors = source.textColors;
      baseline = source.baseline;
      textWidth = source.textWidth;
      text = source.text;
      align = source.align;
      borderPaint.set(source.borderPaint);
      setBounds(source.getBounds());
      setState(source.getState());
   }

   public TextDrawable copy() {
      return new TextDrawable(this);
   }

   /**
    * Returns a new copy rather than this, so each call gives a separate instance.
    */
   public Drawable mutate() {
      return this.copy();
   }

   public final TextDrawable setTextColors(ColorStateList textColors) {
      this.textColors = textColors;
      if (textColors != null) {
         this.setTextColor(textColors.getColorForState(this.getState(), textPaint.getColor()));
      }

      return this;
   }

   protected boolean onStateChange(int[] stateSet) {
      boolean hasStateChanged;
      if (textColors != null) {
         setTextColor(textColors.getColorForState(getState(),
               textPaint.getColor()));
         // Returning true tells the framework the drawable changed when a colour list drives the
         // colour.
         hasStateChanged = true;
      } else {
         hasStateChanged = false;
      }

      return hasStateChanged;
   }

   public final TextDrawable setTextColor(int texitColor) {
      this.textPaint.setColor(texitColor);
      this.invalidateSelf();
      return this;
   }

   public final TextDrawable setTextSize(float size) {
      this.textPaint.setTextSize(size);
      this.updateMetrics();
      return this;
   }

   public final float getTextSize() {
      return this.textPaint.getTextSize();
   }

   /**
    * Does not remeasure, so textWidth keeps its measured value until the next text, size or bounds
    * change.
    */
   public final TextDrawable setFakeBold() {
      textPaint.setFakeBoldText(true);
      return this;
   }

   public final TextDrawable copyTextStyle(TextPaint paint) {
      textPaint.setTypeface(paint.getTypeface());
      textPaint.setTextSize(paint.getTextSize());
      textPaint.setColor(paint.getColor());
      textPaint.setFakeBoldText(paint.isFakeBoldText());
      this.updateMetrics();
      return this;
   }

   private void updateMetrics() {
      // With empty text, baseline and textWidth keep their previous values; draw skips empty text
      // anyway.
      if (text.length() != 0) {
         Rect textRect = new Rect();
         Rect alphaRect = new Rect();
         textPaint.getTextBounds("A", 0, 1, alphaRect);
         // Centres a capital A vertically: with a bounds height of 40 and A bounds from -14 to 0,
         // baseline = (40 − 14) / 2 − 0 = 13, so the baseline sits 13 px above the bottom and the
         // cap top 13 px below the top.
         baseline = (getBounds().height() - alphaRect.height()) / 2 - alphaRect.bottom;
         textPaint.getTextBounds(this.text, 0, this.text.length(), textRect);
         textWidth = textRect.width();
         invalidateSelf();
      }
   }

   protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      updateMetrics();
   }

   public final TextDrawable setAlign(Paint.Align align) {
      this.align = align;
      invalidateSelf();
      return this;
   }

   public final TextDrawable setText(String text) {
      this.text = text;
      this.updateMetrics();
      invalidateSelf();
      return this;
   }

   public int getIntrinsicWidth() {
      return textWidth;
   }

   public int getIntrinsicHeight() {
      return (int)textPaint.getTextSize();
   }

   public void draw(Canvas canvas) {
      if (text.length() != 0) {
         int x = 0;
         switch (align) {
            case LEFT:
               x = getBounds().left;
               break;
            case CENTER:
               // Centring uses the width of the measured text bounds, not the advance width.
               x = getBounds().centerX() - textWidth / 2;
               break;
            case RIGHT:
               x = getBounds().right - textWidth;
         }

         canvas.drawText(text, (float)x, getBounds().bottom - baseline, textPaint);
      }
   }

   public void setAlpha(int alpha) {
      this.textPaint.setAlpha(alpha);
      this.invalidateSelf();
   }

   public void setColorFilter(ColorFilter filter) {
      this.textPaint.setColorFilter(filter);
      this.invalidateSelf();
   }

   public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }
}
