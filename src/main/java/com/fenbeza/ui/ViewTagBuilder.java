/*
 * Base handler that turns one markup tag into an Android view. Each constructor fills a
 * name-to-handler table whose entries store attribute values in this object's fields, and then
 * pushes the builder onto the context's handler stack. build() inflates layoutId into the parent's
 * container. It applies spacing, background color, visibility, enabled state, click target and
 * background image from those fields, and finishes by calling onViewReady(). onTagEnd() pops the
 * builder, checking that it is on top, and passes it to the parent through attachChild.
 */
package com.fenbeza.ui;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for all Android Views tag nodes.
 *
 * <p>Supports common markup attributes, e.g. {@code width}, {@code padding} or {@code onClick}.</p>
 */
abstract class ViewTagBuilder implements TagHandler {

    /**
     * Spacing attributes: width, height, padding and margin.
     */
    final LayoutSpec spacing;


    /**
     * The view built by this handler.
     */
    View view;

    /**
     * Layout to inflate this view from.
     */
    int layoutId;

    /**
     * Pages global context.
     */
    final TagBuilderContext context;
    /**
     * Null only for builders made with the root constructor.
     */
    private final ContainerWidget parentBuilder;

    /**
     * Map of supported attributes.
     */
    private final MetricsCache<String, AttributeHandler> attributes = new MetricsCache<>();

    /**
     * Logger tag.
     */
    final String logTag = "app-" + this.getClass().getSimpleName();


    /**
     * A bgColor of 0 makes build() skip applyBackground, whether no color was given or a color
     * resolved to 0; bgOpacity starts fully opaque at 255.
     */
    private int bgColor = 0;
    private int bgOpacity = 255;

    String background;
    String onClick;
    String id;
    /**
     * Starts at 0, which is View.VISIBLE, so build() shows the view when no visibility attribute
     * arrived.
     */
    private int visibility;
    private boolean disabled;
    private int cornerRadius;
    private int elevation;


    // Creates a root tag handler without a parent builder.
    ViewTagBuilder(TagBuilderContext context) {
        // putAttribute can run here because the attributes field initializer has already run
        // before the constructor body.
        this.spacing = new LayoutSpec();
        putAttribute("width", s -> this.spacing.setWidth(s));
        putAttribute("height", s -> this.spacing.setHeight(s));
        putAttribute("padding", s -> this.spacing.setPadding(s));
        putAttribute("margin", s -> this.spacing.setMargin(s));
        // color and bgColor are aliases writing the same field, so whichever attribute comes later
        // wins.
        putAttribute("color", s -> bgColor = ColorResolver.resolve(s));
        putAttribute("bgColor", s -> bgColor = ColorResolver.resolve(s));
        // The root constructor registers BackgroundAttribute, IdAttribute and ClickAttributeAlt;
        // each only copies the raw string into a field that build() reads.
        putAttribute("background", new BackgroundAttribute(this));
        // Parsed as hex and masked to one byte: "80" gives 128, "1FF" gives 511 & 255 = 255, and
        // text that is not hex throws NumberFormatException.
        putAttribute("bgOpacity", s -> bgOpacity = Integer.parseInt(s, 16) & 0xFF);
        // Matching is exact, so "Hidden" throws like any other unknown value.
        putAttribute("visibility", s -> {
            switch (s) {
                case "visible":
                    visibility = View.VISIBLE;
                    break;
                case "hidden":
                    visibility = View.INVISIBLE;
                    break;
                case "collapsed":
                    visibility = View.GONE;
                    break;
                default:
                    throw new IllegalArgumentException("visibility: " + s);
            }
        });
        putAttribute("id", new IdAttribute(this));
        // Only "false" sets disabled; "true" is accepted without changing anything, and any other
        // value throws.
        putAttribute("enabled",
                s -> {
                    if ("false".equals(s)) disabled = true;
                    else if (!"true".equals(s))
                        throw new IllegalArgumentException("enabled: " + s);
                });
        // Both values are parsed as decimal integers and stored after ViewUtils2.dpToPx, so later
        // code uses the converted number directly.
        putAttribute("cornerRadius", s -> cornerRadius = ViewUtils2.dpToPx(Integer.parseInt(s)));
        putAttribute("elevation", s -> elevation = ViewUtils2.dpToPx(Integer.parseInt(s)));
        putAttribute("onClick", new ClickAttributeAlt(this));
        this.context = context;
        // The base build() and onTagEnd() dereference parentBuilder, so a builder made through
        // this constructor needs its own versions of both.
        this.parentBuilder = null;
        // Only the root starts with AUTO width and height; the other constructor keeps
        // LayoutSpec's own defaults.
        spacing.width = DimensionSpec.AUTO;
        spacing.height = DimensionSpec.AUTO;
        // Pushing last makes this builder the top of the handler stack; onTagEnd() later fails if
        // another handler is still above it.
        context.pushHandler(this);
    }

    /**
     * Registers the same attribute names as the root constructor, using BackgroundAttributeAlt,
     * IdAttributeAlt and ClickAttribute, which write the same fields.
     */
    ViewTagBuilder(TagBuilderContext context, ContainerWidget parentBuilder) {
        this.spacing = new LayoutSpec();
        putAttribute("width", s -> this.spacing.setWidth(s));
        putAttribute("height", s -> this.spacing.setHeight(s));
        putAttribute("padding", s -> this.spacing.setPadding(s));
        putAttribute("margin", s -> this.spacing.setMargin(s));
        putAttribute("color", s -> bgColor = ColorResolver.resolve(s));
        putAttribute("bgColor", s -> bgColor = ColorResolver.resolve(s));
        putAttribute("background", new BackgroundAttributeAlt(this));
        putAttribute("bgOpacity", s -> bgOpacity = Integer.parseInt(s, 16) & 0xFF);
        putAttribute("visibility", s -> {
            switch (s) {
                case "visible":
                    visibility = View.VISIBLE;
                    break;
                case "hidden":
                    visibility = View.INVISIBLE;
                    break;
                case "collapsed":
                    visibility = View.GONE;
                    break;
                default:
                    throw new IllegalArgumentException("visibility: " + s);
            }
        });
        putAttribute("id", new IdAttributeAlt(this));
        putAttribute("enabled",
                s -> {
                    if ("false".equals(s)) disabled = true;
                    else if (!"true".equals(s))
                        throw new IllegalArgumentException("enabled: " + s);
                });
        putAttribute("cornerRadius", s -> cornerRadius = ViewUtils2.dpToPx(Integer.parseInt(s)));
        putAttribute("elevation", s -> elevation = ViewUtils2.dpToPx(Integer.parseInt(s)));
        putAttribute("onClick", new ClickAttribute(this));

        this.context = context;
        this.parentBuilder = parentBuilder;
        // Subclass constructor bodies run after this push, so the builder is already on top while
        // they register extra attributes.
        context.pushHandler(this);
    }

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
     * assigns the result.
     */
    @SuppressWarnings("unchecked")
    final <T extends View> T getView() {
        return (T) this.view;
    }

    /**
     * Subclass constructors run after the base registrations, so they can add names of their own.
     */
    final void putAttribute(String name, AttributeHandler handler) {
        attributes.put(name, handler);
    }

    /**
     * Leaf builders reject nested tags by throwing here; builders that take children must override
     * this method.
     */
    @Override
    public void onTagStart(String tagName) throws Throwable {
        throw new UnsupportedOperationException("onTagStart " + this.getClass().getSimpleName() + " " + tagName);
    }

    /**
     * Callback that is executed from {@link #build()} method, notifying about {@link #view} instance
     * is ready to use.
     */
    abstract void onViewReady();

    @Override
    public final void onAttribute(String name, String value) {
        // A name with no registered handler is dropped without error, and the builder's state
        // stays unchanged.
        AttributeHandler handler = attributes.get(name);
        if (handler != null) {
            handler.apply(value);
        } else {
            new StringBuilder().append("NOT HANDLED: ").append(name).append("=").append(value);
        }
    }

    @Override
    public void build() {
        beforeInflate();
        // With attachToRoot false, the view gets layout params from the parent's container but is
        // not added to it here.
        view = context.inflater.inflate(layoutId, parentBuilder.container, false);
        afterInflate();
        // The page size is passed to the spacing rectangles, so padding and margin depend on the
        // page dimensions and not on the parent.
        int pageWidth = context.getPageWidth();
        int pageHeight = context.getPageHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Padding is applied only when spacing reports it as flexible; otherwise the inflated
        // layout's padding stays.
        if (spacing.isPaddingFlexible()) {
            Rect padding = spacing.getPaddingRect(pageWidth, pageHeight);
            view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        if (!spacing.margin.isZero()) {
            // The container must produce MarginLayoutParams, or this cast throws
            // ClassCastException; a zero margin skips the cast entirely.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            Rect margin = spacing.getMarginRect(pageWidth, pageHeight);
            params.leftMargin = margin.left;
            params.topMargin = margin.top;
            params.rightMargin = margin.right;
            params.bottomMargin = margin.bottom;
        }

        if (bgColor != 0) {
            applyBackground(bgColor, bgOpacity, elevation, cornerRadius);
        }
        // Always applied, so the visibility in the layout file is overridden even when no
        // attribute was given.
        view.setVisibility(visibility);
        // This only disables; an enabled state in the layout file is otherwise kept.
        if (disabled) view.setEnabled(false);
        if (onClick != null) view.setOnClickListener(new PageClickListener(context.page, onClick));
        // The image request waits for the first global layout because BackgroundLoadListener needs
        // the view's real width and height.
        if (background != null) {
            View target = view;
            target.getViewTreeObserver().addOnGlobalLayoutListener(
                    new BackgroundLoadListener(this, context.imageLoader, background, target));
        }
        // Called last, so a subclass sees the view with every base attribute already applied.
        onViewReady();
    }

    void beforeInflate() {
    }


    void afterInflate() {
    }

    @Override
    public void onTagEnd() throws Throwable {
        // Popping first means a mismatched stack throws before the parent ever receives this
        // builder.
        context.popHandler(this);
        parentBuilder.attachChild(this);
    }

    /**
     * The parameters shadow the fields of the same name; bgColor is combined with the opacity
     * through ColorAlpha.withAlpha.
     */
    void applyBackground(int bgColor, int bgOpacity, int elevation, int cornerRadius) {
        bgColor = ColorAlpha.withAlpha(bgColor, bgOpacity);

        // A positive radius gives a rounded GradientDrawable; otherwise a plain color is set and
        // cornerRadius has no effect.
        if (cornerRadius > 0) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornerRadius);
            drawable.setColor(bgColor);
            if (elevation > 0 && Build.VERSION.SDK_INT < 21) { // fake shadow below lollipop
                drawable.setStroke(ViewUtils2.dpToPx(1),
                        ContextCompat.getColor(view.getContext(), ColorRes.colPrimText8));
            }
            ViewCompat.setBackground(view, drawable);
        } else {
            view.setBackgroundColor(bgColor);
        }

        // On API 21 and above elevation is real; below 21 it only adds the 1dp stroke, and only
        // when the corners are rounded.
        if (elevation > 0 && Build.VERSION.SDK_INT >= 21) {
            view.setElevation(elevation);
        }
    }
}
