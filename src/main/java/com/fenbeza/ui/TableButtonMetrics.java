package com.fenbeza.ui;

import android.content.res.Resources;

import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Computes button text size from the button_text_size dimension and shrinks it for a second line
 * by an amount scaled to density.
 */
public final class TableButtonMetrics {
   private TableButtonMetrics() {
   }

   public TableButtonMetrics(byte marker) {
      this();
   }

   public static float getButtonTextSize(Resources res, boolean secondLine) {
      Intrinsics.checkNotNullParameter(res, "res");
      byte reduction;
      // Screen layout values 3 and 4 take a reduction of 4 and every other value takes 2.
      switch(ArrayUtils.getScreenLayout(res)) {
      case 3:
      case 4:
         reduction = 4;
         break;
      default:
         reduction = 2;
      }

      float size = ThemeResolver.asDimensions(res).getDimension(R.dimen.button_text_size);
      float result = size;
      if(secondLine) {
         // Example: a size of 42px, a reduction of 4 and a density of 2.0 give 42 - 8 = 34px; with
         // secondLine false the dimension is returned unchanged.
         result = size - (float)reduction * res.getDisplayMetrics().density;
      }

      return result;
   }
}
