package com.fenbeza.view.table.spin

internal class StopFlippingCallback(
    private val spinFlipper: SpinFlipper,
    private val childIndex: Int,
    private val valueIndex: Int

) : () -> Unit{

    override fun invoke() {
        // Stops chain: each one flips the next child with the next value. With three children,
        // stopping child 2 finishes.
        if (childIndex != spinFlipper.flipper.childCount - 1) {
            // The seat only ever moves up here, never down.
            if (spinFlipper.tableJoin != null && childIndex > spinFlipper.tableJoin!!.seat) {
                spinFlipper.tableJoin!!.seat = childIndex
            }
            spinFlipper.flipItem(childIndex + 1, valueIndex + 1)

        } else {
            spinFlipper.finishFlipping()
        }
    }
}
