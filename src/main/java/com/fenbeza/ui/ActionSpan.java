/*
 * A clickable span that runs the Runnable copied from the builder's clickAction when the span was
 * created.
 */
package com.fenbeza.ui;

import android.text.style.ClickableSpan;
import android.view.View;

final class ActionSpan extends ClickableSpan
{
	final StyledTextBuilder2 owner;
	Runnable action;

	ActionSpan(StyledTextBuilder2 owner)
	{
		this.owner = owner;
		this.action = owner.clickAction;
	}

	@Override
	public final void onClick(View widget)
	{
		action.run();
	}
}
