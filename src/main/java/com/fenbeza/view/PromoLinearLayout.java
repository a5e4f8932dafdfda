/*
 * A LinearLayout that draws one decorative corner bitmap at each of its four corners while its
 * active flag is set, each inset by a padding dimension. The constructor renders the bitmap once
 * from a drawable resource into a square of the corner size. onDraw then reuses one Matrix to
 * rotate or mirror that bitmap for each corner.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenbeza.platform.R;
import android.support.v4.content.ContextCompat;

public class PromoLinearLayout extends LinearLayout {
    private final int padding;
    private Matrix matrix;
    private Paint paint;
    private Bitmap cornerBitmap;
    private int cornerSize;
    private int cornerHeight;
    /**
     * Package-private switch for the decoration; it is read only in onDraw, so a change shows on
     * the next redraw.
     */
    boolean active;

    public PromoLinearLayout(Context context) {
        this(context, null);
    }

    public PromoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.padding = context.getResources().getDimensionPixelSize(R.dimen.lobby_spin_tile_promo_padding);

        this.matrix = new Matrix();
        this.paint = new Paint();

        Drawable cornerDrawable = ContextCompat.getDrawable(context, R.drawable.corner_deco);
        this.cornerSize = context.getResources().getDimensionPixelSize(R.dimen.lobby_spin_tile_promo_corner_size);
        this.cornerHeight = this.cornerSize;
        // Rasterizing once here keeps onDraw from re-rendering the drawable on every frame.
        this.cornerBitmap = Bitmap.createBitmap(this.cornerSize, this.cornerHeight, Bitmap.Config.ARGB_8888);

        Canvas bitmapCanvas = new Canvas(this.cornerBitmap);
        cornerDrawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
        cornerDrawable.draw(bitmapCanvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.active) {
            // The matrix is reset before each corner because pre and post calls compose with
            // whatever it already holds.
            this.matrix.reset();
            // Top-left: the bitmap is turned a quarter left about its own center, then moved in by
            // the padding.
            this.matrix.preRotate(-90f, this.cornerSize / 2, this.cornerHeight / 2);
            this.matrix.postTranslate(this.padding, this.padding);
            canvas.drawBitmap(this.cornerBitmap, this.matrix, this.paint);

            this.matrix.reset();
            // Bottom-left: flipping both axes puts the bitmap at negative x and y. Translating by
            // cornerSize plus padding and by height minus padding brings it back to span padding
            // to padding plus cornerSize horizontally, ending padding above the bottom.
            this.matrix.preScale(-1f, -1f);
            this.matrix.postTranslate(this.cornerSize + this.padding, getHeight() - this.padding);
            canvas.drawBitmap(this.cornerBitmap, this.matrix, this.paint);

            this.matrix.reset();
            // Bottom-right: the bitmap is flipped vertically only, so the y translation sets where
            // its bottom edge lands.
            this.matrix.preScale(1f, -1f);
            this.matrix.postTranslate(getWidth() - this.padding - this.cornerSize, getHeight() - this.padding);
            canvas.drawBitmap(this.cornerBitmap, this.matrix, this.paint);

            this.matrix.reset();
            this.matrix.preScale(1f, 1f);
            this.matrix.postTranslate(getWidth() - this.padding - this.cornerSize, this.padding);
            canvas.drawBitmap(this.cornerBitmap, this.matrix, this.paint);
        }
    }
}
