/*
 * Gives a default font family name and resolves the theme's typeface into a platform Typeface.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import com.fenbeza.platform.R;

final public class ThemeTypefaces
{
	public static String getDefaultFontFamily()
	{
		return "sans-serif";
	}

	public static Typeface getThemeTypeface(Context context)
	{
		int[] typefaceAttrs = { android.R.attr.typeface };
		TypedArray a = context.getTheme().obtainStyledAttributes(R.style.AppTheme, typefaceAttrs);
		// If AppTheme does not set android:typeface, index 1, sans serif, is used.
		int typefaceIndex = a.getInt(0, 1);
		a.recycle();
		Typeface typeface;
		// Indices 0 to 3 map to DEFAULT, SANS_SERIF, SERIF and MONOSPACE. Any other value falls
		// back to DEFAULT.
		switch (typefaceIndex)
		{
		default:
		case 0:
			typeface = Typeface.DEFAULT;
			break;
		case 1:
			typeface = Typeface.SANS_SERIF;
			break;
		case 2:
			typeface = Typeface.SERIF;
			break;
		case 3:
			typeface = Typeface.MONOSPACE;
			break;
		}
		return typeface;
	}
}
