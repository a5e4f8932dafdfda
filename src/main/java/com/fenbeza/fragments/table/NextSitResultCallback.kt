package com.fenbeza.fragments.table

import com.fenbeza.ui.BuyInFragment
import com.fenbeza.ui.NextBuyinResult
import com.fenbeza.ui.TableStack

/**
 * Three-argument callback of the buy-in at a temporary table; the fragment receives the result
 * and the error.
 */
class NextSitResultCallback(private val fragment: BuyInFragment) : (TableStack, NextBuyinResult?, Exception?) -> Unit {
    override fun invoke(request: TableStack, result: NextBuyinResult?, error: Exception?) {
        fragment.onNextSitResult(result?.isSuccess, result?.failReason, error)
    }
}
