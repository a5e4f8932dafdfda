/*
 * Handles a table-size choice: the key text indexes tableSizeChoices, and the first table that
 * passes the game type, FFieldFilter, seat count, blinds and size matchers becomes the selected
 * filter. No other choice is rebuilt afterwards.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.SngQuickFilterFragment;
import java.util.Optional;

public final class SngCapacityListener implements SelectionListener3 {
   private final SngQuickFilterFragment fragment;

   @Override
   public final void onSelected(String text) {
      SngQuickFilterFragment fragment = this.fragment;
      // Integer.valueOf throws NumberFormatException for text that is not a number, null included.
      int position = Integer.valueOf(text);
      TableSelector model = fragment.filterModel;
      int capacity = fragment.tableSizeChoices.get(position).intValue();
      Optional filter = OptionalChain.of(model.tables).filter(new TableGameTypeCheckMatcher(model)).filter(new FFieldFilter(model)).filter(new TableSeatCountSameMatcher(model)).filter(new TableBlindsMatcher(model)).filter(new TableSizeMatcher(capacity)).findFirst();
      // No matching table throws IllegalArgumentException naming the capacity, and the previous
      // selection stays.
      if (!filter.isPresent()) {
         throw new IllegalArgumentException("no filter with capacity: " + capacity);
      }
      model.selected = (LobbyFilter) filter.get();
   }

   public SngCapacityListener(SngQuickFilterFragment fragment) {
      this.fragment = fragment;
   }
}
