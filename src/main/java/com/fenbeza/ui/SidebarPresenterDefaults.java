/*
 * A holder class with no state; its public constructor takes a byte that it does not read.
 */
package com.fenbeza.ui;

public final class SidebarPresenterDefaults {
  private SidebarPresenterDefaults() {
  }

  public SidebarPresenterDefaults(byte b) {
    this();
  }
}
