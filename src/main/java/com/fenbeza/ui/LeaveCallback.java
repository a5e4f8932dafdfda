/*
 * Receives whether a table can be left; true comes once its seat state is 8.
 */
package com.fenbeza.ui;

public interface LeaveCallback {
   void onLeaveChecked(boolean canLeave);
}
