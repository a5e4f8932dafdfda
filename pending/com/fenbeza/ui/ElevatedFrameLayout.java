/*
 * A clickable FrameLayout that takes an optional elevation from the SnackbarLayout styleable and
 * requests window insets each time it is attached. It calls back through two package-visible
 * hooks: layoutAction after every layout pass and detachAction after the view leaves the window.
 * Either hook may be null, and a null hook is skipped.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.support.v4.view.ViewCompat;

public class ElevatedFrameLayout extends FrameLayout {
  Action layoutAction;
  Action2 detachAction;

  protected ElevatedFrameLayout(Context context) {
    this(context, null);
  }

  protected ElevatedFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray TArr = context.obtainStyledAttributes(attrs, Styleable.SnackbarLayout);
    if (TArr.hasValue(Styleable.SnackbarLayout_elevation)) {
      ViewCompat.setElevation(this, TArr.getDimensionPixelSize(Styleable.SnackbarLayout_elevation, 0));
    }

    TArr.recycle();

    this.setClickable(true);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The hook runs after super.onLayout, so the children are already positioned when it runs.
    if (this.layoutAction != null) this.layoutAction.run();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    ViewCompat.requestApplyInsets(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (this.detachAction != null) this.detachAction.run();
  }
}
