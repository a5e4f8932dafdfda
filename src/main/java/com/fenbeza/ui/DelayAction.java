package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public class DelayAction extends PlayerAction {
	private final long delay;

	public DelayAction(PlayerView view, long delay) {
		super(view, true);
		this.delay = delay;
	}

	@Override
	public String toString() {
		return super.toString() + this.delay;
	}

	/**
	 * Animates the stack label from its value up by delay; DelayEndListener finishes the action as
	 * soon as the animation ends.
	 */
	@Override
	public final void execute() {
		final PlayerStackLabel msb = this.view.moneyHolder;
		long amt = this.delay;
		DelayEndListener cb = new DelayEndListener(this);
		PropertyAnimator seatAnim = PropertyAnimator.create(
			msb,
			"stack",
			PlayerStackLabel.LONG_LERP,
			new Object[]{
				msb.stack,
				amt + msb.stack,
			}
		);
		seatAnim.addListener(cb);
		seatAnim.start();
	}
}
