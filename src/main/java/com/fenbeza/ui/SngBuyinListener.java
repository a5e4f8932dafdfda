/*
 * Reacts to a buy-in choice in SngQuickFilterFragment by picking a new selected filter in its
 * TableSelector. Candidates are tables that match the current game type and the chosen buy-in. One
 * match is taken directly; otherwise nearestTables narrows the list and selectBySize breaks a
 * remaining tie. Tour type, speed and table size choices are then rebuilt from the new selection.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.SngQuickFilterFragment;

import java.util.List;
import java.util.stream.Collectors;

public final class SngBuyinListener implements TimeListener {
   private final SngQuickFilterFragment fragment;

   @Override
   public final void onTime(long buyin) {
      SngQuickFilterFragment fragment = this.fragment;
      TableSelector model = fragment.filterModel;
      List tables = (List) OptionalChain.of(model.tables).filter(new TableGameTypeMatcher(model)).filter(new TableBuyinLongMatcher(buyin)).collect(Collectors.toList());
      // No matching table throws IllegalArgumentException naming the buy-in, before the selection
      // is changed.
      if (tables.isEmpty()) {
         throw new IllegalArgumentException("no filters with buyin " + buyin);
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

      // The three choices are rebuilt in this order after model.selected is already set, so each
      // reads the new selection.
      fragment.setupTourTypeChoice();
      fragment.setupSpeedChoice();
      fragment.setupTableSizeChoice();
   }

   public SngBuyinListener(SngQuickFilterFragment fragment) {
      this.fragment = fragment;
   }
}
