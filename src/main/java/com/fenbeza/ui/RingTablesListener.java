/*
 * Forwards the table join result to RingQuickStartDesc.onTablesLoaded, which reserves a free seat
 * on success.
 */
package com.fenbeza.ui;

final class RingTablesListener implements JoinCallback3 {
   final RingQuickStartDesc owner;

   @Override
   public final void onJoinResult(TableManager joinedTables, TableId tableIdentifier, Exception exception) {
      RingQuickStartDesc.onTablesLoaded(owner, tableIdentifier, exception);
   }

   RingTablesListener(RingQuickStartDesc owner) {
      this.owner = owner;
   }
}
