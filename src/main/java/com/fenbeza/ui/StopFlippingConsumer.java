/*
 * A stateless shared BiConsumer: for a flipper item that is still flipping, it stops the item and
 * shows the view tagged with the given symbol. Items that have already stopped are left unchanged.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.spin.FlipperItem;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.BiConsumer;

final class StopFlippingConsumer implements BiConsumer {
    public static final StopFlippingConsumer instance = new StopFlippingConsumer();

    @Override
    public final void accept(Object t, Object u) {
        FlipperItem item = (FlipperItem) t;
        String symbol = (String) u;
        if (item.isFlipping()) {
            item.stopFlipping();
            Intrinsics.checkNotNull(symbol, "symbol");
            item.showTag(symbol);
        }
    }
}
