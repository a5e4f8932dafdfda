package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.GoJ2meFragment;

/**
 * A click handler that forwards to GoJ2meFragment.handleStep with 1. OptionTwoClickListener does
 * the same with 2.
 */
public final class OptionOneClickListener implements View.OnClickListener {
   private final GoJ2meFragment fragment;

   @Override
   public void onClick(View view) {
      this.fragment.handleStep(1);
   }

   public OptionOneClickListener(GoJ2meFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
