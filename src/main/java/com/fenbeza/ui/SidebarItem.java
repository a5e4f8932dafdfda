/*
 * Holds one sidebar entry: its layout resource, its id, the view currently bound to it, and the
 * selected, enabled, pinned and highlighted flags. A new item starts enabled and unselected, with
 * no view; SidebarPresenter and the consumers change the flags directly.
 */
package com.fenbeza.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import java.util.Optional;

public final class SidebarItem {
  public View itemView;
  private Optional<View> emptyItemView;

  public boolean selected;

  public boolean enabled;

  public final int layoutId;

  public boolean pinned;

  /**
   * Set while the entry's table waits for the player's action (TableSidebarView.updateHighlight).
   */
  public boolean highlighted;

  public final int id;

  public SidebarItem(int layoutId, int itemId)
  {
    super();
    this.layoutId = layoutId;
    this.id = itemId;
    this.enabled = true;
    Optional optional = Optional.empty();
    Intrinsics.checkNotNullExpressionValue(optional, "Optional.empty()");
    this.emptyItemView = optional;
  }

  /**
   * Wraps the current itemView on every call, so callers see later setItemView changes; the result
   * is empty until a view is bound.
   */
  public final Optional<View> itemViewOptional()
  {
    Optional item = Optional.ofNullable(this.itemView);
    Intrinsics.checkNotNullExpressionValue(item, "Optional.ofNullable(itemView)");
    return item;
  }

  public final void setItemView(View view)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    this.itemView = view;
  }

  @Override
  public final String toString() {
    return super.toString();
  }
}
