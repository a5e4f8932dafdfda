/*
 * Handles a click on one avatar of an AvatarPicker by comparing the clicked child's index in
 * avatarsContainer with the index of the selected avatar.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.portal.view.AvatarPicker;

public final class AvatarClickListener implements View.OnClickListener {
   private final AvatarPicker picker;
   public AvatarClickListener(AvatarPicker picker) {
      this.picker = picker;
   }

   @Override
   public final void onClick(View avatar) {
      AvatarPicker picker = this.picker;
      int checkedIndex = picker.avatarsContainer.indexOfChild(picker.selectedAvatar);
      int clickedIndex = picker.avatarsContainer.indexOfChild(avatar);
      // While the underline animates, the selection does not change. The clicked toggle keeps its
      // checked mark only if it is the selected one.
      if(picker.underline.animating) {
         ((AvatarToggle)avatar).setChecked(checkedIndex == clickedIndex);
      } else {
         picker.selectedAvatar.setChecked(false);
         // A different avatar becomes selectedIndex, and selectAvatar is called with a callback
         // that passes the result on to the picker's listener. Clicking the selected avatar
         // re-checks it, since it was unchecked just above.
         if(checkedIndex != clickedIndex) {
            picker.selectedIndex = clickedIndex;
            SelectionListener2 listener = picker.selectionListener;
            picker.selectAvatar(picker.selectedIndex, selected -> AvatarPicker.notifyAvatarSelected(listener, selected));
         } else {
            ((AvatarToggle)avatar).setChecked(true);
         }
      }

   }
}
