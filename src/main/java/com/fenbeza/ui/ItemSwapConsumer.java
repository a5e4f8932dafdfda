/*
 * A consumer run with the sidebar fragment that inflates a fresh view from newItem's layoutId and
 * puts it where oldItem's view was, or adds it to the fragment when oldItem has no view. The new
 * view then gets the fragment's click listener, is bound to newItem, gets its background from the
 * layout id, and is marked selected if newItem is selected. The fragment's inflater and
 * itemsContainer must already be initialized; otherwise the Kotlin uninitialized-property
 * exception is thrown before anything is inflated.
 */
package com.fenbeza.ui;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.fragments.SidebarFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.Consumer;

public final class ItemSwapConsumer implements Consumer {

  final SidebarItem oldItem;
  final SidebarItem newItem;

  @Override
  public final void accept(Object object) {
    SidebarFragment fragment = (SidebarFragment)object;
    SidebarItem old = this.oldItem;
    SidebarItem nw = this.newItem;
    Intrinsics.checkNotNullParameter(old, "oldItem");
    Intrinsics.checkNotNullParameter(nw, "newItem");
    int n = nw.layoutId;

    LayoutInflater layoutInflater = fragment.inflater;
    if (layoutInflater == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inflater");
    }
    LinearLayoutCompat linearLayoutCompat = fragment.itemsContainer;
    if (linearLayoutCompat == null) {
      Intrinsics.throwUninitializedPropertyAccessException("itemsContainer");
    }

    // attachToRoot is false, so the container only supplies layout params; SidebarItemReplacer or
    // SidebarAddViewRunnable places the view.
    View view = layoutInflater.inflate(n, (ViewGroup)linearLayoutCompat, false);
    final Consumer replaceViewConsumer = new SidebarItemReplacer(fragment, view);
    final Runnable addViewRunnable = new SidebarAddViewRunnable(fragment, view);
    old.itemViewOptional().ifPresentOrElse(replaceViewConsumer, addViewRunnable);

    view.setOnClickListener((View.OnClickListener)new SidebarClickListener(fragment));
    Intrinsics.checkNotNullExpressionValue(view, "view");
    nw.setItemView(view);
    fragment.setItemBackground(view, nw.layoutId);
    if (nw.selected) {
      view.setSelected(true);
    }
  }

  public ItemSwapConsumer(SidebarItem oldItem, SidebarItem newItem) {
    this.oldItem = oldItem;
    this.newItem = newItem;
  }
}
