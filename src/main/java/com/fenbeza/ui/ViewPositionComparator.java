/*
 * Compares two Views by ViewCompat.getZ, returning -1 when the first is higher, so the result is
 * the reverse of plain float order. Example: views at z 2, 8 and 0 sort to 8, 2, 0, and equal z
 * values compare as 0.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.Comparator;

// orders views from the highest z to the lowest
public final class ViewPositionComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      View firstView = (View) first;
      View secondView = (View) second;
      float firstZ = ViewCompat.getZ(firstView);
      float secondZ = ViewCompat.getZ(secondView);
      int result;
      // A NaN z is neither greater nor less than any value, so it compares as 0 against every
      // view.
      if (firstZ > secondZ) {
         result = -1;
      } else if (firstZ < secondZ) {
         result = 1;
      } else {
         result = 0;
      }

      return result;
   }
}
