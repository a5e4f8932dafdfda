/*
 * Tracks which ArcProgressDrawable in an array is selected. The constructor starts phase 0 on the
 * initial item. select(i) spins the old item, starts phase 1 on the new one and stores i;
 * selecting the current index does nothing. Indices must be in range, and a null entry throws
 * through Intrinsics.throwNpe.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelector {
    final PlayerNoteDialog owner;
    private final ArcProgressDrawable[] items;
    int selectedIndex;

    public ItemSelector(PlayerNoteDialog owner, int initialValue, ArcProgressDrawable[] items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.owner = owner;
        this.items = items;
        this.selectedIndex = initialValue;
        ArcProgressDrawable arcProgressDrawable = this.items[this.selectedIndex];
        if (arcProgressDrawable == null) {
            Intrinsics.throwNpe();
        }
        arcProgressDrawable.startPhase(0);
    }

    public final void select(int i) {
        if (this.selectedIndex == i) {
            return;
        }
        ArcProgressDrawable arcProgressDrawable = this.items[this.selectedIndex];
        if (arcProgressDrawable == null) {
            Intrinsics.throwNpe();
        }
        arcProgressDrawable.startSpin();
        ArcProgressDrawable arcProgressDrawable2 = this.items[i];
        if (arcProgressDrawable2 == null) {
            Intrinsics.throwNpe();
        }
        arcProgressDrawable2.startPhase(1);
        // Example: from index 0, select(2) spins items[0], starts phase 1 on items[2] and leaves 2
        // selected.
        this.selectedIndex = i;
    }
}
