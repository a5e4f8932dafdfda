/*
 * Runnable that queues an identity request carrying the buy-in fragment's table id and the seat id
 * given at construction. RebuyResultCallback handles the reply.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.table.RebuyResultCallback;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RebuyTask implements Runnable {
   final BuyInFragment tableFragment;
   final long seatId;

   @Override
   public final void run() {
      BuyInFragment fragment = this.tableFragment;
      long seatId = this.seatId;
      ScreenEngine engine = fragment.getEngine();
      IdentityQuery query = new IdentityQuery(engine);
      TablePlayer table = fragment.table;
      // The table is set after construction. Running the task before it is set throws Kotlin's
      // uninitialized-property exception rather than a plain NullPointerException.
      if (table == null) {
         Intrinsics.throwUninitializedPropertyAccessException("table");
      }
      TableId tableId = table.getId();
      Intrinsics.checkExpressionValueIsNotNull(tableId, "table.id");
      // The stamp pairs the table id with the stored seat id.
      TableStamp stamp = new TableStamp(tableId, seatId);
      Function3 callback = (Function3) new RebuyResultCallback(fragment);
      query.enqueue(stamp, callback);
   }

   public RebuyTask(BuyInFragment fragment, long seatId) {
      this.tableFragment = fragment;
      this.seatId = seatId;
   }
}
