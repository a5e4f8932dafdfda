package com.fenbeza.ui;

/**
 * Completes hideError: when the slide-out ends, the error view becomes INVISIBLE (4), keeping its
 * space in the layout, so later visibility checks see it as hidden.
 */
final class HideErrorAnimListener extends AnimatorListenerAdapter2 {
   final ForgotPasswordFragment fragment;

   @Override
   public void onAnimationEnd(Animator2 animator) {
      this.fragment.errorView.setVisibility(4);
   }

   HideErrorAnimListener(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
