/*
 * A consumer run with the sidebar fragment that marks the captured item view as selected;
 * ReplaceItemConsumer uses it when no previously selected view exists.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.SidebarFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.Consumer;

final class ItemRevealConsumer<T> implements Consumer {

  final View view;

  @Override
  public final void accept(Object object) {
    SidebarFragment sidebarFragment = (SidebarFragment)object;
    View view = this.view;
    Intrinsics.checkNotNullExpressionValue(view, "itemView");
    sidebarFragment.setItemSelected(view, true);
  }

  ItemRevealConsumer(View view) {
    this.view = view;
  }
}
