/*
 * Consumer that applies a LabelInfo to the spin fragment: the ticket view is visible (0) when
 * highlighted and gone (8) otherwise, and prizeFund gets the label text.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.SpinQuickFilterFragment;
import java.util.function.Consumer;

public final class SpinPrizeUpdater implements Consumer {
   private final SpinQuickFilterFragment fragment;

   @Override
   public final void accept(Object value) {
      SpinQuickFilterFragment fragment = this.fragment;
      // Any other value type throws ClassCastException here.
      LabelInfo info = (LabelInfo) value;
      fragment.ticket.setVisibility(info.highlighted ? 0 : 8);
      fragment.prizeFund.setText(info.text);
   }

   public SpinPrizeUpdater(SpinQuickFilterFragment fragment) {
      this.fragment = fragment;
   }
}
