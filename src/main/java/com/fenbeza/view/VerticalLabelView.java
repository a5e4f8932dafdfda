/*
 * Draws a single bold text rotated by -90 degrees so that it reads bottom to top, taking its size,
 * colour and text from the standard attributes. The width it asks for is the text's bound height
 * plus padding. The height is the sum of its character advances plus padding. After a size change,
 * the text is cut to the room it has and ends in an ellipsis. onDraw rotates the canvas about the
 * centre and places the baseline from textBounds, which is computed once in the constructor.
 */
package com.fenbeza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.FontUtils;
import com.fenbeza.ui.ViewUtils;

public class VerticalLabelView extends View
{
	/**
	 * The TypedArray reads below use positions 0, 1 and 2 of this array.
	 */
	private final static int[] styleAttrs = { android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text };

	public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
	public final Rect textBounds = new Rect();
	private final int rotation;

	public String text;

	public VerticalLabelView(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public VerticalLabelView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);

		final TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs);
		assert a != null;

		// -1 marks an absent size and keeps the paint default; the colour defaults to opaque black
		// and the text to empty.
		final int textSize = a.getDimensionPixelSize(0, -1);
		if (textSize != -1) paint.setTextSize(textSize);

		paint.setColor(a.getColor(1, 0xFF000000));
		text = a.getString(2);
		if (text == null) text = "";

		final Typeface font = Typeface.create(FontUtils.getAppTypeface(context), Typeface.BOLD);
		paint.setTypeface(font);

		// TODO: utiliser un attrs.xml pour cela

		rotation = -90;

		// Measured once here; later truncation in onSizeChanged does not update these bounds.
		paint.getTextBounds(text, 0, text.length(), textBounds);

		a.recycle();
	}

	@Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		final int width = textBounds.height() + getPaddingLeft() + getPaddingRight();

		final float[] textWidths = new float[text.length()];
		// A 1000 pixel limit fills textWidths with per-character advances, and their sum is the
		// text's length along the vertical axis. Entries past the break stay 0.
		paint.breakText(text, 0, text.length(), true, 1000, textWidths);

		float textHeight = 0;

		for (int i=0;i<text.length();++i) textHeight += textWidths[i];

		setMeasuredDimension(
				ViewUtils.resolveSize(widthMeasureSpec, width),
				ViewUtils.resolveSize(heightMeasureSpec, (int) Math.ceil(textHeight) + getPaddingTop() + getPaddingBottom()));
	}

	@Override protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		if (text.length() > 0)
		{
			final int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
			// Counts how many characters fit in the padded height; e.g. with 10 characters and 7
			// fitting, the first 6 are kept plus an ellipsis. An index of 0 or 1 leaves the text
			// alone, and the field itself is replaced.
			final int index = paint.breakText(text, 0, text.length(), true, availableHeight, null);

			if (index != text.length() && index > 1)
				text = text.substring(0, index-1) + "\u2026";
		}
	}

@Override protected void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);

		// Slack across the width beyond the text height is halved to centre the glyphs; negative
		// slack becomes 0.
		int offset = getWidth() - getPaddingLeft() - getPaddingRight() - textBounds.height();
		offset = offset > 0 ? offset/2 : 0;

		// After translating to the centre and rotating, x runs up the view's height, so -height/2
		// + paddingBottom starts the text at the bottom padding. Subtracting textBounds.top on the
		// cross axis puts the glyph tops at the left padding plus offset.
		canvas.translate(getWidth() / 2, getHeight() / 2);
		canvas.rotate(rotation);
		canvas.drawText(text, -getHeight() / 2 + getPaddingBottom(),
				offset + (-getWidth() / 2 + getPaddingLeft() - textBounds.top), paint);
	}
}
