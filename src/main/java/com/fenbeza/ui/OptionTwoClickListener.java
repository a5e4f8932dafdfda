package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.GoJ2meFragment;

/**
 * A click handler that forwards to GoJ2meFragment.handleStep with 2. OptionOneClickListener does
 * the same with 1.
 */
public final class OptionTwoClickListener implements View.OnClickListener {
   private final GoJ2meFragment fragment;

   @Override
   public void onClick(View view) {
      this.fragment.handleStep(2);
   }

   public OptionTwoClickListener(GoJ2meFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
