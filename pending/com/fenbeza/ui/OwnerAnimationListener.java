/*
 * Supplies an animator for the given button whose computed target value is the constant zero.
 */
package com.fenbeza.ui;

final class OwnerAnimationListener extends AnimatorBase {

	final FloatingActionButtonImpl owner2;

	OwnerAnimationListener(FloatingActionButtonImpl fab) {
		super(fab, (byte) 0);
		this.owner2 = fab;
	}

	@Override
	protected final float computeTargetValue() {
		return 0.0F;
	}

}
