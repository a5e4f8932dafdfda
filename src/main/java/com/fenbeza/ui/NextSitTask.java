/*
 * Runnable that queues a seat request for the buy-in fragment's table and the given seat id.
 * NextSitResultCallback handles the reply.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.table.NextSitResultCallback;
import kotlin.jvm.functions.Function3;

public final class NextSitTask implements Runnable {
   final BuyInFragment fragment;
   final long seatId;

   @Override
   public final void run() {
      SeatQuery query = new SeatQuery(this.fragment.getEngine());
      // The table id is read when the task runs, not when it is built.
      TableStack command = new TableStack(BuyInFragment.getTable(this.fragment).getId(), this.seatId);
      Function3 callback = (Function3) new NextSitResultCallback(this.fragment);
      query.enqueue(command, callback);
   }

   public NextSitTask(BuyInFragment fragment, long seatId) {
      this.fragment = fragment;
      this.seatId = seatId;
   }
}
