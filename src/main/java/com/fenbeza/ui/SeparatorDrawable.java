/*
 * Base for lobby separator drawables: reads line width, line offset and colour from resources
 * once, for the Triple, Quad and Quint subclasses to draw their lines with.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Paint;

import com.fenbeza.platform.R;

public class SeparatorDrawable extends AbstractDrawable {
  protected Paint separatorPaint = new Paint();
  protected int lineWidth;
  protected int lineOffset;

  public SeparatorDrawable(Resources resources) {
    this.lineWidth = resources.getDimensionPixelSize(R.dimen.lobby_filter_separator_width);
    this.lineOffset = resources.getDimensionPixelSize(R.dimen.filter_separator_offset);
    int color = resources.getColor(R.color.lobby_filter_separator);
    this.separatorPaint.setColor(color);
  }
}
