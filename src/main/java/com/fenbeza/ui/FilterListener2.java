/*
 * Callback for TableFilterCache slot changes; it receives only the slot flag.
 */
package com.fenbeza.ui;

public interface FilterListener2{

  void onFilterChanged(boolean active);
}
