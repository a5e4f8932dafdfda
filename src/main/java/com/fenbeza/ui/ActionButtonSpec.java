/*
 * Immutable holder that pairs a button label with the no-argument action to run for it and with
 * the page fragment that owns it.
 */
package com.fenbeza.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ActionButtonSpec {
   final Function0<Unit> action;
   final String text;
   final TourInfoPageFragment owner;

   /**
    * Text and action must be non-null or the Kotlin checks throw; owner is not checked.
    */
   public ActionButtonSpec(TourInfoPageFragment owner, String text, Function0 action) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(action, "action");
      this.owner = owner;
      this.text = text;
      this.action = action;
   }
}
