/*
 * Runnable that sets the panel's quick-start switcher to not expanded, animating or not as
 * captured. It throws if the switcher is not bound yet.
 */
package com.fenbeza.ui;

final class LobbySwitchRunnable
  implements Runnable
{
  final LobbyTopPanel panel;
  final boolean animate;

  LobbySwitchRunnable(LobbyTopPanel panel, boolean animate)
  {
    this.panel = panel;
    this.animate = animate;
  }
  
  @Override
  public final void run()
  {
    LobbyTopPanel.getLobbySwitcher(panel).setExpanded(false, animate);
  }
}
