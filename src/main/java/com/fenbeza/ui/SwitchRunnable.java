/*
 * Runs the owner switcher's replaceWithAnimation for the owner's info, with both numeric arguments
 * 0.
 */
package com.fenbeza.ui;

final class SwitchRunnable implements Runnable {
    final TableScreenSwitch owner;

    @Override
    public final void run() {
        this.owner.switcher.replaceWithAnimation(owner.getInfo(), 0, 0);
    }

    SwitchRunnable(TableScreenSwitch owner) {
        this.owner = owner;
    }
}
