/*
 * Draws five separator lines: a full-width line at topRow, a shorter line at middleRow ending
 * before rightColumn, vertical lines at leftColumn and middleColumn between the two rows, and a
 * vertical line at rightColumn running from topRow to the bottom of the bounds. The base drawing
 * runs first, then each line uses SeparatorDrawable's width, offset and paint.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;

public final class QuintSeparatorDrawable extends SeparatorDrawable {
  private int rightColumn;
  private int middleColumn;
  private int topRow;
  private int middleRow;
  private int leftColumn;

  public QuintSeparatorDrawable(Resources resources, int topRow, int middleRow,
      int leftColumn, int middleColumn, int rightColumn) {
    super(resources);
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.leftColumn = leftColumn;
    this.middleColumn = middleColumn;
    this.rightColumn = rightColumn;
  }

  public final void draw(Canvas canvas) {
    super.draw(canvas);
    // Halving lineWidth centres each line on its coordinate; with an odd width, integer halving
    // puts the extra pixel after the coordinate.
    int midWidth = this.lineWidth / 2;
    canvas.drawRect((float)this.lineOffset, (float)(this.topRow - midWidth),
      (float)(getBounds().right - this.lineOffset), (float)
        (this.topRow - midWidth + this.lineWidth), this.separatorPaint);
    // The middle row stops two offsets before rightColumn, so it ends short of the right vertical
    // line.
    canvas.drawRect((float)this.lineOffset, (float)(this.middleRow - midWidth),
      (float)(this.rightColumn - this.lineOffset
          * 2), (float)(this.middleRow - midWidth + this.lineWidth),
      this.separatorPaint);
    canvas.drawRect((float)(this.leftColumn - midWidth - this.lineOffset),
      (float)(this.topRow + this.lineOffset),
      (float)(this.leftColumn - midWidth + this.lineWidth - this.lineOffset),
      (float)(this.middleRow - this.lineOffset), this.separatorPaint);
    canvas.drawRect((float)(this.middleColumn - midWidth - this.lineOffset),
      (float)(this.topRow + this.lineOffset),
      (float)(this.middleColumn - midWidth + this.lineWidth - this.lineOffset),
      (float)(this.middleRow - this.lineOffset), this.separatorPaint);
    canvas.drawRect((float)(this.rightColumn - midWidth
           - this.lineOffset),
      (float)(this.topRow + this.lineOffset),
      (float)(this.rightColumn - midWidth
           + this.lineWidth - this.lineOffset),
      (float)(getBounds().bottom - this.lineOffset),
      this.separatorPaint);
  }
}
