package com.fenbeza.ui;

import android.support.design.widget.CheckableImageButton;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.fenbeza.ui.kz;
import com.fenbeza.ui.qv;

/**
 * Reports the image button's checked state to accessibility services.
 */
public final class CheckableAccessibilityDelegate extends kz {
   final CheckableImageButton button;

   @Override
   public void a(View host, AccessibilityEvent event) {
      super.a(host, event);
      // The state is read when each event is built, so it stays current after toggles.
      boolean checked = this.button.isChecked();
      event.setChecked(checked);
   }

   @Override
   public void a(View host, qv info) {
      super.a(host, info);
      info.a(true);
      boolean checked = this.button.isChecked();
      qv.a.b(info.b, checked);
   }

   public CheckableAccessibilityDelegate(CheckableImageButton button) {
      super();
      this.button = button;
   }
}
