/*
 * Forwards clicks on a row's button to that RowHolder's onItemClick.
 */
package com.fenbeza.ui;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener
{
  private final RowHolder presenter;

  ExpandClickListener(RowHolder presenter)
  {
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View v)
  {
    presenter.onItemClick();
  }
}
