/*
 * ViewGroup base that gives XML-inflated and default children MarginLayoutParams, plus static
 * helpers that lay out or measure a child with its margins included. The helpers cast each child's
 * params to MarginLayoutParams, so they rely on those params having been supplied.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class MarginViewGroup extends ViewGroup {
  public MarginViewGroup(Context context) {
    this(context, null, 0);
  }

  public MarginViewGroup(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MarginViewGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(this.getContext(), attrs);
  }

  protected LayoutParams generateDefaultLayoutParams() {
    // -2 is WRAP_CONTENT for both width and height.
    return new MarginLayoutParams(-2, -2);
  }

  protected static void layoutInRect(View view, Rect rect) {
    MarginLayoutParams lp = (MarginLayoutParams)view.getLayoutParams();
    view.layout(rect.left + lp.leftMargin, rect.top + lp.topMargin, rect.right - lp.rightMargin,
        rect.bottom - lp.bottomMargin);
  }

  protected static void layoutAtSize(View view, int width, int height) {
    MarginLayoutParams lp = (MarginLayoutParams)view.getLayoutParams();
    // Places the child at its top-left margin offset with the given size, independent of any
    // parent rect.
    int x = 0 + lp.leftMargin;
    int y = 0 + lp.topMargin;
    view.layout(x, y, x + width, y + height);
  }

  protected static int getMarginWidth(View view) {
    MarginLayoutParams lp = (MarginLayoutParams)view.getLayoutParams();
    // Uses the measured width, so it is valid only after the child has been measured.
    return lp.leftMargin + view.getMeasuredWidth() + lp.rightMargin;
  }

  protected static int getMarginHeight(View view) {
    MarginLayoutParams lp = (MarginLayoutParams)view.getLayoutParams();
    return lp.topMargin + view.getMeasuredHeight() + lp.bottomMargin;
  }
}
