/*
 * An ImageView that draws its image only while its visibility is VISIBLE (0), so INVISIBLE and
 * GONE skip the platform drawing.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {
    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getVisibility() == 0) {
            super.onDraw(canvas);
        }
    }
}
