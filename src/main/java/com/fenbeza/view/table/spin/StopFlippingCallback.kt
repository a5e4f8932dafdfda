/*
 * After one item stops, flips the next child with the next value, or finishes flipping once the
 * container's last child is done.
 */
package com.fenbeza.view.table.spin

import com.fenbeza.ui.SpinFlipper

internal class StopFlippingCallback(
    private val spinFlipper: SpinFlipper,
    private val childIndex: Int,
    private val valueIndex: Int

) : () -> Unit{

    override fun invoke() {
        if (childIndex != spinFlipper.container.childCount - 1) {
            // The seat only ever rises here, to this child's index.
            if (spinFlipper.table != null && childIndex > spinFlipper.table!!.seat) {
                spinFlipper.table!!.seat = childIndex
            }
            spinFlipper.flipItem(childIndex + 1, valueIndex + 1)

        } else {
            spinFlipper.finishFlipping()
        }
    }
}
