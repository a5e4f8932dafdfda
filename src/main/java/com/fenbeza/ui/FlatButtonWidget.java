package com.fenbeza.ui;

/**
 * The flatbutton tag: a button without the raised frame; text, icon and the other button
 * attributes work as for the button tag.
 */
final class FlatButtonWidget extends ButtonWidget {

    FlatButtonWidget(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        layoutId = LayoutIds.portal_flat_button;
    }
}
