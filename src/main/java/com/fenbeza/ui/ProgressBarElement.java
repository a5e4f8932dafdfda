/*
 * Builds a labelled progress bar from markup. Attribute handlers fill the fields below while the
 * tag is parsed, and onViewReady copies them onto the inflated ProgressBar and its split drawable
 * in one pass. Default colors come from the palette in the constructor, so
 * ColorResolver.loadColors must already have run.
 */
package com.fenbeza.ui;

import android.support.v4.graphics.ColorUtils;
import com.fenbeza.portal.view.ProgressBar;
import android.support.v4.content.ContextCompat;

class ProgressBarElement extends ViewTagBuilder {
    String text = "";
    int progress;
    int bgColor3;
    int fgColor;
    /**
     * Opacities are percentages from 0 to 100 that are scaled to an alpha byte later: the default
     * 30 gives 30 * 255 / 100 = 76.
     */
    int bgOpacity3 = 30;
    int fgOpacity = 100;
    /**
     * 0 means unset, which leaves the view's own text size in place.
     */
    int textSize;

    ProgressBarElement(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);

        layoutId = LayoutIds.portal_progressbar;
        putAttribute("progress",  new ProgressSetter(this));
        putAttribute("bgColor",   new BgColorSetter(this));
        putAttribute("fgColor",   new FgColorSetter(this));
        putAttribute("text",      new TextSetter(this));
        putAttribute("bgOpacity", new BgOpacitySetter(this));
        putAttribute("fgOpacity", new FgOpacitySetter(this));
        putAttribute("fontSize",  new TextSizeSetter(this));

        fgColor   = ColorResolver.resolve("colSecText");
        bgColor3  = ColorResolver.resolve("colAccent2Mid");
    }

    @Override
    final void onViewReady() {
        ProgressBar view = (ProgressBar) this.view;
        if (this.textSize != 0) {
            view.setTextSize(this.textSize);
        }
        view.setText(this.text);
        // ColorUtils.setAlphaComponent requires a value from 0 to 255, so an opacity above 100 or
        // below 0 makes this throw.
        view.setTextColor(ColorUtils.setAlphaComponent(this.fgColor, this.fgOpacity * 255 / 100));

        SplitBarDrawable drawable = view.progressDrawable;
        // The left segment uses bgColor3, while the right segment takes the fixed colPrimText30
        // resource.
        drawable.leftPaint.setColor(ColorUtils.setAlphaComponent(this.bgColor3, this.bgOpacity3 * 255 / 100));
        drawable.rightPaint.setColor(ContextCompat.getColor(view.getContext(), ColorRes.colPrimText30));
        drawable.invalidateSelf();

        // ProgressSetter has already clamped progress to 0..100. The bounds are recomputed so that
        // the split moves, and then the drawable redraws.
        drawable.splitPercent = this.progress;
        drawable.updateBounds(drawable.getBounds());
        drawable.invalidateSelf();
    }
}
