/*
 * A BiConsumer tied to a SpinFlipper that adds a view from SpinFlipper.createSymbolView for the
 * given symbol to a flipper item, unless the symbol is in SpinFlipper's excluded set. Unlike
 * ShowFinishValueConsumer, it does not check whether the item already has that symbol.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.spin.FlipperItem;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.BiConsumer;

final class SymbolViewAdder implements BiConsumer {
    final SpinFlipper spinner;

    @Override
    public final void accept(Object t, Object u) {
        FlipperItem item = (FlipperItem) t;
        String symbol = (String) u;
        NonInstantiable2 companion = SpinFlipper.companion;
        if (!SpinFlipper.getExcludedSymbols().contains(symbol)) {
            SpinFlipper spinFlipper = this.spinner;
            Intrinsics.checkNotNull(symbol, "symbol");
            item.addView(SpinFlipper.createSymbolView(spinFlipper, symbol));
        }
    }

    SymbolViewAdder(SpinFlipper spinFlipper) {
        this.spinner = spinFlipper;
    }
}
