/*
 * Accumulates spannable text under a mutable current style. The setters change the style and
 * return this so calls can be chained. Each append applies the current style to the newly added
 * range only, so later style changes leave earlier text as it is.
 */
package com.fenbeza.ui;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

final public class StyledTextBuilder2
{
	public final SpannableStringBuilder text = new SpannableStringBuilder();
	final TextStyle style;
	/**
	 * ActionSpan reads this when it is created during an append with link on. Changing it
	 * afterwards does not affect spans that already exist.
	 */
	Runnable clickAction;

	public StyledTextBuilder2()
	{
		this.style = new TextStyle(this);
	}

	public final CharSequence getText()
	{
		return text;
	}

	public final StyledTextBuilder2 setForegroundColor(int color)
	{
		this.style.color = color;
		return this;
	}

	public final StyledTextBuilder2 enableBold()
	{
		this.style.bold = true;
		return this;
	}

	/**
	 * Clears only bold, italic, underline, strikeThrough and link. The color, monospace, small and
	 * large settings keep their values.
	 */
	public final StyledTextBuilder2 resetStyle()
	{
		this.style.bold = false;
		this.style.italic = false;
		this.style.underline = false;
		this.style.strikeThrough = false;
		this.style.link = false;
		return this;
	}

	public final StyledTextBuilder2 disableBold()
	{
		this.style.bold = false;
		return this;
	}

	/**
	 * The span covers exactly the appended characters. For example, appending "abc" to 5
	 * characters spans 5 to 8.
	 */
	final void appendWithSpan(CharacterStyle span, CharSequence what)
	{
		this.text.append(what);
		int lastChar = this.text.length() - what.length();
		this.text.setSpan(span, lastChar, this.text.length(), 0);
	}

	private void applyStyle(TextStyle style, int from, int to)
	{
		if ((style.bold || style.italic))
		{
			// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The style values are Typeface BOLD 1 and
			// ITALIC 2, so a value of 3 means bold italic.
			text.setSpan(new StyleSpan((style.bold ? 1 : 0) | (style.italic ? 2 : 0)), from, to, 33);
		}

		if (style.monospace)
		{
			text.setSpan(new TypefaceSpan("monospace"), from, to, 33);
		}

		if (style.underline)
		{
			text.setSpan(new UnderlineSpan(), from, to, 33);
		}

		if (style.strikeThrough)
		{
			text.setSpan(new StrikethroughSpan(), from, to, 33);
		}

		if (style.small)
		{
			// Sizes are in dip because the second argument is true.
			text.setSpan(new AbsoluteSizeSpan(14, true), from, to, 33);
		}

		if (style.large)
		{
			text.setSpan(new AbsoluteSizeSpan(22, true), from, to, 33);
		}

		if (style.link)
		{
			text.setSpan( new ActionSpan(this), from, to, 33);
		}
	}

	/**
	 * The parameter text shadows the field, while this.text is the buffer. Inserting shifts
	 * existing spans that lie after from.
	 */
	public final StyledTextBuilder2 insertText(CharSequence text, int from)
	{
		TextStyle textStyle = this.style;
		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(textStyle.color);
		this.text.insert(from, text);
		this.text.setSpan( foregroundSpan, from, text.length() + from, 0);
		applyStyle(textStyle, from, text.length() + from);
		return this;
	}

	public final StyledTextBuilder2 appendText(CharSequence text)
	{
		TextStyle textStyle = this.style;
		int from = this.text.length();
		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(textStyle.color);
		appendWithSpan(foregroundSpan, text);
		applyStyle(textStyle, from, text.length() + from);
		return this;
	}

	public final StyledTextBuilder2 appendNewline()
	{
		// The newline gets no color or style spans.
		text.append("\n");
		return this;
	}
}
