/*
 * Consumer for a schedule id. It stores the id as the fragment's pending id, then passes the
 * fragment's isAnswered result for that id to handleResult. The pending id is written first, so it
 * is already set when handleResult runs. A null id throws from the Intrinsics check before
 * anything is stored.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import java.util.function.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public ScheduleConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void accept(Object obj) {
		Long scheduleId = (Long) obj;
		RegisterInSpinDialogFragment registerInSpinDialogFragment = this.fragment;
		Intrinsics.checkExpressionValueIsNotNull(scheduleId, "scheduleId");
		RegisterInSpinDialogFragment.setPendingId(registerInSpinDialogFragment, scheduleId.longValue());
		RegisterInSpinDialogFragment.handleResult(this.fragment, RegisterInSpinDialogFragment.isAnswered(this.fragment, scheduleId.longValue()));
	}
}
