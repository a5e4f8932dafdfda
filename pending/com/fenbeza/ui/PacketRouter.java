/*
 * Collects IndexedRef entries that pair an array of packet ids with an AnimationWrapper owner.
 * register adds one entry and sets this router's single OwnerDetacher as that owner's animation
 * listener.
 */
package com.fenbeza.ui;

import java.util.ArrayList;

final class PacketRouter {
   final ArrayList<IndexedRef> handlers = new ArrayList<IndexedRef>();
   IndexedRef current = null;
   AnimationWrapper source = null;
   private final DoneCallback listener = new OwnerDetacher(this);

   public final void register(int[] packetIds, AnimationWrapper owner) {
      IndexedRef ref = new IndexedRef(packetIds, owner);
      owner.setAnimationListener(this.listener);
      this.handlers.add(ref);
   }
}
