/*
 * Converts between long amounts counted in hundredths and display strings. There are three output
 * styles: full, short with thousands grouping, and compact with K/M suffixes. Each style falls
 * back to the full style for small amounts. parseAmount is the inverse of the full style.
 */
package com.fenbeza.ui;

final public class ChipFormatter
{
	public static String formatAmount(long amount)
	{
		return formatAmountWithSymbol(amount, false);
	}

	public static String formatAmountWithSymbol(long amount, boolean showSymbol)
	{
		// 1234567 -> "$12345.67"
		// 1234500 -> "$12345"

		int cents = (int) (amount % 100);
		long dollars = amount / 100;

		StringBuilder builder = new StringBuilder();
		if (showSymbol)
			builder.append("$");
		builder.append(dollars);
		if (cents != 0)
		{
			builder.append('.');
			if (cents < 10)
				builder.append('0');
			builder.append(cents);
		}

		return builder.toString();
	}

	public static long parseAmount(String amount)
	{
		// "12345.67" -> 1234567
		// "12345"    -> 1234500

		amount = amount.trim();
		if ("".equals(amount))
			return 0;

		// When there is no point, the whole string is a dollar count. Any text that is not a
		// number parses to 0.
		int point = amount.indexOf('.');

		if (point == -1)
		{
			try
			{
				return Long.parseLong(amount) * 100;
			}
			catch (NumberFormatException e)
			{
				return 0;
			}
		}

		long dollars;
		try
		{
			dollars = Long.parseLong(amount.substring(0, point)) * 100;
		}
		catch (NumberFormatException e)
		{
			dollars = 0;
		}
		// A leading point, such as ".5", has no dollar part, so the dollars are 0 and the result
		// is 50.
		if (point <= 0)
			dollars = 0;

		long cents;
		String centString = amount.substring(point + 1);
		// One cent digit counts as tenths, so "3.5" gives 350. Three or more digits give 0 cents,
		// so "12.345" gives 1200. A non-digit after the point makes Integer.parseInt throw, and
		// nothing here catches it.
		if (centString.length() == 0)
			cents = 0;
		else if (centString.length() == 1)
			cents = Integer.parseInt(centString) * 10;
		else if (centString.length() == 2)
			cents = (centString.charAt(0) == '0')
				? Integer.parseInt(centString.substring(1))
				: Integer.parseInt(centString);
		else
			cents = 0;

		return dollars + cents;
	}

	public static String formatAmountShortDefault(long amount)
	{
		return formatAmountShort(amount, false);
	}

	public static String formatAmountShort(long amount, boolean showSymbol)
	{
		// 123456789 -> ">1,23M"
		// 12345678  -> "123,456"
		// 10100000  -> "101,000"
		// 123456    -> "1,234.56"

		if (amount >= 100000000) // 1M
		{
			// Counts in units of 10000 dollars and splits off the last two digits. For example,
			// 250000000 gives 250, which becomes ">2,50M".
			long millionsPlus =  amount / 1000000;
			long lastDigit = millionsPlus % 100;
			long beforeLastDigit = (millionsPlus - lastDigit) / 100;
			return ">" + beforeLastDigit + "," + lastDigit + "M";
		}
		if (showSymbol && amount >= 1000000) // 10k
		{
			long millions = amount / 100000;
			// The dollars under one thousand are padded to three digits and the cents are dropped.
			// For example, 1004500 gives "10,045".
			long amountLessMillions = amount - millions * 100000;
			String amountLessMillionsString;
			if (amountLessMillions > 9999)
				amountLessMillionsString = String.valueOf(amountLessMillions / 100);
			else if (amountLessMillions > 999)
				amountLessMillionsString = "0" + (amountLessMillions / 100);
			else
			{
				amountLessMillions = amountLessMillions / 100;
				amountLessMillionsString = "00" + amountLessMillions;
			}
			return millions + "," + amountLessMillionsString;
		}
		else if (amount >= 100000) // 1k
		{
			long millions = amount / 100000;
			// millions is the whole thousands of dollars, amountLessMillions the remaining dollars
			// and amountLessKs the remaining cents. Cents are only shown below 10 thousand
			// dollars, so 100005 gives "1,000.05".
			long amountLessMillions = (amount - millions * 100000) / 100;
			long amountLessKs = amount - millions * 100000 - amountLessMillions * 100;
			if (amountLessKs != 0 && millions < 10)
			{
				String f;
				if (amountLessMillions > 99)
					f = String.valueOf(amountLessMillions);
				else if (amountLessMillions > 9)
					f = "0" + amountLessMillions;
				else
					f = "00" + amountLessMillions;
				String secondFractionalDigit = amountLessKs > 9
					? String.valueOf(amountLessKs) : "0" + amountLessKs;
				return millions + "," + f + "." + secondFractionalDigit;
			}
			else
			{
				String f;
				if (amountLessMillions > 99)
					f = String.valueOf(amountLessMillions);
				else if (amountLessMillions > 9)
					f = "0" + amountLessMillions;
				else
					f = "00" + amountLessMillions;
				return millions + "," + f;
			}
		}
		else
		{
			return formatAmountWithSymbol(amount, false);
		}
	}

	public static String formatAmountCompact(long amount)
	{
		// 12345600 -> "123K"
		// 10000000 -> "100K"
		// 1234567  -> "12,3K"
		// 1203456  -> "12K"
		// 123456   -> "1,23K"
		// 12345    -> "123"
		// 1234     -> "12.34"
		// 123      -> "1.23"
		// 12       -> "0.12"

		if (amount >= 100000000) // 1M
		{
			// Counts in units of 100000 dollars. For example, 250000000 gives 25, which becomes
			// ">2,5M".
			long lessTen =  amount / 10000000;
			long lastDigit = lessTen % 10;
			long beforeLastDigit = (lessTen - lastDigit) / 10;
			return ">" + beforeLastDigit + "," + lastDigit + "M";
		}
		if (amount >= 10000000) // 100K
		{
			long fractional = amount / 100000;
			return fractional + "K";
		}
		else if (amount >= 1000000) // 10K
		{
			long thousands = amount / 100000;
			long d4 = (amount - thousands * 100000) / 10000;
			if (d4 != 0)
				return thousands + "," + d4 + "K";
			return thousands + "K";
		}
		else if (amount >= 100000) // 1K
		{
			long hundreds = amount / 100000;
			// d3 is the remaining tens of dollars, padded to two digits. For example, 105000 gives
			// d3 of 5 and "1,05K".
			long d3 = (amount - hundreds * 100000) / 1000;
			if (d3 > 9)
				return hundreds + "," + d3 + "K";
			if (d3 == 0)
				return hundreds + "K";
			return hundreds + ",0" + d3 + "K";
		}
		else if (amount >= 10000)
		{
			return (amount / 100) + "";
		}
		else
		{
			return formatAmountWithSymbol(amount, false);
		}
	}
}
