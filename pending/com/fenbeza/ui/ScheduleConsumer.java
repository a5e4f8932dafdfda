package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;

/**
 * Stores the id as pending before handleResult runs. ActionRunnable2 later reads it back through
 * getPendingId.
 */
public final class ScheduleConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public ScheduleConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void a(Object obj) {
		Long scheduleId = (Long) obj;
		RegisterInSpinDialogFragment registerInSpinDialogFragment = this.fragment;
		Intrinsics.a(scheduleId, "scheduleId");
		RegisterInSpinDialogFragment.setPendingId(registerInSpinDialogFragment, scheduleId.longValue());
		RegisterInSpinDialogFragment.handleResult(this.fragment, RegisterInSpinDialogFragment.isAnswered(this.fragment, scheduleId.longValue()));
	}
}
