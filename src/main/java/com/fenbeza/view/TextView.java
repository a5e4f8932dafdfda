/*
 * A platform TextView subclass that skips drawing unless visible and shrinks its measured width to
 * fit its longest laid-out line.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView
{
	public TextView(final Context context)
	{
		super(context);
	}

	public TextView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public TextView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(final Canvas canvas)
	{
		if (getVisibility() == VISIBLE)
			super.onDraw(canvas);
	}

	/**
	 * Narrows the measured width to the widest laid-out line plus the compound padding.
	 */
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final Layout layout = getLayout();

		// The layout is null before the text is laid out, and the measurement from super then
		// stands.
		if (layout != null)
		{
			float maxWidth = 0;

			for (int i = 0; i < layout.getLineCount(); i++)
				if (layout.getLineWidth(i) > maxWidth)
					maxWidth = layout.getLineWidth(i);

			// Adds one pixel before truncation, e.g. 57.3 and 57.0 both become 58. The height from
			// super.onMeasure is kept, and the new width is not checked against widthMeasureSpec
			// again.
			setMeasuredDimension((int) (maxWidth + 1) + getCompoundPaddingLeft() + getCompoundPaddingRight(),
					getMeasuredHeight());
		}
	}
}
