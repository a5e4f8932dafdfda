/*
 * Builds selector drawables: when selected they show a blue background and an arrow, and in every
 * other state they are transparent.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import com.fenbeza.platform.R;

final public class DrawableFactory
{
	public static final Drawable createSelectorDrawable(Context context, int contentResId)
	{
		int contentColor = ThemeResolver.asColors(context).getColor(contentResId);
		DrawableGroup front = new DrawableGroup(
			(Drawable) (new PaintDrawable(ThemeResolver.asColors(context).
				getColor(R.color.blue
			))), (Drawable) new ArrowDrawable(contentColor));
		// ColorDrawable(0) is fully transparent.
		ColorDrawable back = new ColorDrawable(0);
		StateListDrawable selectable = new StateListDrawable();
		// A StateListDrawable uses the first state that matches. The selected state must therefore
		// be added before WILD_CARD, which matches any state.
		selectable.addState(new int[] { android.R.attr.state_selected }, front);
		selectable.addState(StateSet.WILD_CARD, back);
		return (Drawable) selectable;
	}

	public static final Drawable createLobbyPanelDrawable(Context context)
	{
		Drawable drawable = createSelectorDrawable(context, R.color.tour_lobby_panel_bg);
		// The cast holds because createSelectorDrawable returns a StateListDrawable.
		ViewUtils.setFadeDurations((StateListDrawable) drawable, 150, 0);
		return drawable;
	}
}
