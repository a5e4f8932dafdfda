package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Subscribed to OptionalTextPacket by ForgotPasswordFragment while it is resumed. Each packet
 * becomes a ForgotResultRunnable run through the activity's runOnUiThread, because the fragment's
 * views may only be changed there.
 */
final class LoadingResultCallback implements Function1 {
   private final ForgotPasswordFragment fragment;

   @Override
   public Object invoke(Object result) {
      ForgotPasswordFragment fragment = this.fragment;
      OptionalTextPacket packet = (OptionalTextPacket) result;
      fragment.getActivity().runOnUiThread(new ForgotResultRunnable(fragment, packet));
      return Unit.INSTANCE;
   }

   LoadingResultCallback(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
