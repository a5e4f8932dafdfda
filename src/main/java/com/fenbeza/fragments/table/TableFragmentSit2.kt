/*
 * Three-argument callback that hands a seat reservation outcome to one TableFragment.
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.ReserveResponse
import com.fenbeza.ui.TableFragment
import com.fenbeza.ui.TableSeat
import kotlin.jvm.internal.Lambda

class TableFragmentSit2(private val receiver: TableFragment) : Lambda<Unit>(3), (TableSeat, ReserveResponse?, Exception?) -> Unit {
    /**
     * The seat, the nullable response and the nullable exception go to onReserveResult unchanged
     * and in order.
     */
    override fun invoke(request: TableSeat, response: ReserveResponse?, e: Exception?) {
        receiver.onReserveResult(request, response, e)
    }
}
