/*
 * A non-blocking action that shows a status label, can animate the stack label down by the given
 * stack, and for status 1 dims or mucks the cards. Completion is counted: each callback adds one
 * to doneCount, and finish runs when doneCount reaches expected. cancel completes the pending
 * label, resets the panel and finishes directly. It also sets the cancelled flag, which makes
 * later callbacks do nothing.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.table.PlayerView;

public final class StatusFlashAction extends PlayerAction {
	private int doneCount;
	private int expected;

	public StatusFlashAction(PlayerView view2, int statusCode, boolean fast, long stack) {
		super(view2, false);
		this.view2 = view2;
		this.statusCode = statusCode;
		this.fast = fast;
		this.stack = stack;
	}

	private final boolean fast;
	private final int statusCode;
	private final long stack;
	private PlayerView view2;
	private boolean cancelled;

	public final void cancel() {
		this.cancelled = true;

		ActionLabelView sl = this.view2.infoPanel;
		if (sl.pending != null) {
			// stop the pending label's hide callback and animation, then complete it
			@SuppressWarnings("UnnecessaryLocalVariable") PendingActionLabel lbl = sl.pending;
			lbl.cancelled = true;
			((View) lbl.owner.secondaryLabel.getParent()).removeCallbacks(lbl.owner.hideTask);
			if (lbl.animation != null)
				lbl.animation.cancel();
			lbl.run();
		}
		sl.reset();

		// cancel can come after a normal finish, so finish is called only if the action has not
		// finished yet.
		if (!this.finished)
			this.finish();
	}

	@Override
	public final void execute() {
		// Status 1 sets the timer to 0; every other status sets it to -1.
		this.view2.timer.setTime(statusCode == 1 ? 0 : -1);

		if (stack > 0) {
			PlayerStackLabel msb = this.view2.moneyHolder;
			msb.seatTimer = PropertyAnimator.create(
				msb,
				"stack",
				PlayerStackLabel.LONG_LERP,
				new Object[]{
					msb.stack,
					msb.stack - stack,
				}
			);
			msb.seatTimer.start();
		}

		this.expected = 1;
		if (this.statusCode == 1) {
			if (this.fast) {
				TablePlayer t = this.view2.table.game;
				// A fast status 1 with a game at stage 5 fires the turn-start hook. Otherwise the
				// cards are only dimmed, and no extra callback is counted.
				if (t != null && t.stage == 5) {
					this.view2.onTurnStarted();
				} else {
					this.view2.cards.dimCards();
				}
			} else {
				// For example, status 1 without fast expects two callbacks, one for the muck and
				// one for the label, and finish runs on the second.
				this.expected++;
				this.view2.table.getTableAnimator().queueMuck(this.view2.cards, () -> {
					if (!cancelled) {
						doneCount++;
						if (doneCount == expected)
							StatusFlashAction.this.finish();
					}
				});
			}
		}

		final ActionLabelView sl = this.view2.infoPanel;
		@SuppressWarnings("ResultOfMethodCallIgnored") int statusCode = this.statusCode;
		@SuppressWarnings("ResultOfMethodCallIgnored") boolean fast = this.fast;
		Runnable onDone = () -> {
			if (!cancelled) {
				doneCount++;
				if (doneCount == expected)
					StatusFlashAction.this.finish();
			}
		};
		// A label still pending from an earlier action is run first, and the new pending label
		// then replaces it.
		if (sl.pending != null)
			sl.pending.run();
		sl.pending = new PendingActionLabel(sl, onDone);
		switch (statusCode) {
			case 4:
				// Status 4 is shown in green, statuses 6 and 7 in red, and anything else in white,
				// all given as ARGB ints.
				sl.secondaryLabel.setTextColor(-16711936);
				break;
			case 6:
			case 7:
				sl.secondaryLabel.setTextColor(-65536);
				break;
			default:
				sl.secondaryLabel.setTextColor(-1);
		}
		sl.secondaryLabel.setText(ActionLabelView.ACTION_NAMES[statusCode]);
		final AnimatorSet anim = new AnimatorSet();
		sl.primaryLabel.setVisibility(View.VISIBLE);
		sl.secondaryLabel.setVisibility(View.VISIBLE);
		Animator2 fade1 = PropertyAnimator.create(sl.primaryLabel, "alpha", new float[]{1, 0});
		fade1.setDuration(200);
		Animator2 fade2 = PropertyAnimator.create(sl.secondaryLabel, "alpha", new float[]{0, 1});
		fade2.setDuration(200);
		anim.playTogether(fade1, fade2);
		anim.setDuration(200);
		sl.pending.animation = anim;
		// After the fade starts, the hide task is posted 1000 ms later when fast, or 3000 ms later
		// otherwise.
		anim.start();
		((View) sl.secondaryLabel.getParent()).postDelayed(sl.hideTask, fast ? 1000 : 3000);
	}

	@Override
	public final String toString() {
		return super.toString();
	}
}
