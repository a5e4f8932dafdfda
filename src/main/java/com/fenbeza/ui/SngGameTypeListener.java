/*
 * Picks a new selected filter when the game type changes, keeping as much of the previous choice
 * as it can. It keeps the tables of the new type, then narrows by buy-in, then by the E field,
 * then by nearestTables and selectBySize, and stops as soon as one table remains. Afterwards the
 * new selection's limit goes to buyinsController, and the tour type, speed and table size choices
 * are rebuilt.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.SngQuickFilterFragment;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class SngGameTypeListener implements CodeListener {
   private final SngQuickFilterFragment fragment;

   @Override
   public final void onCode(byte code) {
      SngQuickFilterFragment fragment = this.fragment;
      TableSelector model = fragment.filterModel;
      // ByteFieldFilter keeps tables of the given type; none at all throws
      // IllegalArgumentException with the code as a number.
      List tables = (List) OptionalChain.of(model.tables).filter(new ByteFieldFilter(code)).collect(Collectors.toList());
      if (tables.isEmpty()) {
         throw new IllegalArgumentException("no filters with type " + (int) code);
      }
      if (tables.size() == 1) {
         model.selected = (LobbyFilter) tables.get(0);
      } else {
         // keep the current buy-in, or else the nearest one
         List byBuyin = (List) OptionalChain.of(tables).filter(new FEqualsFilter(model)).collect(Collectors.toList());
         // When no table shares the current buy-in (FEqualsFilter), the table that
         // ClosestFComparator ranks lowest sets the value, and every table that
         // FMatchesBoundFilter matches against it stays in.
         if (byBuyin.isEmpty()) {
            Optional nearestBuyin = OptionalChain.of(tables).min(new ClosestFComparator(model));
            if (!nearestBuyin.isPresent()) {
               throw new IllegalArgumentException("no filter for buyins");
            }
            byBuyin = (List) OptionalChain.of(tables).filter(new FMatchesBoundFilter(nearestBuyin)).collect(Collectors.toList());
         }

         if (byBuyin.size() == 1) {
            model.selected = (LobbyFilter) byBuyin.get(0);
         } else {
            // The same keep-or-nearest step is repeated on the E field, through EEqualsBoundFilter
            // and ClosestEComparator.
            List byTourType = (List) OptionalChain.of(byBuyin).filter(new EEqualsBoundFilter(model)).collect(Collectors.toList());
            if (byTourType.isEmpty()) {
               Optional nearestTourType = OptionalChain.of(byBuyin).min(new ClosestEComparator(model));
               if (!nearestTourType.isPresent()) {
                  throw new IllegalStateException();
               }
               byTourType = (List) OptionalChain.of(byBuyin).filter(new EMatchesBoundFilter(nearestTourType)).collect(Collectors.toList());
            }

            if (byTourType.size() == 1) {
               model.selected = (LobbyFilter) byTourType.get(0);
            } else {
               // Tables still tied after both steps go through nearestTables, and selectBySize
               // decides if more than one remains.
               List<LobbyFilter> nearest = model.nearestTables(byTourType);
               if (nearest.size() == 1) {
                  model.selected = nearest.get(0);
               } else {
                  model.selected = model.selectBySize(nearest);
               }
            }
         }
      }

      // The controller is updated after selection, so it shows the limit of the table just picked.
      fragment.buyinsController.setSelectedBuyin(fragment.filterModel.selected.limit);
      fragment.setupTourTypeChoice();
      fragment.setupSpeedChoice();
      fragment.setupTableSizeChoice();
   }

   public SngGameTypeListener(SngQuickFilterFragment fragment) {
      this.fragment = fragment;
   }
}
