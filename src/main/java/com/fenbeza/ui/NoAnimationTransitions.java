/*
 * Creates two LayoutTransition objects. The first has the appearing, disappearing and both change
 * transition types disabled, and the second keeps the default animations.
 */
package com.fenbeza.ui;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
final public class NoAnimationTransitions
{
	final LayoutTransition disabledTransitions;
	final LayoutTransition transitions;

	public NoAnimationTransitions()
	{
		disabledTransitions = new LayoutTransition();
		transitions = new LayoutTransition();

		disabledTransitions.disableTransitionType(LayoutTransition.APPEARING);
		disabledTransitions.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
		disabledTransitions.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
		disabledTransitions.disableTransitionType(LayoutTransition.DISAPPEARING);
	}
}
