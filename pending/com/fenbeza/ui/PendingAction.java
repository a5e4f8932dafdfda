/*
 * Adapts a DoneCallback to ActionCallback2: each onInvoke hands the action stored at construction
 * to that callback.
 */
package com.fenbeza.ui;

final class PendingAction implements ActionCallback2
{
	final AnimationWrapper action;
	final DoneCallback callback;

	PendingAction(AnimationWrapper action, DoneCallback callback)
	{
		this.action = action;
		this.callback = callback;
	}

	@Override
	public final void onInvoke()
	{
		callback.onSelected(action);
	}

}
