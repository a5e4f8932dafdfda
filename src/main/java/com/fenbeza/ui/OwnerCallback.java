/*
 * Passes each toggle value unchanged to the spin tab's showTicketIcon.
 */
package com.fenbeza.ui;

final class OwnerCallback implements BooleanListener {
    final SpinTabFragment owner;
    OwnerCallback(SpinTabFragment owner) {
        super()
        ;
        this.owner = owner;
    }

    @Override
    public final void onToggle(boolean isRegistered) {
        this.owner.showTicketIcon(isRegistered);
    }

}
