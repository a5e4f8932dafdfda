/*
 * Attribute handler that stores a child's title attribute unchanged on the owning TitledPanel.
 */
package com.fenbeza.ui;

final class TitleSetter implements AttributeHandler {
    private final TitledPanel owner;

    @Override
    public final void apply(String title) {
        this.owner.title = title;
    }

    TitleSetter(TitledPanel owner) {
        this.owner = owner;
    }
}
