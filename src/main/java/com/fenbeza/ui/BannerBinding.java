/*
 * Builds a banner container from tag attributes. Handler objects record the background colour,
 * opacity, image key, main alignment and padding, while cornerRadius and elevation are rejected.
 * When the view is ready, it paints the translucent background colour and hands the image load to
 * a task that needs the image view's size. build wraps the content in a ScrollBoxComponent fed the
 * stored padding and mainAlign. Views passed through attachView get match-parent width and height.
 */
package com.fenbeza.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenbeza.portal.view.Banner;

final class BannerBinding extends ContainerWidget {

    String bgImage;
    int bgColor2;
    int bgOpacity2;
    /**
     * Defaults handed to the scroll box when the tag sets no mainAlign or padding.
     */
    String mainAlign = "start";
    String padding = "0";

    BannerBinding(TagBuilderContext tagBuilderContext, ContainerWidget containerWidget) {
        super(tagBuilderContext, containerWidget);
        this.layoutId = LayoutIds.portal_banner;
        this.putAttribute("bgColor", new BgColorListener(this));
        this.putAttribute("bgOpacity", new BgOpacityListener(this));
        this.putAttribute("bgImage", new BgImageListener(this));
        this.putAttribute("cornerRadius", new CornerRadiusListener(this));
        this.putAttribute("elevation", new ElevationListener(this));
        this.putAttribute("mainAlign", new MainAlignListener(this));
        this.putAttribute("padding", new PaddingListener(this));
    }

    @Override
    final void onViewReady() {
        // A width of -2, the wrap-content value, makes onViewReady throw IllegalStateException.
        if (this.spacing.width.value == -2) {
            throw new IllegalStateException("wrap size is not supported");
        }

        Banner banner = (Banner) this.view;
        banner.setBackgroundColor(ColorAlpha.withAlpha(this.bgColor2, this.bgOpacity2));
        // BannerImageTask reads the image view's width and height, so it is stored as a pending
        // action instead of being run here.
        banner.backgroundImage.pendingSizeAction = new BannerImageTask(this, banner, this.bgImage);
    }

    /**
     * Broken-image placeholders are tinted with the secondary background colour at alpha 128 using
     * SRC_IN. Other drawables are set unchanged.
     */
    static final void applyImage(ImageView view, Drawable drawable) {
        if (drawable instanceof BrokenImageDrawable) {
            drawable.setColorFilter(ColorAlpha.withAlpha(ColorResolver.resolve("colSecBG"), 128), PorterDuff.Mode.SRC_IN);
        }

        view.setImageDrawable(drawable);
    }

    @Override
    protected final void refresh() {
    }

    @Override
    protected final void bindChild(ViewTagBuilder child) {
    }

    @Override
    public final void build() {
        super.build();
        ScrollBoxComponent component = new ScrollBoxComponent(this.context, this);
        // Attribute values collected earlier are replayed onto the scroll box before it builds.
        component.onAttribute("padding", this.padding);
        component.onAttribute("mainAlign", this.mainAlign);
        component.build();
    }

    @Override
    final void attachChild(ViewTagBuilder child) throws Throwable {
        super.attachChild(child);
        this.onTagEnd();
    }

    @Override
    final void afterInflate() {
        this.container = (ViewGroup) this.view;
    }

    @Override
    final void attachView(View view, LayoutSpec spec) {
        view.getLayoutParams().height = -1;
        view.getLayoutParams().width = -1;
    }
}
