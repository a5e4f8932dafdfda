/*
 * A consumer given the newly selected item's view. If a previously selected view was captured,
 * both go to SidebarFocusListener; otherwise ItemRevealConsumer only marks the new view as
 * selected. If the presenter has no fragment, neither runs.
 */
package com.fenbeza.ui;

import android.view.View;
import java.util.function.Consumer;

public final class ReplaceItemConsumer<T> implements Consumer {

  final SidebarPresenter presenter;
  final View view;

  @Override
  public final void accept(Object object) {
    View item = (View)object;
    if (this.view != null) {
      presenter.fragmentOptional().ifPresent(new SidebarFocusListener(this, item));
    } else {
      presenter.fragmentOptional().ifPresent(new ItemRevealConsumer(item));
    }
  }

  ReplaceItemConsumer(SidebarPresenter sidebarPresenter, View view3) {
    this.presenter = sidebarPresenter;
    this.view = view3;
  }
}
