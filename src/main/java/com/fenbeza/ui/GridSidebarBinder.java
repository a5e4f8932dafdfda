/*
 * Consumer that gives a GridSidebarView the cell of the captured GridScreenSwitch plus a new
 * TableBinding. Any other argument type throws ClassCastException.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.GridSidebarView;
import java.util.function.Consumer;

final class GridSidebarBinder
  implements Consumer
{
  final GridScreenSwitch gridData;

  GridSidebarBinder(GridScreenSwitch gridData)
  {
    this.gridData = gridData;
  }
  
  @Override
  public final void accept(Object view)
  {
    ((GridSidebarView)view).setGridInfo(gridData.getCell(), new TableBinding(null, null, 3));
  }
}
