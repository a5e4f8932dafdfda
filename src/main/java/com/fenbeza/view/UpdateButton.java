/*
 * Draws a circular download button: an optional filled accent disc with a hole in its center, a
 * grey ring, an accent progress arc, and two or three lines of text. Outside code writes public
 * fields such as progress, percent, downloadedSize and showDetails directly. It then calls
 * showLoaded or refreshState to rebuild the labels, while reset returns to the download labels.
 * onSizeChanged computes the geometry that onDraw uses, and setClipRadius widens the hole and
 * redraws.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.fenbeza.platform.R;
import com.fenbeza.ui.ArrayUtils;

import java.util.Locale;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;
import android.support.v4.content.ContextCompat;

public class UpdateButton extends Button {

    /**
     * Turns off the filled disc without redrawing; returns false in every case.
     */
    public static boolean stopFilling(UpdateButton button) {
        button.filled = false;
        return false;
    }

    private final static String TAG = UpdateButton.class.getSimpleName();
    private String downloadLabel;
    private String updateLabel;
    private String loadedLabel;
    /**
     * onDraw reads the public fields, and reset and showLoaded build labels from them; a change
     * shows only after one of those calls plus a redraw.
     */
    public String version;
    public float totalSize;
    private int strokeWidth;
    private int smallTextSize;
    private int normalTextSize;
    private int bigTextSize;
    private int accentColor;
    private int greyColor;
    private int paleColor;
    private int textColor;
    private String currentLabel;
    private String detailLabel;
    private String sizeLabel;
    private float centerX;
    private float centerY;
    public float outerRadius;
    /**
     * Radius of the hole in the filled disc: 0 draws a full disc, and a value equal to outerRadius
     * leaves no fill.
     */
    private float clipRadius = 0;
    public float downloadedSize;
    public int percent;
    /**
     * Sweep of the progress arc in degrees, so 360 draws the full ring.
     */
    public float progress;
    private boolean filled = true;
    public boolean showDetails;
    private RectF bounds = new RectF();
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path arcPath = new Path();

    public UpdateButton(Context context) {
        this(context, null, 0);
    }

    public UpdateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        downloadLabel = context.getResources().getString(R.string.update_download);
        updateLabel = context.getResources().getString(R.string.update_update);
        loadedLabel = context.getResources().getString(R.string.update_loaded);
        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.update_button_stroke_width);
        smallTextSize = context.getResources().getDimensionPixelSize(R.dimen.update_button_text_size_small);
        normalTextSize = context.getResources().getDimensionPixelSize(R.dimen.update_button_text_size_normal);
        bigTextSize = context.getResources().getDimensionPixelSize(R.dimen.update_button_text_size_big);

        textPaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStrokeWidth(strokeWidth);
        arcPath.setFillType(Path.FillType.EVEN_ODD);

        accentColor = ContextCompat.getColor(context, R.color.green);
        greyColor = ContextCompat.getColor(context, R.color.update_grey);
        paleColor = ContextCompat.getColor(context, R.color.pale_white);
        textColor = Color.WHITE;

        reset();
    }

    public final void reset() {

        // In the layout editor a version is supplied so the detail label has a value to show.
        if (isInEditMode()) {
            version = "30";
        }

        currentLabel = downloadLabel;
        detailLabel = updateLabel + " " + version;
        // Uses the float's string form, so 12.5 gives "(12.5 MB)".
        sizeLabel = "(" + totalSize + " MB)";

        filled = true;
        showDetails = false;
        clipRadius = 0;
        progress = 0;

        invalidate();
    }

    @Keep
    @KeepName
    public float getClipRadius() {
        return clipRadius;
    }

    @Keep
    @KeepName
    public void setClipRadius(float clipRadius) {
        this.clipRadius = clipRadius;
        invalidate();
    }

    public final void setTotal(float totalSize) {
        setTotalSize(totalSize);
    }

    /**
     * Back to the download state, as reset.
     */
    public final void refresh() {
        reset();
    }

    /**
     * The labels of the download in progress, as showLoaded, then a redraw.
     */
    public final void refreshState() {
        showLoaded();
        invalidate();
    }

    public final void updateLabel() {
        showLoaded();
    }

    public final void setTotalSize(float totalSize) {
        // Redraws only when the size changes. The labels are not rebuilt here, so the new size
        // appears after reset or showLoaded.
        if (!ArrayUtils.floatEquals(this.totalSize, totalSize)) {
            this.totalSize = totalSize;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (filled) {
            strokePaint.setColor(accentColor);
            strokePaint.setStyle(Paint.Style.FILL);
            arcPath.reset();
            // The EVEN_ODD fill paints only between the two circles, giving a ring of width
            // outerRadius minus clipRadius. Both circles are centered on half the height rather
            // than centerY, which is shifted for text.
            arcPath.addCircle(centerX, getHeight() / 2, outerRadius, Path.Direction.CW);
            arcPath.addCircle(centerX, getHeight() / 2, clipRadius, Path.Direction.CW);
            canvas.drawPath(arcPath, strokePaint);
        }

        strokePaint.setColor(greyColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(bounds, strokePaint);

        strokePaint.setColor(accentColor);
        arcPath.reset();
        // Starts at -90 degrees (the top) and sweeps clockwise by progress degrees, so 90 draws a
        // quarter ring.
        arcPath.addArc(bounds, -90, progress);
        canvas.drawPath(arcPath, strokePaint);

        if (showDetails) {
            textPaint.setTextSize(smallTextSize);
            textPaint.setColor(paleColor);
            canvas.drawText(currentLabel, centerX, centerY - (bigTextSize * 2), textPaint);

            textPaint.setTextSize(normalTextSize);
            textPaint.setColor(textColor);
            canvas.drawText(detailLabel, centerX, centerY, textPaint);

            textPaint.setTextSize(bigTextSize);
            textPaint.setColor(accentColor);
            canvas.drawText(sizeLabel, centerX, centerY + (bigTextSize * 2), textPaint);
        } else {
            textPaint.setTextSize(normalTextSize);
            textPaint.setColor(textColor);
            canvas.drawText(currentLabel, centerX, centerY - bigTextSize, textPaint);
            canvas.drawText(detailLabel, centerX, centerY + bigTextSize, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);

        // Insetting by half the stroke keeps the ring inside the view. With width 200 and stroke
        // 10, bounds run from 5 to 195, outerRadius is 95 and centerX is 100.
        int halfStroke = strokeWidth / 2;
        bounds.set(halfStroke, halfStroke, newWidth - halfStroke, newHeight - halfStroke);
        outerRadius = (newWidth / 2) - halfStroke;
        centerX = newWidth / 2;
        // Moving the baseline down by half the normal text size centers normal-size text around
        // the vertical middle.
        centerY = (newHeight / 2) + (normalTextSize / 2);
    }

    public final void showLoaded() {
        currentLabel = loadedLabel;
        // Locale.US keeps a period as the decimal separator. downloadedSize 3.5 and totalSize 12
        // give "3.50 MB / 12.00 MB", and percent 29 gives "29 %". No redraw happens here;
        // refreshState adds one.
        detailLabel = String.format(Locale.US, "%.2f MB / %.2f MB", downloadedSize, totalSize);
        sizeLabel = percent + " %";
    }
}
