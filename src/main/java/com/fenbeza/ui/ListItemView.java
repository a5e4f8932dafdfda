/*
 * Abstract list-item container that exposes a title view, a button and a progress bar for
 * subclasses to create and assign; each getter returns null until its subclass sets the field.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.fenbeza.views.MopoProgressBar;

public abstract class ListItemView extends MarginViewGroup {
  protected TextView titleView;
  protected Button button;
  protected MopoProgressBar progressBar;

  public ListItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public final TextView getTitleView() {
    return titleView;
  }

  public final Button getButton() {
    return button;
  }

  public final MopoProgressBar getProgressBar() {
    return progressBar;
  }
}
