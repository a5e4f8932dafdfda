package com.fenbeza.ui;

import com.fenbeza.ui.ehq;
import com.fenbeza.ui.ehs;

final class HideErrorAnimListener extends ehs {
   final ForgotPasswordFragment fragment;

   @Override
   public void a(ehq animator) {
      // 4 is View.INVISIBLE. The error hides at the end of the slide-out but keeps its layout
      // space.
      this.fragment.errorView.setVisibility(4);
   }

   HideErrorAnimListener(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
