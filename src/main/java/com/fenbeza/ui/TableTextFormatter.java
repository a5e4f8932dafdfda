/*
 * Builds styled summary text for the table UI through StyledTextBuilder2. formatTimeRange shows
 * two network timing values as "first / second". formatTableInfo produces one of two layouts.
 * Tables whose key has a primary id get a session name and an optional indented spin description
 * parsed as markup. All other tables get a header line followed by the limit, stakes and tier.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Color;

import com.fenbeza.platform.R;

final public class TableTextFormatter
{
	public static final TableTextFormatter INSTANCE = new TableTextFormatter();

	private TableTextFormatter()
	{
	}

	public static CharSequence formatTimeRange(NetworkConfig metadata, boolean showRetryTime)
	{
		// With showRetryTime set, the values are the retry delay and the maximum retry delay;
		// otherwise they are the ping interval and the pong timeout.
		long first = showRetryTime ? metadata.getRetryDelayMs()
			: metadata.getPingIntervalMs();
		long second = showRetryTime ? metadata.getMaxRetryDelayMs()
			: metadata.getPongTimeoutMs();
		StyledTextBuilder2 summary = new StyledTextBuilder2();
		// Values are shown through the hundredths formatter with a "$" only when showRetryTime is
		// set, so 1500 shows as 15 and 150 as 1.50. Bold stays on throughout, so the gray
		// separator is bold too.
		return summary
			.enableBold()
			.setForegroundColor(Color.WHITE)
			.appendText(ChipFormatter.formatAmountWithSymbol(first, showRetryTime))
			.setForegroundColor(Color.GRAY)
			.appendText(" / ")
			.enableBold()
			.setForegroundColor(Color.WHITE)
			.appendText(ChipFormatter.formatAmountWithSymbol(second, showRetryTime))
			.getText();
	}

	public static CharSequence formatTableInfo(Context context, TablePlayer table)
	{
		String header;
		StyledTextBuilder2 body = new StyledTextBuilder2();
		if (table.getTableKey().hasPrimary())
		{
			// The cast relies on a running key meaning the table is a PlayerSession.
			body.enableBold().appendText(((PlayerSession) table).getEntityList()
				.getName()).disableBold();
			SpinInfo spinInfo = ((PlayerSession) table).getEntityList().getSpin();
			if (spinInfo != null)
			{
				RunningInfo runningInfo = spinInfo.getRunningInfo();
				if (runningInfo != null)
				{
					body.appendNewline().appendText("  ");
					String description = runningInfo.getDescription();
					// Keeps the two-space indent on every line of the description.
					String indentedDescription = StringUtils.replace(StringUtils.replace(StringUtils.replace(description, "[br]", "[br]  "), "[br/]", "[br]  "), "[br /]", "[br]  ");
					// -1 makes text outside any color tag opaque white.
					RichTextParser2 parser = new RichTextParser2(indentedDescription, -1, context);
					body.appendText(parser.parse());
				}
			}
		}
		else
		{
			HoldemTable holdemTable = table instanceof HoldemTable ? (HoldemTable) table : null;
			TournamentInfo tableConfig;
			// The header is the table config name when the table is a HoldemTable with a named
			// config. Otherwise it is a fallback string followed by the key's secondaryId.
			if (holdemTable == null || (tableConfig = holdemTable.getTableConfig()) == null || (header = tableConfig.getName()) == null)
			{
				header = context.getString(R.string.lobby_table_no_header)
					+ table.getTableKey().secondaryId;
			}

			StyledTextBuilder2 details = body.enableBold()
				.appendText(header).disableBold().appendNewline();
			// The line reads: limit label, space, prefix, small blind, "/", big blind, then a
			// trailing space.
			details.appendText(context.getResources()
				.getString(GameType.labelResId(table.getGameSettings().getLimit())))
				.appendText(" ")
				.appendText(table.getGameSettings().getPrefix())
				.appendText(ChipFormatter.formatAmount(
					table.getGameSettings().getSmall()))
				.appendText("/")
				.appendText(ChipFormatter.formatAmount(
					table.getGameSettings().getBig()))
				.appendText(" ");
			// Tier 1 shows SHORT, 2 NORMAL and 3 DEEP. Any other tier adds nothing.
			switch (table.getGameSettings().getTier())
			{
			case 1:
				details.appendText("SHORT");
				break;
			case 2:
				details.appendText("NORMAL");
				break;
			case 3:
				details.appendText("DEEP");
			default:
			}
		}

		CharSequence charSequence = body.getText();
		return charSequence;
	}
}
