/*
 * After the table join reports back, with or without an exception, removes the empty listener from
 * the tour handle again.
 */
package com.fenbeza.ui;

final class TableLeaveListener implements JoinCallback3 {
   private final TableJoinController owner;

   @Override
   public final void onJoinResult(TableManager manager, TableId tableId, Exception exception) {
      TableJoinController controller = this.owner;
      controller.joinHandle.removeListener(controller.emptyListener);
   }

   TableLeaveListener(TableJoinController owner) {
      this.owner = owner;
   }
}
