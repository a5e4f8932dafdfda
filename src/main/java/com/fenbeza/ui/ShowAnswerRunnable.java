/*
 * Runnable that asks the fragment to schedule its delayed check after the answer message's
 * duration; the duration is read when the runnable runs, not when it is built.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;

public final class ShowAnswerRunnable implements Runnable {
	final RegisterInSpinDialogFragment fragment;
	final TimedMessage answer;

	public ShowAnswerRunnable(RegisterInSpinDialogFragment registerInSpinDialogFragment, TimedMessage timedMessage) {
		this.fragment = registerInSpinDialogFragment;
		this.answer = timedMessage;
	}

	@Override
	public final void run() {
		RegisterInSpinDialogFragment.scheduleDelayedCheck(this.fragment, this.answer.duration);
	}
}
