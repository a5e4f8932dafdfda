/*
 * Subtracts the amount from the view state's stack and from the stack label, then finishes.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class DeductStackAction extends PlayerAction {
	private final long amount;

	public DeductStackAction(PlayerView view, long amount) {
		super(view, false);
		this.amount = amount;
	}

	@Override
	public final void execute() {
		this.view.state.stack = this.view.state.stack - this.amount;
		// Mode 3 is passed only when the label's stack equals the amount, so that stack 500 minus
		// 500 gives 0 with mode 3; in all other cases mode 0 is passed.
		this.view.moneyHolder.applyAction(this.view.moneyHolder.getStack() - this.amount, this.view.moneyHolder.getStack() == this.amount ? 3 : 0);
		this.finish();
	}

	@Override
	public final String toString() {
		return super.toString();
	}
}
