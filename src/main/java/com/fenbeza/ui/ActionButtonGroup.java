/*
 * TextSlotGroup preset that always passes id 2 and the flag true to its parent.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public final class ActionButtonGroup extends TextSlotGroup {
    long groupId = 2L;

    public ActionButtonGroup(@NotNull View root, @NotNull TextView[] iitems, @NotNull String tag) {
        super(root, 2L, true, iitems, tag);
    }

}
