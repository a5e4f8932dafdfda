/*
 * Consumer that passes the captured table to a TableSidebarView. Any other argument type throws
 * ClassCastException.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.TableSidebarView;
import java.util.function.Consumer;

final class TableSidebarBinder<T>
  implements Consumer
{
  final TablePlayer table;

  TableSidebarBinder(TablePlayer table)
  {
    this.table = table;
  }
  
  @Override
  public final void accept(Object view)
  {
    ((TableSidebarView)view).setTable(table);
  }
}
