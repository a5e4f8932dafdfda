/*
 * Callback for the tour join: on success it stores the tour handle and continues with onJoinReady.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class TableJoinResultHandler implements Function3 {
   private final TableJoinController owner;

   TableJoinResultHandler(TableJoinController owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object manager, Object result, Object error) {
      TableJoinController controller = this.owner;
      Tournament2 handle = (Tournament2)result;
      Unit unit;
      // An error, or a handle whose id lacks a primary part, stops here and leaves joinHandle
      // unset and the table unjoined.
      if((Exception)error != null) {
         unit = Unit.INSTANCE;
      } else if(!handle.id.hasPrimary()) {
         unit = Unit.INSTANCE;
      } else {
         controller.joinHandle = handle;
         controller.onJoinReady();
         unit = Unit.INSTANCE;
      }
      return unit;
   }
}
