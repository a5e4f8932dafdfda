/*
 * Moves one line of text between an expanded and a collapsed placement inside a view, blending
 * position, size, color and shadow. Callers set the bounds, sizes, gravities, colors and
 * typefaces; recalculate() then works out the baseline and left edge for both ends, and
 * setExpandedFraction blends between them and posts a redraw. calculateTextParams picks the text
 * size and typeface and ellipsizes text into displayText, and skips that work when the size,
 * typeface and forceRecalc are unchanged and displayText is set. Below API 18, any scale other
 * than 1 also turns on a bitmap texture of the text.
 */
package com.fenbeza.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.support.v4.view.ViewCompat;

public final class CollapsingTextHelper {
    /**
     * True below SDK 18; together with a scale other than 1 it sets useTexture.
     */
    private static final boolean IS_PRE_JB_MR2 = Build.VERSION.SDK_INT < 18;
    private static final Paint SKIP_DRAW_TEXTURE_RECT = null;
    /**
     * Set only by updateIsVisible: true when both bounds have positive width and height.
     */
    public boolean isVisible;
    /**
     * Ratio of the interpolated size to expandedTextSize between the two ends, and 1 at either
     * end; for example expanded 30 and interpolated 20 give about 0.667.
     */
    public float scale;
    public CharSequence text;
    public CharSequence displayText;
    public final TextPaint textPaint;
    public float collapsedShadowRadius;
    public float collapsedShadowDx;
    public float collapsedShadowDy;
    public int collapsedShadowColor;
    /**
     * Baselines and left edges for each end, computed by recalculate and blended by interpolate.
     */
    private float expandedTop;
    private float collapsedTop;
    private float expandedLeft;
    private float collapsedLeft;
    /**
     * Drawable state used to pick colors from the two lists; when null, each list's default color
     * is used.
     */
    public int[] currentState;
    public float currentY;
    public float currentX;
    public float expandedTextSize = 15.0F;
    public float collapsedTextSize = 15.0F;
    public int expandedGravity = Gravity.CENTER_VERTICAL;
    private int collapsedGravity = Gravity.CENTER_VERTICAL;
    public ColorStateList expandedTextColor;
    public ColorStateList collapsedTextColor;
    public Typeface collapsedTypeface;
    public Typeface expandedTypeface;
    private Typeface currentTypeface;
    private boolean isRtl;
    public float expandedFraction;
    public final View view;
    /**
     * Makes the next calculateTextParams run with a positive width redo the paint setup and
     * ellipsis even if the size is unchanged; cleared there.
     */
    public boolean forceRecalc;
    /**
     * Applied to the fraction before position and size are blended; null leaves the fraction
     * linear.
     */
    public Interpolator positionInterpolator;
    public Interpolator textSizeInterpolator;
    private float expandedShadowRadius;
    private float expandedShadowDx;
    private float expandedShadowDy;
    private int expandedShadowColor;
    public final Rect collapsedBounds;
    public final Rect expandedBounds;
    /**
     * Blended rectangle whose top uses the baseline values, not the bounds' top edges.
     */
    private final RectF currentBounds;
    /**
     * Only ever set to collapsedTextSize or expandedTextSize; sizes between the two are expressed
     * through scale.
     */
    private float currentTextSize;
    public Bitmap texture;
    public Paint texturePaint;
    public boolean useTexture;
    /**
     * Measured from the paint when the texture bitmap is built.
     */
    public float textAscent;
    private float textDescent;

    public CollapsingTextHelper(View view) {
        this.view = view;
        this.textPaint = new TextPaint(129);
        this.collapsedBounds = new Rect();
        this.expandedBounds = new Rect();
        this.currentBounds = new RectF();
    }

    /**
     * Compares by reference, so recalculate runs only when a different list object is passed.
     */
    public final void setCollapsedTextColor(ColorStateList textColor) {
        if (this.collapsedTextColor != textColor) {
            this.collapsedTextColor = textColor;
            this.recalculate();
        }
    }

    public final void updateIsVisible() {
        this.isVisible = this.collapsedBounds.width() > 0
                && this.collapsedBounds.height() > 0
                && this.expandedBounds.width() > 0
                && this.expandedBounds.height() > 0;
    }

    public final void setCollapsedGravity(int gravity) {
        if (this.collapsedGravity != gravity) {
            this.collapsedGravity = gravity;
            this.recalculate();
        }
    }

    /**
     * Reads the fontFamily attribute from the style resource attrId and returns null when it is
     * unset; the finally block recycles the typed array on that early return too.
     */
    public final Typeface loadTypefaceFromAttr(int attrId) {
        TypedArray a = this.view.getContext().obtainStyledAttributes(attrId, new int[]{android.R.attr.fontFamily});

        Typeface typeface;
        try {
            String fontFamilyName = a.getString(0);
            if (fontFamilyName == null) {
                return null;
            }

            typeface = Typeface.create(fontFamilyName, 0);
        } finally {
            a.recycle();
        }

        return typeface;
    }

    /**
     * After Fractions.clamp, an unchanged value skips the layout pass and the redraw.
     */
    public final void setExpandedFraction(float fraction) {
        fraction = Fractions.clamp(fraction);
        if (fraction != expandedFraction) {
            expandedFraction = fraction;
            updateTextLayout();
        }
    }

    private void updateTextLayout() {
        interpolate(expandedFraction);
    }

    /**
     * Each value goes from its expanded end at fraction 0 to its collapsed end at 1; for example
     * expandedLeft 10, collapsedLeft 50 and fraction 0.25 with no interpolator give currentX 20.
     */
    private void interpolate(float expandedFraction) {
        currentBounds.left = lerp(expandedBounds.left, collapsedBounds.left, expandedFraction, positionInterpolator);
        currentBounds.top = lerp(expandedTop, collapsedTop, expandedFraction, positionInterpolator);
        currentBounds.right = lerp(expandedBounds.right, collapsedBounds.right, expandedFraction, positionInterpolator);
        currentBounds.bottom = lerp(expandedBounds.bottom, collapsedBounds.bottom, expandedFraction, positionInterpolator);
        currentX = lerp(expandedLeft, collapsedLeft, expandedFraction, positionInterpolator);
        currentY = lerp(expandedTop, collapsedTop, expandedFraction, positionInterpolator);
        float scaledTextSize = lerp(expandedTextSize, collapsedTextSize, expandedFraction, textSizeInterpolator);
        calculateTexture(scaledTextSize);
        int color;
        // The lists are compared by reference; different objects get the expanded and collapsed
        // colors blended by the fraction, and the same object gets the collapsed color directly.
        if (collapsedTextColor != expandedTextColor) {
            color = currentState != null
                ? expandedTextColor.getColorForState(currentState, 0)
                : expandedTextColor.getDefaultColor();
            textPaint.setColor(blendColors(color, currentTextColor(), expandedFraction));
        } else {
            textPaint.setColor(currentTextColor());
        }

        // Shadow values are always blended linearly, with no interpolator.
        textPaint.setShadowLayer(lerp(expandedShadowRadius, collapsedShadowRadius, expandedFraction, null),
                lerp(expandedShadowDx, collapsedShadowDx, expandedFraction, null),
                lerp(expandedShadowDy, collapsedShadowDy, expandedFraction, null),
                blendColors(expandedShadowColor, collapsedShadowColor, expandedFraction));
        // Schedules a redraw on the next animation frame.
        ViewCompat.postInvalidateOnAnimation(view);
    }

    /**
     * Requires collapsedTextColor to be set, since it is read without a null check.
     */
    private int currentTextColor() {
        return currentState != null
            ? collapsedTextColor.getColorForState(currentState, 0)
            : collapsedTextColor.getDefaultColor();
    }

    /**
     * First sets the size, typeface and displayText, then builds a texture only when none is
     * cached, expandedBounds is non-empty and displayText has characters; clearTexture must run
     * before a rebuild.
     */
    private void calculateTexture(float scaledTextSize) {
        calculateTextParams(scaledTextSize);
        useTexture = IS_PRE_JB_MR2 && scale != 1.0F;
        if (useTexture && texture == null && !expandedBounds.isEmpty() && !TextUtils.isEmpty(displayText)) {
            interpolate(0.0F);
            textAscent = textPaint.ascent();
            textDescent = textPaint.descent();
            int w = Math.round(textPaint.measureText(displayText, 0, displayText.length()));
            // Height spans ascent to descent; with ascent -20 and descent 5 it is 25, and the
            // baseline at h minus descent is 20, which leaves room for descenders.
            int h = Math.round(textDescent - textAscent);
            if (w > 0 && h > 0) {
                texture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(texture);
                c.drawText(displayText, 0, displayText.length(), 0.0F, h - textPaint.descent(), textPaint);
                if (texturePaint == null) {
                    texturePaint = new Paint(3);
                }
            }
        }
        ViewCompat.postInvalidateOnAnimation(view);
    }

    /**
     * Does nothing while text is null.
     */
    private void calculateTextParams(float scaledTextSize) {
        if (text != null) {
            float collapsedWidth = collapsedBounds.width();
            float expandedWidth = expandedBounds.width();
            float newTextSize;
            boolean updateTexture;
            boolean updateDrawText;
            // Sizes within 0.001 of collapsedTextSize count as the collapsed end, which uses the
            // collapsed size and typeface at scale 1; any other size uses the expanded size and
            // typeface with scale.
            if (floatsEqual(scaledTextSize, collapsedTextSize)) {
                newTextSize = collapsedTextSize;
                scale = 1.0F;
                if (currentTypeface != collapsedTypeface) {
                    currentTypeface = collapsedTypeface;
                    updateTexture = true;
                } else {
                    updateTexture = false;
                }

                updateDrawText = updateTexture;
            } else {
                newTextSize = expandedTextSize;
                if (currentTypeface != expandedTypeface) {
                    currentTypeface = expandedTypeface;
                    updateTexture = true;
                } else {
                    updateTexture = false;
                }

                if (floatsEqual(scaledTextSize, expandedTextSize)) {
                    scale = 1.0F;
                } else {
                    scale = scaledTextSize / expandedTextSize;
                }

                updateDrawText = updateTexture;
                // Converts the collapsed width into expanded-size units for ellipsizing; with
                // sizes 14 and 28 the block scale is 0.5, so expanded width 400 gives 200, and
                // collapsed width 150 gives min(300, 400) = 300, while collapsed width 250 keeps
                // 400.
                float textBlockScale = collapsedTextSize / expandedTextSize;
                float textBlockWidth = expandedWidth * textBlockScale;
                if (textBlockWidth > collapsedWidth) {
                    collapsedWidth = Math.min(collapsedWidth / textBlockScale, expandedWidth);
                } else {
                    collapsedWidth = expandedWidth;
                }
            }

            boolean shouldUpdate = updateDrawText;
            // With no positive width, currentTextSize is left as it is and forceRecalc stays set.
            if (collapsedWidth > 0.0F) {
                shouldUpdate = currentTextSize != newTextSize || forceRecalc || updateDrawText;
                currentTextSize = newTextSize;
                forceRecalc = false;
            }

            // Ellipsizes with the paint just configured, using linear text while scaled.
            if (displayText == null || shouldUpdate) {
                textPaint.setTextSize(currentTextSize);
                textPaint.setTypeface(currentTypeface);
                textPaint.setLinearText(scale != 1.0F);
                CharSequence title = TextUtils.ellipsize(text, textPaint, collapsedWidth, TextUtils.TruncateAt.END);
                // isRtl is recomputed only when the ellipsized text changes, with a first-strong
                // heuristic chosen from the view's layout direction.
                if (!TextUtils.equals(title, displayText)) {
                    displayText = title;
                    isRtl = (ViewCompat.getLayoutDirection(view) == 1
                        ? TextDirections.FIRST_STRONG_RTL
                        : TextDirections.FIRST_STRONG_LTR).isRtl(displayText, displayText.length());
                }
            }
        }
    }

    /**
     * Does nothing until the view has a positive size. Measures at the collapsed size and then at
     * the expanded size, then restores the texture at the size in use before the call.
     */
    public final void recalculate() {
        if (view.getHeight() > 0 && view.getWidth() > 0) {
            float textSize = currentTextSize;
            calculateTextParams(collapsedTextSize);
            float textLeft;
            if (displayText != null) {
                textLeft = textPaint.measureText(displayText, 0, displayText.length());
            } else {
                textLeft = 0.0F;
            }

            // Resolves the gravity with the isRtl that the preceding calculateTextParams produced.
            int index = GravityHelper.getAbsoluteGravity(collapsedGravity, isRtl ? 1 : 0);
            // One case puts the baseline ascent below the top of the bounds, another on the bottom
            // edge; the default centers the text block, so ascent -20, descent 5 and centerY 100
            // give 100 + 12.5 - 5 = 107.5.
            switch (index & 112) {
                case 48:
                    collapsedTop = collapsedBounds.top - textPaint.ascent();
                    break;
                case 80:
                    collapsedTop = (float)collapsedBounds.bottom;
                    break;
                default:
                    float textBlockHeight = textPaint.descent() - textPaint.ascent();
                    collapsedTop = textBlockHeight / 2.0F - textPaint.descent() + (float) collapsedBounds.centerY();
            }

            // Centered text starts at centerX minus half its width, right-aligned text at right
            // minus its width, and anything else at the left edge.
            switch (index & 8388615) {
                case 1:
                    collapsedLeft = (float) collapsedBounds.centerX() - textLeft / 2.0F;
                    break;
                case 5:
                    collapsedLeft = (float) collapsedBounds.right - textLeft;
                    break;
                default:
                    collapsedLeft = (float) collapsedBounds.left;
            }

            // Repeats the same placement at the expanded size, which leaves the paint configured
            // for the expanded end.
            calculateTextParams(expandedTextSize);
            textLeft = 0.0F;
            if (displayText != null) {
                textLeft = textPaint.measureText(displayText, 0, displayText.length());
            }
            index = GravityHelper.getAbsoluteGravity(expandedGravity, isRtl ? 1 : 0);
            switch (index & 112) {
                case 48:
                    expandedTop = expandedBounds.top - textPaint.ascent();
                    break;
                case 80:
                    expandedTop = (float)expandedBounds.bottom;
                    break;
                default:
                    float textBlockHeight = textPaint.descent() - textPaint.ascent();
                    expandedTop = textBlockHeight / 2.0F - textPaint.descent() + (float)expandedBounds.centerY();
            }

            switch (index & 8388615) {
                case 1:
                    expandedLeft = (float) expandedBounds.centerX() - textLeft / 2.0F;
                    break;
                case 5:
                    expandedLeft = (float)expandedBounds.right - textLeft;
                    break;
                default:
                    expandedLeft = (float)expandedBounds.left;
            }

            // The old bitmap may no longer match the new positions and sizes, so it is dropped and
            // rebuilt if needed before the current fraction is reapplied.
            clearTexture();
            calculateTexture(textSize);
            updateTextLayout();
        }
    }

    /**
     * Recycles the bitmap and clears the reference, so the next calculateTexture can build a new
     * one.
     */
    public final void clearTexture() {
        if (texture != null) {
            texture.recycle();
            texture = null;
        }
    }

    private static boolean floatsEqual(float a, float b) {
        return Math.abs(a - b) < 0.001F;
    }

    /**
     * Blends each ARGB channel linearly and truncates the result; ratio 0.5 between red 255 and
     * red 0 gives 127.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1.0F - ratio;
        float a = inverseRatio * (float) Color.alpha(color1) + ratio * (float)Color.alpha(color2);
        float r = inverseRatio * (float)Color.red(color1) + ratio * (float)Color.red(color2);
        float g = inverseRatio * (float)Color.green(color1) + ratio * (float)Color.green(color2);
        float b = inverseRatio * (float)Color.blue(color1) + ratio * (float)Color.blue(color2);
        return Color.argb((int)a, (int)r, (int)g, (int)b);
    }

    /**
     * An interpolator, when given, reshapes the fraction before Interpolations.lerp blends the two
     * values.
     */
    private static float lerp(float startValue, float endValue, float fraction, Interpolator interpolator) {
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }

        return Interpolations.lerp(startValue, endValue, fraction);
    }

    /**
     * Compares each of the four edges exactly.
     */
    public static boolean rectEquals(Rect r, int left, int top, int right, int bottom) {
        return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
    }
}
