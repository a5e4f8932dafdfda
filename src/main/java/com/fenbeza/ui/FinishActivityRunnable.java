package com.fenbeza.ui;

import com.fenbeza.fragments.intro.GoJ2meFragment;

/**
 * Finishes the host activity of the GoJ2meFragment when run. The fragment must still be attached
 * at that point, or getActivity() returns null.
 */
public final class FinishActivityRunnable implements Runnable {
   private final GoJ2meFragment fragment;

   @Override
   public void run() {
      this.fragment.getActivity().finish();
   }

   public FinishActivityRunnable(GoJ2meFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
