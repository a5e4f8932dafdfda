package com.fenbeza.fragments.table

import com.fenbeza.ui.BuyInFragment
import com.fenbeza.ui.SeatResult
import com.fenbeza.ui.TableStamp
import com.fenbeza.ui.eps

/**
 * Three-argument callback of the rebuy request; the fragment receives the result and the error.
 */
class RebuyResultCallback(private val fragment: BuyInFragment) : eps<TableStamp, SeatResult?, Exception?, Unit> {
    override fun a(request: TableStamp, result: SeatResult?, error: Exception?) {
        fragment.onRebuyResult(result?.isSuccess, result?.errorText, error)
    }
}
