/*
 * Passes each chips change, both mode flag and list, straight to the spin tab's onChipsReceived.
 */
package com.fenbeza.ui;

final class OwnerDataCallback implements ChipListener {
    final SpinTabFragment owner;
    OwnerDataCallback(SpinTabFragment owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void onChipsChanged(boolean isPlayMoney, TournamentList preview) {
       this.owner.onChipsReceived(isPlayMoney, preview);
    }

}
