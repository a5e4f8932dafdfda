/*
 * Builds a styled label in which the text before the first newline is white and the rest uses the
 * colour resource i, both in the given font family at the table action text size.
 */
package com.fenbeza.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.content.res.ResourcesCompat;

public final class SidebarTextSpans {
  private SidebarTextSpans() {
  }

  public SidebarTextSpans(byte b) {
    this();
  }

  /**
   * The newline itself falls inside the coloured span. For example, "Raise\n200" gets white over 0
   * to 5 and the action colour over 5 to 9.
   */
  public static Spannable createTwoColorText(String str, Resources r, String font, int i) {
    Intrinsics.checkNotNullParameter(str, "str");
    Intrinsics.checkNotNullParameter(r, "r");
    Intrinsics.checkNotNullParameter(font, "font");
    int indexOfNewLine = StringUtils.indexOf((CharSequence)str, "\n", 0, 6);
    int actionColor = ResourcesCompat.getColor(r, i, null);
    int textSize = ThemeResolver.asDimensions(r).getDimension(R.dimen.table_action_text_size);
    // A ColorStateList with one empty state set applies its single colour in every state; -1 is
    // opaque white as an ARGB int.
    ColorStateList textColor = new ColorStateList(new int[][]{new int[0]}, new int[]{-1});
    ColorStateList actionDrawable = new ColorStateList(new int[][]{new int[0]}, new int[]{actionColor});
    TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(font, 0, textSize, textColor, textColor);
    TextAppearanceSpan secondAppearanceSpan = new TextAppearanceSpan(font, 0, textSize, actionDrawable, actionDrawable);
    SpannableString string = new SpannableString((CharSequence)str);
    if (indexOfNewLine < 0) {
      // Without a newline the whole text is white.
      if (str.length() > 0) {
        string.setSpan((Object)textAppearanceSpan, 0, str.length(), 33);
      }
      return string;
    }
    string.setSpan((Object)textAppearanceSpan, 0, indexOfNewLine, 33);
    string.setSpan((Object)secondAppearanceSpan, indexOfNewLine, str.length(), 33);
    return string;
  }
}
