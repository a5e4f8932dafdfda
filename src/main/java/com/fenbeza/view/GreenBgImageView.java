/*
 * Draws a background bitmap tiled from left to right across the view, and stretches it vertically
 * when the view is taller than the bitmap. Every instance shares one static BackgroundHolder,
 * which the first constructor to run builds from its own context. That holder's bitmap sets both
 * the preferred size in onMeasure and the tile size in onDraw. selectBackgroundRes is a separate
 * helper that maps a screen width to one of four drawable sizes.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.ui.BackgroundHolder;
import com.fenbeza.ui.ViewUtils2;

public class GreenBgImageView extends View {
    private static final int[] backgroundResIds = new int[]{R.drawable.im_lobby_bg_small, R.drawable.im_lobby_bg_normal, R.drawable.im_lobby_bg_xlarge, R.drawable.im_lobby_bg_xxlarge};
    /**
     * Width thresholds in ascending order, paired by index with backgroundResIds.
     */
    private static final int[] backgroundWidths = new int[]{320, 540, 718, 1077};
    private static BackgroundHolder backgroundHolder;

    public GreenBgImageView(Context context) {
        this(context, null);
    }

    public GreenBgImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GreenBgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (backgroundHolder == null) {
            backgroundHolder = new BackgroundHolder(context, isInEditMode());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.setMeasuredDimension(ViewUtils2.measureDimension(widthMeasureSpec, backgroundHolder.bitmap.getWidth()), ViewUtils2.measureDimension(heightMeasureSpec, backgroundHolder.bitmap.getHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int bitmapWidth = backgroundHolder.bitmap.getWidth();
        int bitmapHeight = backgroundHolder.bitmap.getHeight();
        Paint paint = null;
        // A taller view stretches the bitmap by height/bitmapHeight plus 0.1, so a 600 px view
        // over a 400 px bitmap scales by 1.6; save flag 1 keeps only the matrix, and the holder's
        // paint is used only while scaled.
        if (bitmapHeight < height) {
            canvas.save(1);
            canvas.scale(1.0f, (0.1f + ((((float) height) * 1.0f) / ((float) bitmapHeight))));
            paint = backgroundHolder.paint;
        }
        for (int x = 0; x < width; x += bitmapWidth) {
            canvas.drawBitmap(backgroundHolder.bitmap, (float) x, 0.0f, paint);
        }
        if (bitmapHeight < height) {
            canvas.restore();
        }
    }

    /**
     * Returns the first resource whose threshold is at least screenWidth, so 600 picks the 718
     * entry; any width above 1077 falls back to the largest resource.
     */
    public static int selectBackgroundRes(int screenWidth) {
        for (int i = 0; i < backgroundWidths.length; i++) {
            if (screenWidth <= backgroundWidths[i]) {
                return backgroundResIds[i];
            }
        }
        return backgroundResIds[backgroundWidths.length - 1];
    }
}
