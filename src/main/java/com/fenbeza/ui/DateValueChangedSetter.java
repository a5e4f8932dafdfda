package com.fenbeza.ui;

/**
 * Keeps the datepicker's "onValueChanged" link, followed once a date is picked.
 */
final class DateValueChangedSetter implements AttributeHandler {
    private final DateWidget owner;

    DateValueChangedSetter(DateWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(String link) {
        owner.value = link;
    }
}
