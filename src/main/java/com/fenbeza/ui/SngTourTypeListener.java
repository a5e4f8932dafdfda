/*
 * Handles a tour type choice: the key indexes tourTypeChoices, and that value goes to
 * TableSeatCountIntMatcher together with matchers for the current game type and buy-in. A single
 * match is taken; otherwise nearestTables and then selectBySize pick one. Speed and table size
 * choices are then rebuilt for the new selection.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.SngQuickFilterFragment;

import java.util.List;
import java.util.stream.Collectors;

public final class SngTourTypeListener implements SelectionListener3 {
   private final SngQuickFilterFragment fragment;

   @Override
   public final void onSelected(String text) {
      SngQuickFilterFragment fragment = this.fragment;
      int position = Integer.valueOf(text);
      TableSelector model = fragment.filterModel;
      int tourType = fragment.tourTypeChoices.get(position).intValue();
      List tables = (List) OptionalChain.of(model.tables).filter(new TableGameTypeSameMatcher(model)).filter(new TableBuyinSameMatcher(model)).filter(new TableSeatCountIntMatcher(tourType)).collect(Collectors.toList());
      // No matching table throws IllegalArgumentException, and the previous selection stays.
      if (tables.isEmpty()) {
         throw new IllegalArgumentException("no filters with tour type" + tourType);
      }
      if (tables.size() == 1) {
         model.selected = (LobbyFilter) tables.get(0);
      } else {
         List<LobbyFilter> nearest = model.nearestTables(tables);
         if (nearest.size() == 1) {
            model.selected = nearest.get(0);
         } else {
            model.selected = model.selectBySize(nearest);
         }
      }

      fragment.setupSpeedChoice();
      fragment.setupTableSizeChoice();
   }

   public SngTourTypeListener(SngQuickFilterFragment fragment) {
      this.fragment = fragment;
   }
}
