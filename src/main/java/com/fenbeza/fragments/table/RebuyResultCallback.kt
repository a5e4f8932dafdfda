package com.fenbeza.fragments.table

import com.fenbeza.ui.BuyInFragment
import com.fenbeza.ui.SeatResult
import com.fenbeza.ui.TableStamp

/**
 * Three-argument callback of the rebuy request; the fragment receives the result and the error.
 */
class RebuyResultCallback(private val fragment: BuyInFragment) : (TableStamp, SeatResult?, Exception?) -> Unit {
    override fun invoke(request: TableStamp, result: SeatResult?, error: Exception?) {
        fragment.onRebuyResult(result?.isSuccess, result?.errorText, error)
    }
}
