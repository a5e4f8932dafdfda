/*
 * Loads four animations through ThemeResolver and holds the pair chosen for the current switch.
 * The slots are: 0 focus out, 1 focus in, 2 regular out, 3 regular in. Note that the constructor
 * receives the focus-in resource before the focus-out resource.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.view.animation.Animation;

public final class SwitchAnimations {
	final Animation[] animations;
	Animation outAnimation;
	Animation inAnimation;

	public SwitchAnimations(Context context, int focusInRes, int focusOutRes, int regularInRes, int regularOutRes) {

		Animation[] _anims = new Animation[4];
		_anims[0] = ThemeResolver.asAnimations(context).getAnimation(focusOutRes);
		int index = 1;
		_anims[index] = ThemeResolver.asAnimations(context).getAnimation(focusInRes);
		index++;
		_anims[index] = ThemeResolver.asAnimations(context).getAnimation(regularOutRes);
		index++;
		_anims[index] = ThemeResolver.asAnimations(context).getAnimation(regularInRes);

		this.animations = _anims;
	}
}
