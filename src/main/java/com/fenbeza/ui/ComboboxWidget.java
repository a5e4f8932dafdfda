/*
 * Builds a drop-down from attributes: items is a semicolon list of key=value pairs, and
 * onViewReady turns it into an ordered map, validates the selection, restores a stored choice,
 * configures the Combobox and publishes its selected key under the widget id. With an
 * onValueChanged link set, a selection disables the combobox and makes the page follow that link.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.Combobox;
import java.util.Optional;

class ComboboxWidget extends ViewTagBuilder {

    /**
     * Height floor used when the resolved height is smaller.
     */
    private static final DimensionSpec minSize = DimensionSpec.fixed(56);

    String[] items;
    String onValueChanged;
    String placeholder = "";
    String augmPre = "";
    String augmPost = "";

    String selected = "";

    ComboboxWidget(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        layoutId = LayoutIds.portal_combobox;
        putAttribute("items", new ComboboxItemsSetter(this));
        putAttribute("onValueChanged", new ComboboxValueChangedSetter(this));
        putAttribute("selected", new ComboboxSelectedSetter(this));
        putAttribute("placeholder", new ComboboxPlaceholderSetter(this));
        putAttribute("augmPre", new ComboboxAugmPreSetter(this));
        putAttribute("augmPost", new ComboboxAugmPostSetter(this));
    }

    @Override
    final void onViewReady() {
        // Items must be set, and at most one of augmPre and augmPost may be non-empty; a violation
        // throws.
        if (items == null) {
            throw new IllegalStateException("inputItems are not exist");
        }
        if (!augmPre.isEmpty() &&
                !augmPost.isEmpty()) {
            throw new IllegalArgumentException("augmPre(" + augmPre + ") and augmPost(" + augmPost + ") both exist");
        }
        // Keys keep insertion order; when nothing is selected, a placeholder entry with the empty
        // key comes first.
        OrderedMap<String, String> itemsMap = new OrderedMap<>();

        if (selected.equals("")) {
            itemsMap.put("", placeholder);
        }
        for (String item : items) {
            // Splits at the first '=', so "a=b=c" gives key a and value b=c; an item without '='
            // makes substring throw.
            String key = item.substring(0, item.indexOf("="));
            String value = item.substring(item.indexOf("=") + 1);
            itemsMap.put(key, value);
        }
        // The selection must be one of the keys, including the empty placeholder key.
        if (!itemsMap.containsKey(selected)) {
            throw new IllegalArgumentException("selected '" + selected + "' is not exist");
        }

        if (spacing.height.resolve(context.getPageHeight()) < minSize.value)
            spacing.height = minSize;

        Combobox combobox = (Combobox) view;
        Page page = context.page;
        // restore a previously stored selection when no change handler is set
        if (onValueChanged == null) {
            // Looks up the page parameter named by id and falls back to selected; a key missing
            // from the map is ignored and selected stays unchanged.
            String key = (String) Optional
                    .ofNullable(id)
                    .map(new ComboboxItemLookup(this, page))
                    .orElse(selected);

            if (itemsMap.containsKey(key))
                selected = key;
        }
        // setup runs only after the selected key, prefix and suffix are set on the combobox
        // returned by setOptions.
        Combobox configured = combobox.setOptions(itemsMap);
        configured.selectedKey = selected;
        configured.prefix = augmPre;
        configured.suffix = augmPost;
        configured.setup();

        // Registers a supplier, so the page reads the current selectedKey under the id each time
        // it asks rather than a value taken now.
        Optional.ofNullable(id).ifPresent(p -> {
            page.setParam(p, new ComboboxValueSupplier(combobox));
        });

        if (onValueChanged != null) {
            combobox.selectionListener =
                    new ComboboxChangeListener(combobox, page, onValueChanged);
        }
    }

    /**
     * Disables the combobox first, then asks the page to follow the onValueChanged link.
     */
    static final void notifyChange(Combobox combobox, Page provider, String onValueChanged) {
        combobox.setEnabled(false);
        provider.followLink(onValueChanged);
    }
}
