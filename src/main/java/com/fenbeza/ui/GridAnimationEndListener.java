/*
 * Animation listener that, when the grid cell animation ends, hides the cell's cancel view (4 is
 * View.INVISIBLE, which keeps its space) and restores the cancel button's first compound drawable
 * to full opacity. It then clears the grid's animating flag and broadcasts an s.gr_c_fin intent
 * that carries the grid's screen info in the s.sgi extra through the engine's broadcast manager.
 */
package com.fenbeza.ui;

import android.content.Intent;
import android.os.Parcelable;

public final class GridAnimationEndListener extends AnimatorListenerAdapter2 {
   final TableGridFragment grid;
   final GridCellViews holder;

   GridAnimationEndListener(TableGridFragment grid, GridCellViews holder) {
      this.grid = grid;
      this.holder = holder;
   }

   @Override
   public final void onAnimationEnd(Animator2 animation) {
      this.holder.cellCancel.setVisibility(4);
      // Index 0 is the start/left compound drawable, so the cancel button must have one set for
      // this call.
      this.holder.cancelButton.getCompoundDrawables()[0].setAlpha(255);
      this.grid.animating = false;
      Intent intent = new Intent("s.gr_c_fin");
      intent.putExtra("s.sgi", (Parcelable)this.grid.getScreenInfo());
      this.grid.getEngine().getBroadcastManager().sendBroadcast(intent);
   }
}
