/*
 * When started, adds its ScreenInfo to both the screen switcher and the sidebar presenter, then
 * moves to state 2. Stopping does nothing, unlike the other switch states, which reset the
 * switcher.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;

public final class ScreenSwitchState
  extends ScreenState
{
  private final ScreenInfo screenInfo;
  private final SidebarPresenter sidebars;
  
  public ScreenSwitchState(ScreenSwitcher screenSwitcher, ScreenInfo screenInfo)
  {
    super(screenSwitcher);
    this.screenInfo = screenInfo;
    // The presenter is fetched once, in the constructor, so the engine's activity must already
    // exist then.
    sidebars = screenSwitcher.engine.activity.getSidebarPresenter();
  }
  
  @Override
  protected final void start()
  {
    switcher.addScreen(screenInfo);
    sidebars.addScreen(screenInfo);
    setState(2);
  }
  
  @Override
  protected final void stop() {}
}
