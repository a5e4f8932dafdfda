/*
 * Builds toggle buttons from "key=value" items, where each value goes to setItems or, with icons
 * on, serves as an icon id loaded asynchronously. After selecting the initial key, it exposes the
 * live selection to the page under the tag's id and, if an onValueChanged link is set, follows it
 * on each selection.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenbeza.portal.view.ToggleButtons;
import java.util.Optional;

final class ToggleButtonsComponent extends ViewTagBuilder
{
    boolean showIcons;
    String[] items;
    String selected;
    String onValueChanged;


    ToggleButtonsComponent(TagBuilderContext context, ContainerWidget parent)
    {
        super(context, parent);

        this.layoutId = LayoutIds.portal_togglebuttons;

        putAttribute("items", new ToggleItemsAttr(this));
        putAttribute("icons", new ToggleIconsAttr(this));
        putAttribute("selected", new ToggleSelectedAttr(this));
        putAttribute("onValueChanged", new ToggleChangeAttr(this));
    }


    @Override
    final void onViewReady()
    {
        ToggleButtons toggles = (ToggleButtons) this.view;

        OrderedMap<String, String> items = new OrderedMap<>();
        // Items must have been set before this runs, or the loop throws NullPointerException.
        for (String item : this.items)
        {
            // Splits at the first "=", so "a=b=c" maps a to "b=c"; an item with no "=" throws
            // StringIndexOutOfBoundsException.
            int sep = item.indexOf("=");
            items.put(item.substring(0, sep), item.substring(sep + 1));
        }

        if (this.showIcons)
        {
            toggles.items.entries.clear();
            toggles.items.putAll(items);
            // Example: iconSize 24, sidePadding 8 and three items give (24 + 16) * 3 = 120.
            toggles.contentWidth = (toggles.iconSize + toggles.sidePadding * 2) * toggles.items.entries.size();
            toggles.rebuildViews(true);
            // Icons are loaded asynchronously and set on the buttons once ready
            int px = ViewUtils2.dpToPx(18);
            Point size = new Point(px, px);
            for (int i = 0; i < items.entries.size(); i++)
            {
                // Index i ties each loaded icon to the i-th child of the container, so children
                // must follow item order.
                this.context.imageLoader.onImageRequested(true, items.valueAt(i), size, new ToggleIconListener(toggles, i));
            }
        }
        else
        {
            toggles.setItems(items);
        }
        toggles.select(this.selected);

        Page page = this.context.page;
        // The supplier reads the selection when asked, so the page sees the current key rather
        // than the initial one.
        Optional.ofNullable(this.id).ifPresent(id -> page.setParam(id, new ToggleValueSupplier(toggles)));
        // Optionally set custom callback
        if (this.onValueChanged != null)
        {
            toggles.callback = new ToggleValueListener(page, this.onValueChanged);
        }
    }


    static final void setItemIcon(ToggleButtons store, int index, Drawable key)
    {
        ((ImageView)store.container.getChildAt(index)).setImageDrawable(key);
    }


    static final void publishValue(Page page, String id)
    {
        page.followLink(id);
    }
}
