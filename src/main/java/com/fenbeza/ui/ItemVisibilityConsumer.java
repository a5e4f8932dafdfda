/*
 * A consumer given an item view that makes the view VISIBLE (0) and sets its selected look from
 * the captured item's selected flag through the presenter's fragment. The presenter must have a
 * fragment when this runs; if it has none, Intrinsics.throwNpe throws a NullPointerException.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.SidebarFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.Consumer;

public final class ItemVisibilityConsumer<T> implements Consumer {

  final SidebarPresenter presenter;
  final SidebarItem item;

  @Override
  public final void accept(Object object) {
    View v = (View)object;
    v.setVisibility(0);
    SidebarFragment fragment = SidebarPresenter.getFragment(presenter);
    if (fragment == null) Intrinsics.throwNpe();
    Intrinsics.checkNotNullExpressionValue(v, "v");
    fragment.setItemSelected(v, item.selected);
  }

  public ItemVisibilityConsumer(SidebarPresenter sidebarPresenter, SidebarItem sidebarItem) {
    this.presenter = sidebarPresenter;
    this.item = sidebarItem;
  }
}
