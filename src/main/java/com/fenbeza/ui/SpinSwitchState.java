/*
 * Screen state for a spin screen. When started, it registers the screen with the switcher and the
 * sidebars, binds the joined tournament to a spin sidebar if one exists, and moves to state 2.
 * Stopping resets the switcher.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.view.sidebar.SpinSidebarView;
import java.util.function.Consumer;

public final class SpinSwitchState
  extends ScreenState
{
  final ScreenInfo spinScreenInfo;
  private final SidebarPresenter sidebars;
  
  public SpinSwitchState(ScreenSwitcher screenSwitcher, ScreenInfo spinScreenInfo)
  {
    super(screenSwitcher);
    this.spinScreenInfo = spinScreenInfo;
    sidebars = screenSwitcher.engine.activity.getSidebarPresenter();
  }
  
  @Override
  protected final void start()
  {
    switcher.addScreen(spinScreenInfo);
    sidebars.addScreen(spinScreenInfo);
    // Only the first cell is used for the lookup, so cells must not be empty, or this throws
    // ArrayIndexOutOfBoundsException.
    Tournament2 tournament = switcher.engine.getJoinedTournament(spinScreenInfo.cells[0]);
    // The binding is optional. If the sidebar has no item view of the spin type, the state still
    // moves on.
    TableExtensionsKt.ofType(sidebars.itemViewOptional(spinScreenInfo.variant), SpinSidebarView.class).ifPresent((Consumer)new SpinSidebarBinder(tournament));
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
