/*
 * A BiConsumer applied to a flipper item and a symbol string. It makes sure the item has a view
 * for the symbol, creating one through SpinFlipper when the item lacks that tag, and then shows
 * the symbol as the final value without animation.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.spin.FlipperItem;
import com.fenbeza.view.table.spin.ShowFinishValueAction;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.BiConsumer;

public final class ShowFinishValueConsumer implements BiConsumer {
    final SpinFlipper spinner;

    @Override
    public final void accept(Object t, Object u) {
        FlipperItem item = (FlipperItem) t;
        String symbol = (String) u;
        Intrinsics.checkNotNull(symbol, "symbol");
        if (!item.containsTag(symbol)) {
            item.addView(SpinFlipper.createSymbolView(this.spinner, symbol));
        }
        item.runWithoutAnimation(new ShowFinishValueAction(symbol));
    }

    public ShowFinishValueConsumer(SpinFlipper spinFlipper) {
        this.spinner = spinFlipper;
    }
}
