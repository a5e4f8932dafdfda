package com.fenbeza.ui;

import com.fenbeza.view.sidebar.TableSidebarView;

/**
 * The view passed in must be a TableSidebarView, or the cast throws ClassCastException.
 */
final class TableSidebarBinder<T>
  implements Binder
{
  final TablePlayer table;

  TableSidebarBinder(TablePlayer table)
  {
    this.table = table;
  }
  
  @Override
  public final void bind(Object view)
  {
    ((TableSidebarView)view).setTable(table);
  }
}
