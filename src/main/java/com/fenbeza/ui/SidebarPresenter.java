/*
 * Keeps the ordered list of sidebar items with their selected and enabled flags, and pushes
 * changes to the sidebar fragment when one is attached. The constructor seeds fixed items with ids
 * 1 to 5; screens added later get ids from SidebarItemFactory and are inserted before the last two
 * fixed items. Fragment work runs as small consumers through fragmentOptional, so with no fragment
 * the item state still changes but no view work happens.
 */
package com.fenbeza.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenbeza.fragments.SidebarFragment;
import com.fenbeza.model.ScreenInfo;
import com.fenbeza.platform.R;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import java.util.Optional;

public final class SidebarPresenter {
  public static final SidebarPresenterDefaults defaults = new SidebarPresenterDefaults((byte) 0);

  private static final String logTag = "app-sidebar";
  private final ScreenEngine engine;
  public final ArrayList<SidebarItem> items;
  public SidebarListener listener;

  public SidebarFragment fragment;

  /**
   * Returns the first item with this id and never null; if no item matches, it throws
   * IllegalArgumentException("no item #id").
   */
  public final SidebarItem findItem(final int id) {
    Object item = OptionalChain.of(this.items)
        .filter(new ItemIdPredicate<>(id)).findFirst()
        .orElseThrow(new ItemNotFoundSupplier<>(this, id));
    Intrinsics.checkNotNullExpressionValue(item, "Stream.of(items)\n       …\" + id)\n                }");
    return (SidebarItem) item;
  }

  public SidebarPresenter(ScreenEngine engine) {
    Intrinsics.checkNotNullParameter(engine, "engine");
    this.engine = engine;
    this.items = new ArrayList();

    // The saved LOBBY_DEFAULT flag, true when absent, decides which of lobby (id 2) and quickstart
    // (id 3) starts enabled and selected; exactly one of them does.
    boolean lobbySaved = this.engine.environment.getRoot().getBoolean("LOBBY_DEFAULT", true);
    SidebarItem lobby = new SidebarItem(0, 1);
    SidebarItem lobby2 = new SidebarItem(R.layout.sb_lobby, 2);
    lobby2.enabled = lobbySaved;
    lobby2.selected = lobbySaved;
    SidebarItem quickstart = new SidebarItem(R.layout.sb_quickstart, 3);
    quickstart.enabled = !lobbySaved;
    quickstart.selected = !lobbySaved;
    // Add-grid (id 4) and options (id 5) start disabled and stay last in the list, because
    // addScreen inserts before them.
    SidebarItem addGrid = new SidebarItem(R.layout.sb_add_grid, 4);
    addGrid.enabled = false;
    SidebarItem tableOptions = new SidebarItem(R.layout.sb_options, 5);
    tableOptions.enabled = false;
    this.items.add(lobby);
    this.items.add(lobby2);
    this.items.add(quickstart);
    this.items.add(addGrid);
    this.items.add(tableOptions);

    // ids of items added later start after the fixed ones
    SidebarItemFactory.nextId = 6;
  }

  /**
   * Returns the item's id, not its list position, for the item whose view is this exact instance,
   * or -1 when none matches; setItemEnabled relies on getting an id.
   */
  public final int indexOfView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    Object item = OptionalChain.of(this.items).filter(new ItemViewPredicate(view))
        .findFirst().map(ItemIdMapper.INSTANCE).orElse(-1);
    Intrinsics.checkNotNullExpressionValue(item, "Stream.of(items)\n       …              .orElse(-1)");
    return (Integer) item;
  }

  public static final SidebarFragment getFragment(SidebarPresenter presenter) {
    return presenter.fragment;
  }

  public final Optional<SidebarFragment> fragmentOptional() {
    Optional item = Optional.ofNullable(this.fragment);
    Intrinsics.checkNotNullExpressionValue(item, "Optional.ofNullable<Side\u2026ragment>(sidebarFragment)");
    return item;
  }

  public final void addScreen(ScreenInfo screenInfo) {
    Intrinsics.checkNotNullParameter(screenInfo, "screenInfo");
    SidebarItem item1 = createItem(screenInfo);
    screenInfo.variant = item1.id;
    // Inserting at size - 2 keeps add-grid and options last; with the five fixed items, the first
    // screen goes in at index 3, right after quickstart.
    this.items.add(this.items.size() - 2, item1);
    this.fragmentOptional().ifPresent(new ItemAddConsumer(item1));
  }

  @SuppressLint(value = "SwitchIntDef")
  public static SidebarItem createItem(ScreenInfo screenInfo) {
    int n;
    int type = screenInfo.shape;
    // Only shapes 5, 7, 3 and 4 are accepted; any other shape throws IllegalArgumentException
    // before the list changes. Shape 5 becomes a tour-table item when its first cell has a
    // primary, and a plain table item otherwise.
    switch (type) {
      case 5: {
        if (screenInfo.cells[0].hasPrimary()) {
          return SidebarItemFactory.createTourTableItem();
        }
        n = R.layout.sb_table;
        break;
      }
      case 7: {
        n = R.layout.sb_table_grid;
        break;
      }
      case 3: {
        return SidebarItemFactory.createTourTableItem();
      }
      case 4: {
        n = R.layout.sb_spin_lobby;
        break;
      }
      default: {
        throw new IllegalArgumentException(screenInfo.toString());
      }
    }

    return new SidebarItem(n, SidebarItemFactory.allocateId());
  }

  /**
   * Deselects the first currently selected item, if any, and keeps its view for the handover. Then
   * it enables and selects the target; if the target has a view, ReplaceItemConsumer shows the
   * change.
   */
  public final void selectItem(int id) {
    View view = null;
    Object item = null;
    Iterator it = ((Iterable)this.items).iterator();
    while (true) {
      if (!it.hasNext()) {
        item = null;
        break;
      }
      item = it.next();
      if (((SidebarItem)item).selected) break;
    }
    SidebarItem item2 = (SidebarItem)item;
    int n = item2 != null ? item2.id : -1;
    if (n != -1) {
      SidebarItem sidebarItem = this.findItem(n);
      if (sidebarItem.selected) {
        sidebarItem.selected = false;
        view = (View)sidebarItem.itemViewOptional().orElse(null);
      }

      // Lobby and quickstart exclude each other: selecting 3 while 2 was selected leaves 2
      // unselected and disabled. Reselecting the same id is re-enabled below.
      if (id == 2 || id == 3) {
        boolean bl = n == 2 || n == 3;
        if (bl) {
          sidebarItem.enabled = false;
        }
      }
    }

    SidebarItem selectedItem = this.findItem(id);
    selectedItem.enabled = true;
    selectedItem.selected = true;
    selectedItem.itemViewOptional().ifPresent(new ReplaceItemConsumer(this, view));
  }

  public final Optional<View> itemViewOptional(int id) {
    return this.findItem(id).itemViewOptional();
  }

  /**
   * Only lobby and quickstart may be toggled here; any other view, including one not in the list
   * (-1), throws IllegalArgumentException with the view, id and requested flag.
   */
  public final void setItemEnabled(View view, boolean bl) {
    Intrinsics.checkNotNullParameter(view, "view");
    int index = this.indexOfView(view);
    if (index != 2 && index != 3) throw new IllegalArgumentException("view: " + view + " " + index + " -> " + bl);
    this.findItem(index).enabled = bl;
  }

  /**
   * Calls onItemSelected with the id of the first item whose view is this instance; nothing
   * happens when no item matches or no listener is set.
   */
  public final void notifyItemClicked(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    Iterator iterator = this.items.iterator();
    do {
      if (!iterator.hasNext()) return;
      SidebarItem item = (SidebarItem)iterator.next();
      if ((View)item.itemViewOptional().orElse(null) != view) continue;
      SidebarListener sidebarListener = this.listener;
      if (sidebarListener == null) break;
      sidebarListener.onItemSelected(item.id);
      return;
    } while (true);
  }

  @Override
  public final String toString() {
    return super.toString();
  }
}
