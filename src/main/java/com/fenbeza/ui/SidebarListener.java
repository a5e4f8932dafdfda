/*
 * Callbacks for sidebar events; SidebarPresenter.notifyItemClicked calls onItemSelected with the
 * id of the clicked item.
 */
package com.fenbeza.ui;

public interface SidebarListener {
  void onItemSelected(int id);

  void onSidebarClosed();

  void onSidebarOpened();
}
