/*
 * Thin view that draws a dashed highlight under the selected avatar and a full-width line beneath
 * it. The highlight's x offset comes from computeOffset, which centres the dash pattern in the
 * selected item's slot and subtracts the scroll offset that onIndexSelected receives. Near either
 * edge, animateTo widens the dash gaps with the distance to a target offset. During a selection
 * animation, setAnimateMoveToPosition interpolates from animationStart, and animating keeps scroll
 * updates from moving the highlight. updatePath rebuilds the path and invalidates.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.AvatarUnderlineInnerMeasure;
import com.fenbeza.ui.AvatarUnderlineTrailingMeasure;
import com.fenbeza.ui.ColorRes;
import com.fenbeza.ui.IndexListener;
import com.fenbeza.ui.Measurement;
import com.fenbeza.ui.ResourceLookup;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

public class AvatarUnderline extends View implements IndexListener {
    public Paint underlinePaint;
    public Paint bottomLinePaint;

    private Path underlinePath;
    public float[] dashPattern;
    public float[] dashSegments;
    public int underlineWidth;
    public int bottomLineWidth;
    public int position;
    public int pointDistance;
    public int itemSpacing;
    public int edgeThreshold;
    public int baseOffset;
    int currentOffset;
    private int scrollOffset;
    public boolean animating;
    int animationStart;
    /**
     * Set by computeTarget only when the highlight is past an edge; null otherwise.
     */
    private Integer targetOffset;

    /**
     * Clears animating so scroll updates move the highlight again; always returns false.
     */
    public static boolean resetAnimating(AvatarUnderline underline) {
        underline.animating = false;
        return false;
    }

    public AvatarUnderline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        underlineWidth = ResourceLookup.getDimensionPixelByName(getContext(), "avatar_underline_width");
        bottomLineWidth = 1;
        itemSpacing = 0;
        pointDistance = ResourceLookup.getDimensionPixelByName(getContext(), "avatar_point_distance");
        baseOffset = 0;
        animating = false;

        underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        underlinePaint.setColor(context.getResources().getColor(ColorRes.colAvatarBG));
        underlinePaint.setStyle(Paint.Style.STROKE);
        underlinePaint.setStrokeWidth(underlineWidth);
        // setDashInterval uses underlinePaint, so it must run after the paint is created.
        setDashInterval(0);
        underlinePaint.setPathEffect(new DashPathEffect(dashPattern, 0.0f));

        bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLinePaint.setColor(context.getResources().getColor(ColorRes.colAvatarBotLine));
        bottomLinePaint.setStyle(Paint.Style.STROKE);
        bottomLinePaint.setStrokeWidth(bottomLineWidth);

        underlinePath = new Path();
        targetOffset = null;
    }

    public AvatarUnderline(Context context) {
        this(context, null);
    }

    public AvatarUnderline(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setDashInterval(int interval) {
        // Three dashes of underlineWidth separated by two gaps of interval.
        this.dashSegments = new float[]{underlineWidth, interval, underlineWidth, interval, underlineWidth};
        int endWidth = (baseOffset + (interval * 4));
        // The middle gap is endWidth minus twice the segment total, so the whole pattern sums to
        // endWidth = baseOffset + 4 * interval. For example, width 6, interval 3 and baseOffset 0
        // give segments summing 24 and a pattern summing 12, which is also the drawn path length.
        this.dashPattern = concatArrays(concatArrays(dashSegments, new float[]{0.0f, endWidth - (sumLengths(dashSegments) * 2), 0.0f}), dashSegments);
        underlinePaint.setPathEffect(new DashPathEffect(dashPattern, 0.0f));
    }

    @Override
    public final void onIndexSelected(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        // During an animation only the stored scroll offset changes; setAnimateMoveToPosition
        // picks it up on its next frame.
        if (!this.animating) {
            this.updatePosition();
        }
    }

    public final void computeTarget() {
        int offset = computeOffset(position);
        // Highlight before edgeThreshold: the target is the slot's centred start plus the pattern
        // length minus the segment length.
        if (offset < edgeThreshold) {
            this.targetOffset = Integer.valueOf((((itemSpacing * position) + ((itemSpacing - sumLengths(dashPattern)) / 2)) + sumLengths(dashPattern)) - sumLengths(dashSegments));
        } else if (offset >= getWidth() - sumLengths(dashSegments)) {
            this.targetOffset = Integer.valueOf((((itemSpacing * position) - getWidth()) + ((((itemSpacing + 1) - sumLengths(dashPattern)) / 2) + sumLengths(dashSegments))));
        } else {
            this.targetOffset = null;
        }
    }

    /**
     * The parameter is the on-screen offset being tested; this.targetOffset is the field that
     * computeTarget set.
     */
    private void animateTo(final int targetOffset) {
        int delta;
        Measurement measurement;
        // With no edge target, the current scroll offset stands in, so delta starts at 0.
        if (this.targetOffset == null) {
            this.targetOffset = Integer.valueOf(scrollOffset);
        }
        if (targetOffset < edgeThreshold) {
            delta = scrollOffset - this.targetOffset.intValue();
            measurement = new AvatarUnderlineInnerMeasure(this);
        } else if (targetOffset >= getWidth() - sumLengths(dashSegments)) {
            delta = this.targetOffset.intValue() - scrollOffset;
            measurement = new AvatarUnderlineTrailingMeasure(this);
        } else {
            this.targetOffset = null;
            delta = 0;
            measurement = () -> targetOffset;
        }
        // The gap grows at a quarter of delta and stops at pointDistance. With pointDistance 10,
        // delta 20 gives 5 and delta 100 gives 10; between the edges delta is 0.
        setDashInterval(delta <= pointDistance * 4 ? delta / 4 : pointDistance);
        currentOffset = measurement.measure();
    }

    public final void updatePosition() {
        animateTo(computeOffset(position));
        updatePath();
    }

    @Keep
    @KeepName
    public void setAnimateMoveToPosition(float animation) {
        // Linear step from animationStart to the slot offset; for example, start 0, end 200 and
        // fraction 0.25 give 50.
        animateTo(animationStart + ((int) ((computeOffset(position)- animationStart) * animation)));
        // Recomputed every frame, since the edge case depends on the offset reached.
        computeTarget();
        updatePath();
    }

    private void updatePath() {
        this.underlinePath.reset();
        // The stroke is underlineWidth thick and centred on y = underlineWidth / 2, so it fills
        // the top underlineWidth pixels.
        this.underlinePath.moveTo(currentOffset, underlineWidth / 2);
        this.underlinePath.lineTo(currentOffset + sumLengths(dashPattern), underlineWidth / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawPath(this.underlinePath, this.underlinePaint);
        // Integer division: with bottomLineWidth 1, the line sits at y = underlineWidth, just
        // below the highlight.
        int bottomY = underlineWidth + (bottomLineWidth / 2);
        canvas.drawLine(0.0f, bottomY, getWidth(), bottomY, bottomLinePaint);
    }

    private int computeOffset(int position) {
        // Example: itemSpacing 100, pattern length 40, position 2 and scroll 50 give 200 + 30 - 50
        // = 180.
        return ((position * itemSpacing) + ((itemSpacing - sumLengths(dashPattern)) / 2)) - scrollOffset;
    }

    public static int sumLengths(float[] values) {
        int result = 0;
        for (float value: values) {
            // The compound assignment truncates to int after each addition, so fractional lengths
            // are dropped step by step.
            result += value;
        }
        return result;
    }

    private static float[] concatArrays(float[] array1, float[] array2) {
        float[] result = new float[(array1.length + array2.length)];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits exactly the highlight stroke plus the bottom line; width is taken from the
        // spec as given.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), underlineWidth + bottomLineWidth);
    }
}
