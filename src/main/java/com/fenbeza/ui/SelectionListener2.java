/*
 * A single callback with no arguments. AvatarClickListener hands it to
 * AvatarPicker.notifyAvatarSelected after a new avatar is picked.
 */
package com.fenbeza.ui;

public interface SelectionListener2 {
   void onSelectionChanged();
}
