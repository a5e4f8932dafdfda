/*
 * Shared state for building one page's views from markup tags. The constructor requires a
 * container that is already laid out, loads colors from its context and remembers a focusable
 * first child. It creates the root TitledPanel last. createBuilder maps a tag name to a builder
 * class and builds it by reflection with this context and the parent. ViewTagBuilder constructors
 * push themselves onto handlers, and popHandler enforces strict last-in, first-out removal from
 * it. The page size supplies the width and height used to resolve spacing.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.portal.view.AugmentedEditText;

import java.util.ArrayDeque;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TagBuilderContext {
    /**
     * Read-only table fixed at construction; lookups are exact and case-sensitive against the
     * lowercase names listed in the constructor.
     */
    private final Map<String, Class<? extends ViewTagBuilder>> tagClasses;
    /**
     * Used as a stack whose front is the builder currently receiving attributes and nested tags.
     */
    final ArrayDeque<TagHandler> handlers;
    final View focusedChild;
    final LayoutInflater inflater;
    final TitledPanel rootBuilder;
    /**
     * Not final and not set by the constructor, so it starts as null.
     */
    AugmentedEditText editText;
    final Page page;
    final ViewGroup rootContainer;
    final ImageRequestCallback imageLoader;
    final FontsLoader fontsLoader;

    /**
     * Width and height come from page.size and feed every builder's padding and margin
     * calculation.
     */
    public final int getPageWidth() {
        return this.page.size.x;
    }

    public final int getPageHeight() {
        return this.page.size.y;
    }

    /**
     * ArrayDeque rejects null, so pushing null throws NullPointerException.
     */
    public final void pushHandler(TagHandler handler) {
        this.handlers.offerFirst(handler);
    }

    public final void popHandler(TagHandler handler) throws Throwable {
        // The top entry is removed even when it does not match; on an empty stack pollFirst yields
        // null, and the message names null as expected.
        TagHandler expected = this.handlers.pollFirst();
        if (handler != expected) {
            throw new IllegalArgumentException("invalid handler: " + handler + " expected " + expected);
        }
    }

    /**
     * An unknown name throws IllegalArgumentException before any reflection. The mapped class must
     * declare a constructor taking exactly (TagBuilderContext, ContainerWidget), which
     * getDeclaredConstructor finds even if it is not public. A missing constructor, or any
     * exception thrown inside it, is wrapped in IllegalStateException with the tag name and the
     * parent.
     */
    public final ViewTagBuilder createBuilder(String tagName, ContainerWidget parentBuilder) throws Throwable {

        Class<? extends ViewTagBuilder> builderClass = this.tagClasses.get(tagName);
        if (builderClass == null) {
            throw new IllegalArgumentException("Unknown tag: " + tagName);
        } else {
            try {
                Object builder = builderClass.getDeclaredConstructor(TagBuilderContext.class, ContainerWidget.class).newInstance(this, parentBuilder);
                return (ViewTagBuilder) builder;
            } catch (Exception e) {
                throw new IllegalStateException(tagName + " " + parentBuilder, e);
            }
        }
    }

    public TagBuilderContext(ViewGroup rootContainer, boolean withTitle, ImageRequestCallback imageLoader, FontsLoader fontsLoader, Page page) throws Throwable {

        this.rootContainer = rootContainer;
        this.imageLoader = imageLoader;
        this.fontsLoader = fontsLoader;
        this.page = page;
        this.handlers = new ArrayDeque<>();
        // Exactly 23 tag names are accepted; each maps to one builder class.
        this.tagClasses = MapsKt.mapOf(
                TuplesKt.to("avatarpicker", AvatarPickerBinding.class),
                TuplesKt.to("banner", BannerBinding.class),
                TuplesKt.to("button", ButtonWidget.class),
                TuplesKt.to("combobox", ComboboxWidget.class),
                TuplesKt.to("datepicker", DateWidget.class),
                TuplesKt.to("expander", ExpanderWidget.class),
                TuplesKt.to("expandergroup", ExpanderGroupWidget.class),
                TuplesKt.to("flatbutton", FlatButtonWidget.class),
                TuplesKt.to("hbox", BaseRowView.class),
                TuplesKt.to("icon", IconWidget.class),
                TuplesKt.to("iconbutton", IconButtonWidget.class),
                TuplesKt.to("image", ImageElement.class),
                TuplesKt.to("overlay", OverlayElement.class),
                TuplesKt.to("progressbar", ProgressBarElement.class),
                TuplesKt.to("separator", SeparatorElement.class),
                TuplesKt.to("slider", SliderElement.class),
                TuplesKt.to("strut", StrutElement.class),
                TuplesKt.to("tabbox", TabBoxView.class),
                TuplesKt.to("table", TableView2.class),
                TuplesKt.to("text", TextComponent.class),
                TuplesKt.to("textinput", TextInputComponent.class),
                TuplesKt.to("togglebuttons", ToggleButtonsComponent.class),
                TuplesKt.to("vbox", ScrollBoxComponent.class));
        // Throws before any colors load or fields that depend on the container are read.
        if (!ViewCompat.isLaidOut(rootContainer))
            throw new IllegalArgumentException("container should be laid out!");
        ColorResolver.loadColors(rootContainer.getContext());

        // Keep container focus state.
        View firstChild = rootContainer.getChildAt(0);

        // Both focus flags are required; an empty container gives null from getChildAt(0), which
        // also leaves focusedChild null.
        if (firstChild != null && firstChild.isFocusable() && firstChild.isFocusableInTouchMode()) {
            this.focusedChild = firstChild;
        } else {
            this.focusedChild = null;
        }

        LayoutInflater inflater = LayoutInflater.from(rootContainer.getContext());
        this.inflater = inflater;
        // Built last because this context is passed in, and rootContainer, handlers and inflater
        // are already set by this point.
        this.rootBuilder = new TitledPanel(this, withTitle);
    }

}
