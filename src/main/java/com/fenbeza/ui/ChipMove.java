/*
 * Holds one stack's travel offset to the pot: start (100, 40) and target (300, 10) give dx 200 and
 * dy -30.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ChipsView;

final class ChipMove {
   final ChipCollectTransition owner;
   final ChipsView chip;
   final int dx;
   final int dy;

   ChipMove(ChipCollectTransition owner, ChipsView chipView, int x, int y, int targetX, int targetY) {
      this.owner = owner;
      this.chip = chipView;
      this.dx = targetX - x;
      this.dy = targetY - y;
   }
}
