/*
 * A consumer given an item view that removes the view from the fragment's itemsContainer, shows or
 * hides the add-grid entry, and then refreshes the fragment's items. Both itemsContainer and
 * addGridItem must already be initialized, or the Kotlin uninitialized-property exception is
 * thrown.
 */
package com.fenbeza.ui;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import com.fenbeza.fragments.SidebarFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.Consumer;

final class ItemViewRemover<T> implements Consumer {

  final SidebarFragment fragment;

  @Override
  public final void accept(Object object) {
    View view = (View) object;
    SidebarFragment sidebarFragment = fragment;
    Intrinsics.checkNotNullExpressionValue(view, "it");
    Intrinsics.checkNotNullParameter(view, "view");
    LinearLayoutCompat linearLayoutCompat = sidebarFragment.itemsContainer;
    if (linearLayoutCompat == null) {
      Intrinsics.throwUninitializedPropertyAccessException("itemsContainer");
    }
    linearLayoutCompat.removeView(view);
    View view2 = sidebarFragment.addGridItem;
    if (view2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("addGridItem");
    }

    // The add-grid entry shows (0, VISIBLE) only where screens show several tables at once (grid
    // mode); otherwise it is GONE (8).
    boolean visible = sidebarFragment.getEngine().environment.isGridMode();

    view2.setVisibility(visible ? 0 : 8);
    // The refresh runs last, after the view is gone from the container and the add-grid entry is
    // updated.
    sidebarFragment.refreshItems();
  }

  ItemViewRemover(SidebarFragment sidebarFragment) {
    this.fragment = sidebarFragment;
  }
}
