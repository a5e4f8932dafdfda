package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click listener that finishes the grid by calling its onDone on every click, whatever view was
 * clicked.
 */
final class GridClickListener implements View.OnClickListener {
   final TableGridFragment grid;
   final ViewGroup container;

   @Override
   public final void onClick(View v) {
      this.grid.onDone();
   }

   GridClickListener(TableGridFragment grid, ViewGroup container) {
      this.grid = grid;
      this.container = container;
   }
}
