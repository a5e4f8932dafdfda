package com.fenbeza.ui;

import com.fenbeza.view.sidebar.SpinSidebarView;

/**
 * The view passed in must be a SpinSidebarView, or the cast throws ClassCastException.
 */
final class SpinSidebarBinder<T>
  implements Binder
{
  final Tournament2 tournament;

  SpinSidebarBinder(Tournament2 tournament)
  {
    this.tournament = tournament;
  }
  
  @Override
  public final void bind(Object view)
  {
    ((SpinSidebarView)view).setTournament(tournament);
  }
}
