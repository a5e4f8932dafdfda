/*
 * Walks a CardResourceMap's resourceNames with a counter that starts at 0, casting each value from
 * resourceNames.b(index) to String. hasNext stops once the counter reaches resourceNames.size().
 */
package com.fenbeza.ui;

import java.util.Iterator;

final class StringListIterator implements Iterator {
   int index;
   final CardResourceMap list;

   StringListIterator(CardResourceMap list) {
      this.list = list;
   }

   @Override
   public final Object next() {
      String ret = (String)this.list.resourceNames.b(this.index);
      ++this.index;
      return ret;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.list.resourceNames.size();
   }
}
