/*
 * Draws an avatar ring as two concentric stroked circles: an outer stroke in the avatar stroke
 * colour, drawn first, and an inner ring in the button colour painted over it. The first
 * constructor derives the centre, radii and stroke widths from the view size, a scale and two
 * dimension resources. The copy constructor, used by AvatarRingConstantState.newDrawable, shares
 * the same Paint and RectF objects, so changes made through one copy show in the other until
 * mutate hands out separate ones. setAnimateRing reshapes both circles for an animation fraction
 * and requests a redraw.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;


import proguard.annotation.Keep;
import proguard.annotation.KeepName;
import android.support.v4.content.ContextCompat;

final class AvatarRingDrawable extends Drawable {
    private final AvatarRingConstantState constantState = new AvatarRingConstantState(this);

    @Override
    public final ConstantState getConstantState() {
        return constantState;
    }

    /**
     * Example with width 100, height 100, scale 1, ring thickness 4 and outer thickness 2: radius
     * is 50, outerRadius is 50 + 4 + 1 = 55 and the centre is (100 + 12) / 2 = 56. The inner
     * stroke then covers 48 to 52 from the centre and the outer stroke 54 to 56, so its outer edge
     * touches the drawable's left edge. Radius comes from width only; height only moves centerY.
     */
    AvatarRingDrawable(Context context, float width, float height, float scale) {
        ringThickness = ResourceLookup.getDimensionByName(context, "avatar_ring_thickness") * scale;
        radius = width / 2 * scale;

        innerPaint.setColor(ContextCompat.getColor(context, ColorRes.colButton));
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(ringThickness);

        outerThickness = ResourceLookup.getDimensionByName(context, "avatar_ringout_thickness") * scale;
        //noinspection SuspiciousNameCombination
        outerRadius = radius + ringThickness + outerThickness / 2;

        outerPaint.setColor(ContextCompat.getColor(context, ColorRes.colAvatarStroke));
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(outerThickness);

        centerX = (width * scale + (ringThickness + outerThickness) * 2) / 2;
        centerY = (height * scale + (ringThickness + outerThickness) * 2) / 2;
        innerBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        //noinspection SuspiciousNameCombination
        outerBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
    }

    /**
     * Copies references rather than objects, so this ring and the original draw with the same
     * paints and bounds.
     */
    AvatarRingDrawable(AvatarRingDrawable orig) {
        centerX = orig.centerX;
        centerY = orig.centerY;
        ringThickness = orig.ringThickness;
        radius = orig.radius;
        innerPaint = orig.innerPaint;
        innerBounds = orig.innerBounds;

        outerThickness = orig.outerThickness;
        outerRadius = orig.outerRadius;
        outerPaint = orig.outerPaint;
        outerBounds = orig.outerBounds;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawArc(outerBounds, 0, 360, false, outerPaint);
        canvas.drawArc(innerBounds, 0, 360, false, innerPaint);
    }

    @Override
    public final void setAlpha(int alpha) {
        innerPaint.setAlpha(alpha);
        outerPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {}

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final Drawable mutate() {
        // Unlike the copy constructor, the returned copy gets its own paints and bounds, so alpha
        // or animation changes on it leave the original alone.
        AvatarRingDrawable copy = new AvatarRingDrawable(this);
        copy.innerPaint = new Paint(innerPaint);
        copy.innerBounds = new RectF(innerBounds);
        copy.outerPaint = new Paint(outerPaint);
        copy.outerBounds = new RectF(outerBounds);
        return copy;
    }

    @Keep @KeepName
    private void setAnimateRing(float animateFraction) {
        if (animateFraction < 0.5f) {
            float thickness = (animateFraction * ringThickness * 2 / 0.5f);
            float radius = this.radius + thickness / 2;
            innerPaint.setStrokeWidth(thickness);
            innerBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            outerPaint.setStrokeWidth(0);
            outerBounds.set(centerX - this.radius, centerY - this.radius, centerX + this.radius, centerY + this.radius);
        } else if (animateFraction <= 1) {
            float thickness = ringThickness * 2 - ringThickness * animateFraction;
            float radius = this.radius + thickness / 2;
            //noinspection SuspiciousNameCombination
            float outsideRadius = this.radius + outerThickness / 2 + 2 * (outerRadius - radius) * (animateFraction - 0.5f) / animateFraction;
            innerPaint.setStrokeWidth(thickness);
            innerBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            outerPaint.setStrokeWidth(outerThickness);
            outerBounds.set(centerX - outsideRadius, centerY - outsideRadius, centerX + outsideRadius, centerY + outsideRadius);
        }
        invalidateSelf();
    }

    private float centerX, centerY;
    private Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF innerBounds = new RectF();
    private float radius;
    private Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF outerBounds = new RectF();
    private float outerRadius;
    float ringThickness, outerThickness;
    @SuppressWarnings("WeakerAccess") boolean started = false;
}
