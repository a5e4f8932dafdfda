package com.fenbeza.ui;

import com.fenbeza.ui.epp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ActionButtonSpec {
   final epp<Unit> action;
   final String text;
   final TourInfoPageFragment owner;

   /**
    * text and action must be non-null; owner is stored without a check.
    */
   public ActionButtonSpec(TourInfoPageFragment owner, String text, epp action) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(action, "action");
      this.owner = owner;
      this.text = text;
      this.action = action;
   }
}
