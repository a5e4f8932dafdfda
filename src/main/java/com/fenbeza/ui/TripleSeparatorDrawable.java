/*
 * Draws three separator lines after the base drawing: a full-width line at topRow, a vertical line
 * at middleColumn from topRow to the bottom of the bounds, and a line at bottomRow from
 * middleColumn to the right edge, which splits the right side below the top line.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;

public final class TripleSeparatorDrawable extends SeparatorDrawable {
  private int bottomRow;
  private int middleColumn;
  private int topRow;

  public TripleSeparatorDrawable(Resources resources, int topRow, int middleColumn,
      int bottomRow) {
    super(resources);
    this.topRow = topRow;
    this.middleColumn = middleColumn;
    this.bottomRow = bottomRow;
  }

  public final void draw(Canvas canvas) {
    super.draw(canvas);
    int midWidth = this.lineWidth / 2;
    canvas.drawRect((float)this.lineOffset, (float)(this.topRow - midWidth), (float)(getBounds().right
        - this.lineOffset), (float)(this.topRow - midWidth + this.lineWidth), this.separatorPaint);
    canvas.drawRect((float)(this.middleColumn - midWidth - this.lineOffset),
        (float)(this.topRow + this.lineOffset),
        (float)(this.middleColumn - midWidth + this.lineWidth - this.lineOffset),
        (float)(getBounds().bottom - this.lineOffset), this.separatorPaint);
    // This line starts exactly at middleColumn, with no offset or half-width shift.
    canvas.drawRect((float)this.middleColumn, (float)(this.bottomRow - midWidth), (float)(getBounds().right
        - this.lineOffset), (float)(this.bottomRow - midWidth + this.lineWidth), this.separatorPaint);
  }
}
