/*
 * Turns a buy-in toggle key into an index into buyinValues, makes the first CountdownChoices entry
 * that BuyinMatchFilter accepts for that amount the current one, and then refreshes the buy-in
 * choice.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.SpinQuickFilterFragment;

public final class SpinBuyinListener implements SelectionListener3 {
   private final SpinQuickFilterFragment fragment;

   @Override
   public final void onSelected(String text) {
      SpinQuickFilterFragment fragment = this.fragment;
      int position = Integer.valueOf(text);
      CountdownChoices model = fragment.filterModel;
      long buyIn = fragment.buyinValues.get(position).longValue();
      // With no matching entry, orElseThrow throws what NoBuyinException supplies, so current and
      // the choice stay as they were.
      model.current = (Countdown) OptionalChain.of(model.entries).filter(new BuyinMatchFilter(buyIn)).findFirst().orElseThrow(new NoBuyinException(buyIn));
      fragment.updateBuyinChoice();
   }

   public SpinBuyinListener(SpinQuickFilterFragment fragment) {
      this.fragment = fragment;
   }
}
