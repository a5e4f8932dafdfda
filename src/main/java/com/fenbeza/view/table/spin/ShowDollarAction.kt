/*
 * Shows SpinFlipper's dollar symbol as the tag on a given flipper item.
 */
package com.fenbeza.view.table.spin

internal class ShowDollarAction : (FlipperItem) -> Unit {

    override fun invoke(item: FlipperItem) = item.showTag(com.fenbeza.ui.SpinFlipper.dollarSymbol)
}
