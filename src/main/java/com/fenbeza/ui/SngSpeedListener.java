/*
 * Handles a speed choice: the key indexes speedChoices, and tables are filtered on the current D,
 * F and E fields and by TableBlindsIdMatcher with that speed. Of those, the one
 * TableSizeComparator ranks lowest becomes selected, and only the table size choice is rebuilt.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.SngQuickFilterFragment;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class SngSpeedListener implements SelectionListener3 {
   private final SngQuickFilterFragment fragment;

   @Override
   public final void onSelected(String text) {
      SngQuickFilterFragment fragment = this.fragment;
      int position = Integer.valueOf(text);
      TableSelector model = fragment.filterModel;
      int speed = fragment.speedChoices.get(position).intValue();
      List tables = (List) OptionalChain.of(model.tables).filter(new DEqualsFilter(model)).filter(new FFieldFilter(model)).filter(new EEqualsFilterAlt(model)).filter(new TableBlindsIdMatcher(speed)).collect(Collectors.toList());
      // No table for the speed throws IllegalArgumentException naming it, before the selection
      // changes.
      if (tables.isEmpty()) {
         throw new IllegalArgumentException("no filters with speed " + speed);
      }
      // min over the matching tables uses TableSizeComparator built on the model, so the result
      // depends on the current selection.
      Optional nearest = OptionalChain.of(tables).min(new TableSizeComparator(model));
      if (!nearest.isPresent()) {
         throw new IllegalStateException("no nearest filter!");
      }
      model.selected = (LobbyFilter) nearest.get();
      fragment.setupTableSizeChoice();
   }

   public SngSpeedListener(SngQuickFilterFragment fragment) {
      this.fragment = fragment;
   }
}
