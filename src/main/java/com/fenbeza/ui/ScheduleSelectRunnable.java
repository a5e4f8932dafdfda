/*
 * Runnable that opens or joins the tour for a schedule id. It builds a TableId from the id and
 * scans the engine's session tours for an equal id. When one is found it switches to ScreenInfo(4,
 * tableId), otherwise it calls joinTour. It then calls onDone only while the fragment is visible.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import com.fenbeza.model.ScreenInfo;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleSelectRunnable implements Runnable {
	final RegisterInSpinDialogFragment fragment;
	final long scheduleId;

	public ScheduleSelectRunnable(RegisterInSpinDialogFragment registerInSpinDialogFragment, long scheduleId) {
		this.fragment = registerInSpinDialogFragment;
		this.scheduleId = scheduleId;
	}

	@Override
	public final void run() {
		boolean found = false;
		TableId tableId = new TableId(this.scheduleId, 0L, false, 14);
		Iterable<Tournament2> iterable = this.fragment.getEngine().session.session.tours;
		// The loop is skipped for an empty Collection; any other Iterable is always walked.
		if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
			for (Tournament2 tournament2 : iterable) {
				if (Intrinsics.areEqual(tournament2.getId(), tableId)) {
					found = true;
					break;
				}
			}
		}
		if (found) {
			this.fragment.getEngine().switchScreen(new ScreenInfo(4, tableId));
		} else {
			this.fragment.getEngine().session.session.tours.joinTour(tableId);
		}
		if (this.fragment.isVisible()) {
			this.fragment.onDone();
		}
	}
}
