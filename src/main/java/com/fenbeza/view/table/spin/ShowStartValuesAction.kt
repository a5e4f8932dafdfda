/*
 * Switches an item's displayed child to the index fixed at construction.
 */
package com.fenbeza.view.table.spin

internal class ShowStartValuesAction(private val index: Int) : (FlipperItem) -> Unit {

    override fun invoke(item: FlipperItem) {
        item.displayedChild = index
    }
}
