/*
 * On each selection follows the stored onValueChanged link through the page; the selected key
 * itself is not passed on.
 */
package com.fenbeza.ui;

final class ToggleValueListener implements SelectionListener3
{
    private final Page store;
    private final String id;


    ToggleValueListener(Page store, String id)
    {
        this.store = store;
        this.id = id;
    }


    @Override
    public final void onSelected(String key)
    {
        ToggleButtonsComponent.publishValue(this.store, this.id);
    }
}
