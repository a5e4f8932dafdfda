/*
 * Frame layout holding a background image, with its height always a quarter of its width.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenbeza.ui.ViewIds;

public final class Banner extends FrameLayout
{
    public PortalImageView backgroundImage;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();

        // Looked up once inflation has finished, because the children do not exist yet in the
        // constructor.
        backgroundImage = (PortalImageView) findViewById(ViewIds.banner_background_image);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced: a width of 1080 px gives a height of 270 px,
        // passed with mode 1073741824.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 4, 1073741824));
    }
}
