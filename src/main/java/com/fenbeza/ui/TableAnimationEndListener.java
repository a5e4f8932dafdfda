/*
 * Animation listener that, when the animation ends, hides the cell's add image (INVISIBLE, which
 * keeps its space) and schedules a follow-up for when the cancel button is ready. It also restores
 * the icon to full opacity and clears the grid's animating flag.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenbeza.fragments.table.TableGridFragmentOnAddClick2OnAnimationEnd1;
import kotlin.jvm.functions.Function0;

public final class TableAnimationEndListener extends AnimatorListenerAdapter2 {
   public final TableGridFragment grid;
   final GridCellViews holder;
   /**
    * Drawable passed in as tablePromo; its alpha is reset to 255, fully opaque, when the animation
    * ends.
    */
   final Drawable icon;

   TableAnimationEndListener(TableGridFragment grid, GridCellViews holder, Drawable tablePromo) {
      this.grid = grid;
      this.holder = holder;
      this.icon = tablePromo;
   }

   @Override
   public final void onAnimationEnd(Animator2 animation) {
      this.holder.addImage.setVisibility(4);
      // The follow-up is a TableGridFragmentOnAddClick2OnAnimationEnd1 that is given this listener
      // and handed to ViewUtils3.whenReady with the cancel button.
      ViewUtils3.whenReady((View)this.holder.cancelButton, (Function0)(new TableGridFragmentOnAddClick2OnAnimationEnd1(this)));
      this.icon.setAlpha(255);
      this.grid.animating = false;
   }
}
