/*
 * Reports a CheckableImageButton's checked state to accessibility services. Both the event hook
 * and the node-info hook let the base class fill in its defaults first, then read isChecked() from
 * the held button at the moment the framework asks, so the reported state follows the button as it
 * is now.
 */
package com.fenbeza.ui;

import android.support.design.widget.CheckableImageButton;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

public final class CheckableAccessibilityDelegate extends AccessibilityDelegateCompat {
   /**
    * The checked state always comes from this button, never from the host view that the framework
    * passes in.
    */
   final CheckableImageButton button;

   @Override
   public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(host, event);
      boolean checked = this.button.isChecked();
      event.setChecked(checked);
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setCheckable(true);
      boolean checked = this.button.isChecked();
      info.setChecked(checked);
   }

   public CheckableAccessibilityDelegate(CheckableImageButton button) {
      super();
      this.button = button;
   }
}
