/*
 * Draws horizontal separator lines at two rows and, between them, vertical lines at two columns,
 * all with the width, offset and paint from SeparatorDrawable.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;

public final class QuadSeparatorDrawable extends SeparatorDrawable {
  private final int firstColumn;
  private final int topRow;
  private final int secondColumn;
  private final int bottomRow;

  public QuadSeparatorDrawable(Resources resources, int topRow, int bottomRow,
      int firstColumn, int secondColumn) {
    super(resources);
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.firstColumn = firstColumn;
    this.secondColumn = secondColumn;
  }

  public final void draw(Canvas canvas) {
    int midWidth = this.lineWidth / 2;
    // Each line is centred on its coordinate: lineWidth 3 gives midWidth 1, so topRow 40 fills y
    // 39 to 42; horizontal lines start lineOffset from x = 0 and stop lineOffset before the
    // bounds' right edge.
    canvas.drawRect((float)this.lineOffset, (float)(this.topRow - midWidth),
      (float)(getBounds().right - this.lineOffset), (float)
        (this.topRow - midWidth + this.lineWidth), this.separatorPaint);
    canvas.drawRect((float)this.lineOffset, (float)(this.bottomRow - midWidth),
      (float)(getBounds().right - this.lineOffset), (float)
        (this.bottomRow - midWidth + this.lineWidth), this.separatorPaint);
    // Vertical lines are shifted left by lineOffset and stop lineOffset short of both rows.
    canvas.drawRect((float)(this.firstColumn - midWidth - this.lineOffset),
      (float)(this.topRow + this.lineOffset),
      (float)(this.firstColumn - midWidth + this.lineWidth - this.lineOffset),
      (float)(this.bottomRow - this.lineOffset), this.separatorPaint);
    canvas.drawRect((float)(this.secondColumn - midWidth - this.lineOffset),
      (float)(this.topRow + this.lineOffset),
      (float)(this.secondColumn - midWidth + this.lineWidth - this.lineOffset),
      (float)(this.bottomRow - this.lineOffset), this.separatorPaint);
  }
}
