/*
 * Screen state for a table screen. The constructor rejects a ScreenInfo whose first cell is
 * invalid. start registers the screen with the switcher and the sidebars, requires a table for it,
 * binds that table to a table sidebar if one exists, and moves to state 2. Stopping resets the
 * switcher.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.view.sidebar.TableSidebarView;
import java.util.function.Supplier;
import java.util.function.Consumer;

public final class TableSwitchState
  extends ScreenState
{
  final ScreenInfo tableScreenInfo;
  private final SidebarPresenter sidebars;
  
  public TableSwitchState(ScreenSwitcher screenSwitcher, ScreenInfo tableScreenInfo)
    throws Throwable
  {
    super(screenSwitcher);
    this.tableScreenInfo = tableScreenInfo;
    // Validation happens at construction, so a bad cell fails before any screen is added. The
    // message is "! " followed by the ScreenInfo.
    if (!this.tableScreenInfo.cells[0].isValid())
    {
      throw ((Throwable)new IllegalArgumentException("! " + this.tableScreenInfo));
    }
    sidebars = screenSwitcher.engine.activity.getSidebarPresenter();
  }
  
  @Override
  protected final void start()
  {
    switcher.addScreen(tableScreenInfo);
    sidebars.addScreen(tableScreenInfo);
    // The table is required: if the engine has none for this screen, orElseThrow raises
    // IllegalStateException after the screen was already added to the switcher and the sidebars.
    TablePlayer tablePlayer = (TablePlayer)switcher.engine.getTableForScreen(tableScreenInfo).orElseThrow((Supplier)TableExceptionSupplier.INSTANCE);
    // The sidebar view, unlike the table, is optional. It is bound only when an item of the table
    // type exists.
    TableExtensionsKt.ofType(sidebars.itemViewOptional(tableScreenInfo.variant), TableSidebarView.class).ifPresent((Consumer)new TableSidebarBinder(tablePlayer));
    setState(2);
  }
  
  @Override
  protected final void stop()
  {
    switcher.reset();
  }
  
  @Override
  public final String toString()
  {
    return super.toString();
  }
}
