/*
 * Adapts a ChangeListener to the VoidCallback interface: each onAction call passes the stored
 * owner to target.onChange.
 */
package com.fenbeza.ui;

final class DelegatingAction implements VoidCallback
{
	final AnimationWrapper owner;
	final ChangeListener target;

	DelegatingAction(AnimationWrapper owner, ChangeListener target)
	{
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onAction()
	{
		target.onChange(owner);
	}
}
