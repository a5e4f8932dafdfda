/*
 * When run, selects option index 3 of the rotation panel, which is seatCounts[3], 6 seats.
 */
package com.fenbeza.ui;

final class RotationInitRunnable implements Runnable {
    @Override
    public final void run() {
        RotationOptionsPanel.selectOption(this.owner, 3);
    }

    RotationInitRunnable(RotationOptionsPanel rotationOptionsPanel) {
        this.owner = rotationOptionsPanel;
    }

    final RotationOptionsPanel owner;
}
