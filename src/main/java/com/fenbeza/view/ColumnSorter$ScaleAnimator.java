/*
 * Target object that PropertyAnimator drives through the property name scale: each setScale call
 * stores the value in the sorter and invalidates it, so every frame redraws. The keep annotations
 * preserve that public setter.
 */
package com.fenbeza.view;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicGettersSetters;

@Keep
@KeepPublicGettersSetters
class ColumnSorter$ScaleAnimator {
    final ColumnSorter sorter;

    private ColumnSorter$ScaleAnimator(ColumnSorter columnSorter) {
        this.sorter = columnSorter;
    }

    ColumnSorter$ScaleAnimator(ColumnSorter columnSorter, byte unused) {
        this(columnSorter);
    }

    public void setScale(float scale) {
        this.sorter.scale = scale;
        this.sorter.invalidate();
    }
}
