/*
 * Screen state for a tournament table. When started, it registers the screen, looks up the joined
 * tournament from the first cell, writes its info lines into the tournament sidebar and moves to
 * state 2. Stopping resets the switcher.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.view.sidebar.TourTableSidebarView;
import java.util.function.Supplier;

public final class TourTableSwitchState
  extends ScreenState
{
  private final ScreenInfo tourInfo;
  private final SidebarPresenter sidebars;
  
  public TourTableSwitchState(ScreenSwitcher screenSwitcher, ScreenInfo tourInfo)
  {
    super(screenSwitcher);
    this.tourInfo = tourInfo;
    sidebars = screenSwitcher.engine.activity.getSidebarPresenter();
  }
  
  @Override
  protected final void start()
  {
    switcher.addScreen(tourInfo);
    sidebars.addScreen(tourInfo);
    // Unlike the spin state, the sidebar view here is required: if no TourTableSidebarView exists,
    // the next line throws IllegalStateException before the state changes.
    Tournament2 tournament = switcher.engine.getJoinedTournament(tourInfo.cells[0]);
    ((TourTableSidebarView)TableExtensionsKt.ofType(sidebars.itemViewOptional(tourInfo.variant), TourTableSidebarView.class).orElseThrow((Supplier)TourExceptionSupplier.INSTANCE)).setInfoLines(tournament);
    setState(2);
  }
  
  @Override
  protected final void stop()
  {
    switcher.reset();
  }
}
