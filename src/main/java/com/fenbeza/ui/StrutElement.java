/*
 * Empty spacer view with no attributes of its own; its size comes only from the layout spacing.
 */
package com.fenbeza.ui;

class StrutElement extends ViewTagBuilder {
    StrutElement(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        layoutId = LayoutIds.portal_strut;
    }

    @Override
    final void onViewReady() {
        // NOOP
    }
}
