/*
 * Check-change listener for language options: when a button becomes checked, it reads the language
 * id from the button's tag, selects that language and shows the restart notice; unchecking does
 * nothing.
 */
package com.fenbeza.ui;

import android.widget.CompoundButton;

final class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            OtherOptionsFragment otherOptionsFragment = this.owner;
            Object tag = compoundButton.getTag();
            String value;
            // A missing tag or a null string falls back to "0"; a non-numeric tag throws
            // NumberFormatException from parseInt.
            if (tag == null || (value = tag.toString()) == null) {
                value = "0";
            }
            int parseInt = Integer.parseInt(value);
            otherOptionsFragment.selectLang(parseInt);
            this.owner.showRestartNotice();
        }
    }

    TagCheckListener(OtherOptionsFragment optionsFragment) {
        this.owner = optionsFragment;
    }

    final OtherOptionsFragment owner;
}
