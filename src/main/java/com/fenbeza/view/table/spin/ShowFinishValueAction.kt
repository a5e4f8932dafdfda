/*
 * Shows the symbol given at construction on each flipper item passed in.
 */
package com.fenbeza.view.table.spin

internal class ShowFinishValueAction(private val symbol: String) : (FlipperItem) -> Unit {

    override fun invoke(item: FlipperItem) = item.showTag(symbol)
}
