package com.fenbeza.ui;

import com.fenbeza.ui.eoq;
import com.fenbeza.ui.epp;

final class ActionButtonSpec {
   final epp<eoq> action;
   final String text;
   final TourInfoPageFragment owner;

   /**
    * text and action must be non-null; owner is stored without a check.
    */
   public ActionButtonSpec(TourInfoPageFragment owner, String text, epp action) {
      KotlinChecks.checkParameter(text, "text");
      KotlinChecks.checkParameter(action, "action");
      this.owner = owner;
      this.text = text;
      this.action = action;
   }
}
