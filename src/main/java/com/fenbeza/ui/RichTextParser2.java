/*
 * Parses bracket markup into styled text through a StyledTextBuilder2. It handles open and close
 * tags such as [b] and [/b], [c=rrggbb] colors, [card=name] images, [link] spans, the
 * two-character escape \n and five &-entities. Plain text between these tokens is copied in
 * pieces. Style state carries from one tag to the next, so an open tag with no matching close tag
 * styles the rest of the text.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.fenbeza.platform.R;

import java.util.LinkedList;

final public class RichTextParser2
{
	/**
	 * Each [link] tag takes the head of this queue, so actions must be added in the order their
	 * links appear in the markup.
	 */
	public LinkedList<Runnable> clickActions =  new LinkedList<Runnable>();
	/**
	 * Tag names are compared exactly after any leading "/" is removed. Card tags are matched by
	 * prefix.
	 */
	private static final String[] knownTags = new String[]{ "b", "i", "u", "small", "large", "mono", "prop", "br", "br/", "br /", "link" };
	private static final String[] cardTags = new String[]{ "c=", "card=" };
	/**
	 * escapedEntities and entityChars are parallel arrays: the entity at index i decodes to the
	 * character at the same index.
	 */
	private static final String[] escapedEntities = new String[]{ "&lt;", "&gt;", "&amp;", "&slash;", "&quot;" };
	private static final String[] entityChars = new String[]{ "<", ">", "&", "/", "\"" };
	private Context context;
	private DrawableLoader imageLoader;
	private StyledTextBuilder2 builder;
	private String markup;
	private int defaultColor;
	private boolean linksEnabled;

	public RichTextParser2(String markup, int defaultColor, Context context)
	{
		this.context = context;
		this.markup = markup;
		this.defaultColor = defaultColor;
	}

	public RichTextParser2(String markup, Context context)
	{
		// A default color of -1 is opaque white as an ARGB int.
		this(markup, -1, context);
		this.linksEnabled = false;
	}

	/**
	 * Each call starts a new builder and image loader. lastCopy marks where the pending plain text
	 * begins. That text is flushed before each tag, newline escape or entity, and once more at the
	 * end.
	 */
	public final CharSequence parse()
	{
		this.builder = new StyledTextBuilder2();
		this.imageLoader = new DrawableLoader(this.context);
		this.builder.setForegroundColor(this.defaultColor);
		int i = 0;
		int lastCopy = 0;

		while (i < this.markup.length())
		{
			if (this.markup.charAt(i) == '[')
			{
				if (i - lastCopy > 0)
				{
					this.builder.appendText(this.markup.substring(lastCopy, i));
				}

				int closeTag = this.markup.indexOf(']', i + 1);
				// A '[' without a closing ']' is kept as plain text.
				String tagContents = closeTag == -1 ? "" : this.markup.substring(i + 1, closeTag);
				// The slash is removed only for the lookup. Whether the tag opens or closes is
				// decided again from the markup below.
				if (tagContents.startsWith("/"))
				{
					tagContents = tagContents.substring(1);
				}

				boolean found = false;
				for (String tag : knownTags)
				{
					if (tagContents.equals(tag))
					{
						found = true;
						break;
					}
				}

				for (String tag : cardTags)
				{
					if (tagContents.startsWith(tag))
					{
						found = true;
						break;
					}
				}

				if (found)
				{
					// Moves past the '['.
					++i;
					closeTag = this.markup.indexOf(']', i);
					if (closeTag != -1)
					{
						if (this.markup.charAt(i) == '/')
						{
							++i;
							// Closing tags only turn style flags off. Closing tags for br, colors
							// and cards are consumed without changing anything, so the color stays
							// as it was.
							switch (this.markup.substring(i, closeTag))
							{
							case "b":
								this.builder.disableBold();
								if (this.linksEnabled)
								{
									this.builder.setForegroundColor(this.defaultColor);
								}
								break;
							case "i":
								this.builder.style.italic = false;
								break;
							case "u":
								this.builder.style.underline = false;
								break;
							case "small":
								this.builder.style.small = false;
								break;
							case "large":
								this.builder.style.large = false;
								break;
							case "mono":
								this.builder.style.monospace = false;
								break;
							case "link":
								this.builder.style.link = false;
								break;
							default:
								break;
							}
						}
						else
						{
							String tag = this.markup.substring(i, closeTag);
							switch (tag)
							{
							case "b":
								this.builder.enableBold();
								if (this.linksEnabled)
								{
									int color = this.context.getResources().getColor(R.color.orange_color);
									this.builder.setForegroundColor(color);
								}
								break;
							case "i":
								this.builder.style.italic = true;
								break;
							case "u":
								this.builder.style.underline = true;
								break;
							case "small":
								this.builder.style.small = true;
								break;
							case "large":
								this.builder.style.large = true;
								break;
							case "mono":
								this.builder.style.monospace = true;
								break;
							case "br":
							case "br/":
							case "br /":
								this.builder.appendNewline();
								break;
							case "link":
								// If the queue is empty, poll returns null.
								this.builder.clickAction = this.clickActions.poll();
								this.builder.style.link = true;
								break;
							default:
								if (tag.startsWith("c="))
								{
									String colorCode = tag.substring(2);
									// "dddd11" is shown as "ffbb33".
									if (colorCode.equals("dddd11"))
									{
										colorCode = "ffbb33";
									}

									colorCode = "#" + colorCode;
									// Color.parseColor throws IllegalArgumentException for a color
									// code it cannot read.
									this.builder.setForegroundColor(Color.parseColor(colorCode));
									break;
								}
								if (tag.startsWith("card="))
								{
									Drawable drawable = this.imageLoader.getDrawable(tag.substring(5));
									// The drawable is attached to a single "I" character, so the
									// image takes up one character position.
									this.builder.appendWithSpan(new ImageSpan(drawable), "I");
								}
								break;
							}
						}
					}

					// Parsing continues just after the ']'.
					i = closeTag + 1;
				}
				else
				{
					// Only the '[' is emitted here. Because lastCopy moves just past it, the rest
					// of the bracket text is copied later as plain text, so "[x]" stays "[x]".
					this.builder.appendText("[");
					++i;
				}

				lastCopy = i;
				continue;
			}

			// This matches a backslash followed by 'n' in the markup, not a real newline
			// character.
			if (this.markup.charAt(i) == '\\' && i < this.markup.length() - 1 && this.markup.charAt(i + 1) == 'n')
			{
				if (i - lastCopy > 0)
				{
					this.builder.appendText(this.markup.substring(lastCopy, i));
				}

				this.builder.appendNewline();
				i += 2;
				lastCopy = i;
				continue;
			}

			if (this.markup.charAt(i) == '&')
			{
				if (i - lastCopy > 0)
				{
					this.builder.appendText(this.markup.substring(lastCopy, i));
				}

				// If an entity is decoded, decodeEntity appends its character and returns the
				// index after the entity. Otherwise it returns i, and the '&' stays in the pending
				// plain text because lastCopy equals i.
				lastCopy = decodeEntity(this.markup, this.builder, i);
				if (lastCopy != i)
				{
					i = lastCopy;
					continue;
				}

				++i;
				continue;
			}

			++i;
		}

		if (lastCopy != this.markup.length())
		{
			this.builder.appendText(this.markup.substring(lastCopy));
		}

		return this.builder.text;
	}

	/**
	 * Needs at least 4 characters from the cursor. The window is 4 to 7 characters; "&slash;"
	 * is the longest entity at 7.
	 */
	private static int decodeEntity(String markup, StyledTextBuilder2 builder, int cursor)
	{
		int bufferSize = markup.length();
		if (bufferSize - cursor < 4)
		{
			return cursor;
		}
		else
		{
			String entity;
			if (bufferSize - cursor >= 6)
			{
				if (bufferSize - cursor >= 7)
				{
					entity = markup.substring(cursor, cursor + 7);
				}
				else
				{
					entity = markup.substring(cursor, cursor + 6);
				}
			}
			else
			{
				entity = markup.substring(cursor, bufferSize);
			}

			// The first entity that prefixes the window wins. For example, the window "&amp;x"
			// matches "&amp;", so the cursor moves 5 characters.
			for (int i = 0; i < escapedEntities.length; ++i)
			{
				if (entity.startsWith(escapedEntities[i]))
				{
					builder.appendText(entityChars[i]);
					cursor += escapedEntities[i].length();
					return cursor;
				}
			}

			return cursor;
		}
	}
}
