package com.fenbeza.fragments.table

import com.fenbeza.ui.BuyInFragment
import com.fenbeza.ui.NextBuyinResult
import com.fenbeza.ui.TableStack
import com.fenbeza.ui.eps

/**
 * Three-argument callback of the buy-in at a temporary table; the fragment receives the result
 * and the error.
 */
class NextSitResultCallback(private val fragment: BuyInFragment) : eps<TableStack, NextBuyinResult?, Exception?, Unit> {
    override fun a(request: TableStack, result: NextBuyinResult?, error: Exception?) {
        fragment.onNextSitResult(result?.isSuccess, result?.failReason, error)
    }
}
