/*
 * Holds the paint and measurements for one chat preview format. The paint uses the theme typeface
 * and the text size for the chosen format. maxWidth is the preview width minus a left inset, which
 * is 6dp for the grid format and a resource value otherwise. textWidth keeps room for two ellipsis
 * widths: with a width of 200, an inset of 10 and an ellipsis of 8, maxWidth is 190 and textWidth
 * is 174.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.text.TextPaint;

import com.fenbeza.platform.R;

final class ChatPreviewLayout
{
	final int maxWidth;
	final int textWidth;
	final int ellipsisWidth;
	final TextPaint paint;
	final int lineCount;

	ChatPreviewLayout(Context context, boolean forGrid)
	{
		paint = new TextPaint();
		lineCount = context.getResources().getInteger(
			R.integer.table_small_chat_lines);

		paint.setTypeface(ThemeTypefaces.getThemeTypeface(context));
		paint.setTextSize(context.getResources().getDimension(
			forGrid ? R.dimen.table_grid_chat_text_size : R.dimen.table_chat_text_size));
		ellipsisWidth = (int) paint.measureText("..");
		maxWidth = context.getResources().getDimensionPixelSize(
			forGrid ? R.dimen.table_grid_chat_width : R.dimen.table_chat_width)
			- (forGrid ? DensityUtils.dpToPx(6)
				: context.getResources().getDimensionPixelSize(R.dimen.table_small_chat_padding_left));
		textWidth = maxWidth - (ellipsisWidth * 2);
	}
}
