/*
 * Places an AvatarPicker's underline and scroll view using the selected avatar's width and the
 * toggle that is currently checked. It copies the avatar's width and widthDelta into the underline
 * and finds the first checked child. It then scrolls so that child sits centred and moves the
 * underline to its index.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.AvatarPicker;
import com.fenbeza.portal.view.AvatarScrollView;
import com.fenbeza.portal.view.AvatarUnderline;

public final class AvatarLayoutTask implements Runnable {

   @Override
   public final void run() {
      AvatarUnderline underline = picker.underline;
      int itemSpacing = picker.selectedAvatar.getWidth();
      int baseOffset = picker.selectedAvatar.widthDelta;
      underline.itemSpacing = itemSpacing;
      underline.baseOffset = baseOffset;
      underline.setDashInterval(0);
      underline.edgeThreshold = AvatarUnderline.sumLengths(underline.dashSegments) - AvatarUnderline.sumLengths(underline.dashPattern);
      underline.requestLayout();
      // The variable is reused as the offset that centres an avatar. A picker 1000 px wide with
      // 200 px avatars gives 400, so index 3 scrolls to 600 - 400 = 200.
      itemSpacing = picker.getWidth() / 2 - picker.selectedAvatar.getWidth() / 2;

      int checkedIndex;
      for(checkedIndex = 0; checkedIndex < picker.avatarsContainer.getChildCount() && !((AvatarToggle)picker.avatarsContainer.getChildAt(checkedIndex)).isChecked(); ++checkedIndex) {
      }

      // no avatar checked: fall back to the first one
      if(checkedIndex >= picker.avatarsContainer.getChildCount()) {
         checkedIndex = 0;
      }

      int scrollTo = picker.selectedAvatar.getWidth() * checkedIndex - itemSpacing;
      AvatarScrollView scrollView = picker.scrollView;
      // Negative targets are clamped to 0; index 0 in the example above would give -400.
      int xTarget = scrollTo <= 0? 0:scrollTo;
      // A selectedPosition other than -1 takes precedence over the computed target. It is then
      // reset, so it is used only once.
      scrollView.scrollTo(scrollView.selectedPosition != -1 ? scrollView.selectedPosition : xTarget, 0);
      scrollView.selectedPosition = -1;
      underline = picker.underline;
      // The index is stored before computeTarget and updatePosition run.
      underline.position = checkedIndex;
      underline.computeTarget();
      underline.updatePosition();
   }
   private final AvatarPicker picker;
   public AvatarLayoutTask(AvatarPicker picker) {
      this.picker = picker;
   }
}
