/*
 * Click listener that ignores the clicked view and invokes the action stored in its
 * ActionButtonSpec.
 */
package com.fenbeza.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
   final ActionButtonSpec owner;

   @Override
   public final void onClick(View view) {
      this.owner.action.invoke();
   }

   ActionClickListener(ActionButtonSpec owner) {
      this.owner = owner;
   }
}
