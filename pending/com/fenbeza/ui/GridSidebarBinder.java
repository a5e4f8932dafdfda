package com.fenbeza.ui;

import com.fenbeza.view.sidebar.GridSidebarView;

/**
 * The view passed in must be a GridSidebarView; it receives the grid's target id with a fresh
 * TableBinding.
 */
final class GridSidebarBinder<T>
  implements Binder
{
  final GridScreenSwitch gridData;

  GridSidebarBinder(GridScreenSwitch gridData)
  {
    this.gridData = gridData;
  }
  
  @Override
  public final void bind(Object view)
  {
    ((GridSidebarView)view).setGridInfo(gridData.targetId, new TableBinding(null, null, 3));
  }
}
