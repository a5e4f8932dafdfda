/*
 * Passes both integers of each size-change callback unchanged to the session's setPinnedSeat, so
 * changes on the scheme view are stored in the session.
 */
package com.fenbeza.ui;

final class RotationSchemeListener implements SizeChangeListener {
    @Override
    public final void onSizeChanged(int i, int i2) {
        this.owner.getEngine().session.session.setPinnedSeat(i, i2);
    }

    RotationSchemeListener(RotationOptionsPanel rotationOptionsPanel) {
        this.owner = rotationOptionsPanel;
    }

    final RotationOptionsPanel owner;
}
