/*
 * Extends the table cell with a lobby of three text labels shown while no table is bound, and with
 * a slide between lobby and table driven by a scrollOffset from 0 to 100. onTableChanged animates
 * the offset up when a table appears and down when it goes, and leaves swaps between two tables to
 * the parent's flip. setScrollOffset also blends a triangle taken from the background selector
 * from the info colour to the table colour. drawBackground uses the offset to fade the shape in
 * while the labels slide right and fade out.
 */
package com.fenbeza.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.fenbeza.internal.AnimatorHelper;
import com.fenbeza.internal.ContextColors;
import com.fenbeza.internal.StateDrawables;
import com.fenbeza.internal.Table;
import com.fenbeza.ui.TextDrawable;
import com.fenbeza.ui.TriangleDrawable;
import com.fenbeza.platform.R;

import java.lang.reflect.Method;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

public final class TourTableSidebarView extends TableSidebarView
{
	/**
	 * Stacked in equal bands by onSizeChanged and drawn only from drawBackground while no table is
	 * bound.
	 */
	public final TextDrawable[] lobbyLabels;
	private final int infoTriangleColor;
	private final int tableTriangleColor;

	/**
	 * Taken from the view's background selector on the first setSelected call. It stays null if
	 * that lookup fails, and colour blending is then skipped.
	 */
	private TriangleDrawable triangle;
	/**
	 * 0 shows the lobby and 100 shows the table.
	 */
	private int scrollOffset;

	public TourTableSidebarView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		lobbyLabels = new TextDrawable[] { new TextDrawable(), new TextDrawable(), new TextDrawable(), };

		infoTriangleColor = ContextColors.getColor(context, R.color.sb_tour_info_triangle);
		tableTriangleColor = ContextColors.getColor(context, R.color.sb_table_triangle);

		final ColorStateList lobbyTextColor = ContextColors.getColorStateList(context, R.color.sb_lobby_text);
		final int lobbyTextSize = context.getResources().getDimensionPixelSize(R.dimen.sidebar_lobby_text_size);

		for (TextDrawable lobbyLabel : lobbyLabels)
		{
			lobbyLabel.setTextColor(lobbyTextColor);
			lobbyLabel.setTextSize((float) lobbyTextSize);
			lobbyLabel.setCallback(this);
		}
	}

	@Override
	protected final boolean verifyDrawable(final Drawable who)
	{
		for (final TextDrawable lobbyLabel : lobbyLabels)
			if (lobbyLabel == who)
				return true;

		return super.verifyDrawable(who);
	}

	@Override
	protected final void drawableStateChanged()
	{
		super.drawableStateChanged();

		for (final TextDrawable lobbyLabel : lobbyLabels)
			lobbyLabel.setState(getDrawableState());
	}

	@Override
	protected final void onTableChanged(final Table oldTable, final Table newTable)
	{
		// Open and close animate scrollOffset; only a switch between two non-null tables reaches
		// the parent flip.
		if (oldTable == null || newTable == null)
		{
			if (newTable != null)
			{
				// OPEN

				AnimatorHelper.ofInt(this, "scrollOffset", new int[] { 0, 100 }).start();
			}
			else
			{
				// CLOSE

				AnimatorHelper.ofInt(this, "scrollOffset", new int[] { 100, 0 }).start();
			}
		}

		else super.onTableChanged(oldTable, newTable);
	}

	/**
	 * The animations address this setter by the property name scrollOffset, so its name must
	 * survive code shrinking.
	 */
	@KeepName @Keep
	public final void setScrollOffset(final int offset)
	{
		scrollOffset = offset;

		if (triangle != null)
		{
			// e.g. offset 25 gives 0.25, so each channel is 75% info colour plus 25% table colour;
			// an info red of 200 and a table red of 40 give 160.
			final float multiplier = offset * 1f / 100;

			final int mr = Color.red(tableTriangleColor);
			final int mg = Color.green(tableTriangleColor);
			final int mb = Color.blue(tableTriangleColor);
			final int ir = Color.red(infoTriangleColor);
			final int ig = Color.green(infoTriangleColor);
			final int ib = Color.blue(infoTriangleColor);

			// Color.rgb builds an opaque colour, so any alpha in the two source colours is
			// dropped.
			triangle.paint.setColor(Color.rgb((int) (ir * (1 - multiplier) + mr * multiplier),
							(int) (ig * (1 - multiplier) + mg * multiplier),
							(int) (ib * (1 - multiplier) + mb * multiplier)));
			triangle.invalidateSelf();
		}

		invalidate();
	}

	@Override
	public final void setSelected(final boolean selected)
	{
		super.setSelected(selected);

		// Resolved once by reflection: getStateDrawableIndex finds the selector entry for the
		// current drawable state, getStateDrawable fetches it, and element 1 of its drawables
		// becomes the triangle. Any failure leaves triangle null.
		if (triangle == null)
		{
			final int[] drawableState = getDrawableState();
			final StateListDrawable selectorDrawable = (StateListDrawable) getBackground();

			try
			{
				final Method getStateDrawableIndexMethod =
						StateListDrawable.class.getMethod("getStateDrawableIndex", int[].class);
				final Method getStateDrawableMethod =
						StateListDrawable.class.getMethod("getStateDrawable", int.class);

				final StateDrawables drawables =
								(StateDrawables) getStateDrawableMethod.invoke(selectorDrawable,
								(Integer) getStateDrawableIndexMethod.invoke(selectorDrawable, (Object) drawableState));

				triangle = (TriangleDrawable) drawables.drawables[1];
			}
			catch (final Throwable e)
			{

			}
		}

		// Deselection resets the offset directly, without invalidating.
		if (!selected)
			scrollOffset = 0;
	}

	@Override
	protected final void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		// e.g. density 2 gives a gap of 4; at height 100 each label gets (100 - 8) / 3 = 30
		// pixels, spanning y 4 to 34, 34 to 64 and 64 to 94.
		final int gap = Math.round(2 * metrics.density);
		final int lobbyHeight = (h - gap * 2) / lobbyLabels.length;

		for (int i = 0; i < lobbyLabels.length; i++)
			lobbyLabels[i].setBounds(gap, gap + i * lobbyHeight, w - gap, gap + (i + 1) * lobbyHeight);
	}

	@Override
	protected final void drawBackground(final Canvas canvas)
	{
		// note: y a 100 entiers entre table et infos

		if (table == null && scrollOffset != 100)
		{
			// Both maxima are full alpha: the shape fades in with the offset and the labels fade
			// out with 100 minus the offset.
			final int infosAlpha = 0xFF;
			final int tableAlpha = 0xFF;

			if (scrollOffset == 0)
			{
				for (final TextDrawable lobbyLabel : lobbyLabels)
					lobbyLabel.draw(canvas);
			}
			else
			{
				// Save and restore bound the translation, so only the labels shift; the shape is
				// drawn before translate.
				canvas.save(Canvas.MATRIX_SAVE_FLAG);

				//infos

				super.drawBackgroundAlpha(canvas, scrollOffset * infosAlpha / 100);

				// e.g. offset 50 at width 80 shifts the labels 40 pixels right, drawn at alpha
				// 127, while the shape is drawn at 127.
				canvas.translate(scrollOffset * getWidth() / 100, 0);

				for (final TextDrawable lobbyLabel : lobbyLabels)
					lobbyLabel.setAlpha((100 - scrollOffset) * tableAlpha / 100);

				for (final TextDrawable lobbyLabel : lobbyLabels)
					lobbyLabel.draw(canvas);

				canvas.restore();

				// Alpha is restored afterwards because the offset-0 branch draws the labels
				// without setting it.
				for (final TextDrawable lobbyLabel : lobbyLabels)
					lobbyLabel.setAlpha(0xFF);
			}
		}
		else super.drawBackground(canvas);
	}
}
