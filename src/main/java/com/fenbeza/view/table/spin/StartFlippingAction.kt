/*
 * Shows the SpinFlipper value at valueIndex on an item, read fresh per call.
 */
package com.fenbeza.view.table.spin

internal class StartFlippingAction(
    private val spinFlipper: com.fenbeza.ui.SpinFlipper,
    private val valueIndex: Int

) : (FlipperItem) -> Unit {

    override fun invoke(item: FlipperItem) = item.showTag(spinFlipper.values[valueIndex])
}
