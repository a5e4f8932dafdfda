/*
 * Starts a registration request for the fragment's pending schedule id. It builds a
 * SpinTourRegisterHandler on the fragment's engine, sets the handler's id and result consumer,
 * then enqueues that id with a RegisterResultCallback on the handler's request queue.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.RegisterResultCallback;
import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragmentCallAction1;

public final class ActionRunnable2 implements Runnable {
	public final RegisterInSpinDialogFragment fragment;

	public ActionRunnable2(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void run() {
		SpinTourRegisterHandler handler = new SpinTourRegisterHandler(this.fragment.getEngine());
		handler.scheduleId = RegisterInSpinDialogFragment.getPendingId(this.fragment);
		handler.consumer = new RegisterInSpinDialogFragmentCallAction1(this);
		// A handler flagged as disposed refuses the request with IllegalStateException before
		// anything is enqueued.
		if (handler.disposed) {
			throw new IllegalStateException("Disposed!");
		}
		handler.requests.enqueue(Long.valueOf(handler.scheduleId), new RegisterResultCallback(handler));
	}
}
