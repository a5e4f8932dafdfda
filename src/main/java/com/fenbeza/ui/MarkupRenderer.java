/*
 * Builds styled text in a SpannableStringBuilder. pushStyle records a style type together with the
 * current offset on a stack. applyStyle later pops that entry and spans from the stored offset to
 * the current length. Appended text takes the current color. Type 9 becomes a clickable link that
 * reports the pending link string to linkHandler.
 */
package com.fenbeza.ui;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Consumer;

public final class MarkupRenderer {
	private final FontsLoader resources;
	final Consumer<String> linkHandler;
	private int color = -12303292;
	private final Deque<OpenStyle> styleStack = new ArrayDeque<>();
	final SpannableStringBuilder builder;
	String pendingLink;

	/**
	 * A null color leaves the current color in place.
	 */
	public final void setColor(Integer newColor) {
		if (newColor != null) {
			color = newColor;
		}

	}

	public final void pushStyle(int type, int position) {
		styleStack.push(new OpenStyle(this, type, position));
	}

	// Removes the innermost open style of the given type and returns its stored offset,
	// or -1 if there is none or a compatible style is still open beneath it.
	private int popStyle(int type, int position) {
		int ret = -1;
		if (styleStack.size() != 0) {
			OpenStyle open = styleStack.pop();
			if (open.type == type) {
				ret = hasOpenStyle(type) ? -1 : open.end;
			} else {
				// A different type sits on top, so the search continues beneath it. If a start is
				// found and the two types are compatible, this entry's stored offset moves to the
				// closing position.
				ret = popStyle(type, position);
				if (ret != -1) {
					if (areCompatible(type, open.type)) {
						open.end = position;
					}
				}

				// The entry is pushed back, so only the matched entry leaves the stack.
				styleStack.push(open);
			}
		}

		return ret;
	}

	/**
	 * Returns true if any open style is compatible with type. Each entry is pushed back as the
	 * recursion unwinds, so the stack is left unchanged.
	 */
	private boolean hasOpenStyle(int type) {
		boolean ret = false;
		if (styleStack.size() != 0) {
			OpenStyle open = styleStack.pop();
			if (areCompatible(type, open.type)) {
				ret = true;
				styleStack.push(open);
			} else {
				ret = hasOpenStyle(type);
				styleStack.push(open);
			}
		}
		return ret;
	}

	private static boolean areCompatible(int first, int second) {
		return canNest(first, second) || canNest(second, first);
	}

	/**
	 * Example: canNest(1, 0) is true, but canNest(7, 1) and canNest(1, 7) are false, so types 7
	 * and 1 are incompatible. Types 2, 3 and 8 are compatible only with themselves and with 9.
	 */
	private static boolean canNest(int outer, int inner) {
		return outer == inner || outer == 9 || (outer != 3 && outer != 2 && outer != 8 && (inner == 0 || inner == 4 || inner == 5 || inner == 6 || outer != 7 && inner == 1));
	}

	public final void appendText(CharSequence text) {
		ForegroundColorSpan span = new ForegroundColorSpan(color);
		builder.append(text);
		int length = builder.length();
		int start = length - text.length();
		// Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
		builder.setSpan(span, start, builder.length(), 18);
	}

	public final void applyStyle(int type) {
		// Without a FontsLoader nothing is styled, and that includes links.
		if (resources != null) {
			int end = builder.length();
			// Example: after pushStyle(1, 3) and three more characters appended, end is 6 and
			// start is 3, so bold covers offsets 3 to 6.
			int start = popStyle(type, end);
			if (start != -1) {
				CharacterStyle style = null;
				switch (type) {
					case 0:
						style = resources.createStyle("black");
						break;
					case 1:
						style = new StyleSpan(1);
						break;
					case 2:
						style = new UnderlineSpan();
						break;
					case 3:
						style = new StyleSpan(2);
						break;
					case 4:
						style = resources.createStyle("medium");
						break;
					case 5:
						style = resources.createStyle("light");
						break;
					case 6:
						style = resources.createStyle("thin");
						break;
					case 7:
						style = resources.createStyle("condensed");
						break;
					case 8:
						style = new BackgroundColorSpan(-393322);
						break;
					case 9:
						if (linkHandler != null) {
							// The pending link is cleared here, so each link span consumes it
							// exactly once.
							String link = pendingLink;
							pendingLink = null;
							style = new LinkSpan(this, link);
						}

						break;
				}

				if (type == 9) {
					String linkText = builder.subSequence(start, end).toString();
					builder.replace(start, end, linkText);
					builder.setSpan(style, start, end, 17);

					builder.setSpan(new StyleSpan(1), start, end, 17);

					builder.setSpan(new ForegroundColorSpan(-16737844), start, end, 17);
				} else {
					builder.setSpan(style, start, end, 33);
				}
			}
		}

	}

	public final int length() {
		return builder.length();
	}

	public MarkupRenderer(FontsLoader resources, Consumer<String> linkHandler) {
		this.resources = resources;
		this.linkHandler = linkHandler;
		builder = new SpannableStringBuilder();
	}
}
