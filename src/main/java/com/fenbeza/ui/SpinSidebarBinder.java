/*
 * Consumer that binds the captured tournament to a SpinSidebarView. Any other argument type throws
 * ClassCastException.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.SpinSidebarView;
import java.util.function.Consumer;

final class SpinSidebarBinder<T>
  implements Consumer
{
  final Tournament2 tournament;

  SpinSidebarBinder(Tournament2 tournament)
  {
    this.tournament = tournament;
  }
  
  @Override
  public final void accept(Object view)
  {
    ((SpinSidebarView)view).bindTable(tournament);
  }
}
