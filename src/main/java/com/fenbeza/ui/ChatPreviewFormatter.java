/*
 * Turns chat messages into styled text and builds a multi-line preview of the newest messages that
 * fits a fixed width. formatChatPreview picks the entries, formats each through formatChatEntry,
 * then measures and truncates each one with the TextPaint of a cached ChatPreviewLayout. Two
 * layouts, one for the grid format and one for the chat format, live in static fields. Each is
 * created on first use from whatever Context is passed then, and is reused after that.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.fenbeza.platform.R;

final public class ChatPreviewFormatter
{
	private static ChatPreviewLayout gridLayout;
	private static ChatPreviewLayout chatLayout;

	/**
	 * System messages keep their raw text. Dealer messages are bold blue with a "* " prefix. Any
	 * other message shows the author in the highlight color, then ": ", then the text in white.
	 */
	public static CharSequence formatChatEntry(ChatMessage chatMessage, Context context)
	{
		int highlightColor = context.getResources().getColor(R.color.orange_highlighted);
		CharSequence charSequence;
		if (chatMessage.isFromSystem())
		{
			charSequence = chatMessage.text;
		}
		else if (chatMessage.isFromDealer())
		{
			charSequence = new StyledTextBuilder2()
				.setForegroundColor(context.getResources().getColor(R.color.blue))
				.enableBold().appendText("* ").appendText(chatMessage.text)
				.getText();
		}
		else
		{
			charSequence = new StyledTextBuilder2()
				.setForegroundColor(highlightColor)
				.appendText(chatMessage.author).appendText(": ")
				.setForegroundColor(Color.WHITE)
				.appendText(chatMessage.text)
				.getText();
		}
		return charSequence;
	}

	public static CharSequence formatChatPreview(RecentHistory recentHistory, Context context, boolean gridFormat)
	{
		initLayout(context, gridFormat);
		ChatPreviewLayout chatPreviewLayout = gridFormat ? gridLayout : chatLayout;
		ChatMessage[] entries = null;
		// Entries end up oldest first. For example, with 5 items and lineCount 3, i=0 fills
		// entries[2] from items[4], i=1 fills entries[1] from items[3], and i=2 fills entries[0]
		// from items[2]. When there are fewer items than lines, every item is used.
		if (chatPreviewLayout.lineCount == 1)
		{
			entries = new ChatMessage[] { recentHistory.items.getLast() };
		}
		else if (recentHistory.items.size() >= chatPreviewLayout.lineCount)
		{
			entries = new ChatMessage[chatPreviewLayout.lineCount];
			for (int i = 0; i < chatPreviewLayout.lineCount; ++i)
			{
				entries[chatPreviewLayout.lineCount - i - 1] = recentHistory.items.get(recentHistory.items.size() - i - 1);
			}
		}
		else
		{
			entries = new ChatMessage[recentHistory.items.size()];
			for (int i = 0; i < entries.length; ++i)
			{
				entries[entries.length - i - 1] = recentHistory.items.get(recentHistory.items.size() - i - 1);
			}
		}
		float[] measuredWidth = new float[1];
		SpannableStringBuilder text = new SpannableStringBuilder();
		// Counts only the entries that were appended successfully.
		int appendedCount = 0;
		for (int i = 0; i < entries.length; ++i)
		{
			ChatMessage item = entries[i];
			CharSequence formattedEntry = formatChatEntry(item, context);
			try
			{
				// With measureForwards set to true, breakText returns how many leading characters
				// fit in maxWidth. It also writes the measured width into measuredWidth.
				int autoTruncatedLength = chatPreviewLayout.paint.breakText(
					formattedEntry, 0, formattedEntry.length(), true,
					chatPreviewLayout.maxWidth, measuredWidth);
				if (autoTruncatedLength == formattedEntry.length())
				{
					text.append(formattedEntry);
				}
				else
				{
					// Cuts 4 characters beyond the fitting count to leave room for the "..". For
					// example, if 30 of 40 characters fit, the first 26 are kept and ".." is
					// added.
					text.append(formattedEntry.subSequence(0, autoTruncatedLength - 4));
					text.append("..");
				}
				// Adds a line break after every appended entry except the last one.
				if (appendedCount < entries.length - 1)
				{
					text.append("\n");
				}
				++appendedCount;
			}
			// Entries that cannot be measured are skipped.
			catch (NullPointerException e) { }
		}
		return text;
	}

	private static void initLayout(Context context, boolean forGrid)
	{
		if (forGrid)
		{
			if (gridLayout == null)
				gridLayout = new ChatPreviewLayout(context, true);
		}
		else
		{
			if (chatLayout == null)
				chatLayout = new ChatPreviewLayout(context, false);
		}
	}
}
