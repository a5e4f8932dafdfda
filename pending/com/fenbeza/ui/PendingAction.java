package com.fenbeza.ui;

/**
 * When invoked, hands the stored action to the callback.
 */
final class PendingAction implements ActionCallback2
{
	final ActionOwner action;
	final DoneCallback callback;

	PendingAction(ActionOwner action, DoneCallback callback)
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
