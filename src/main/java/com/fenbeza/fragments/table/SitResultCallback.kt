package com.fenbeza.fragments.table

import com.fenbeza.ui.PlayerDataResult
import com.fenbeza.ui.SitActionRunnable
import com.fenbeza.ui.TableCountdown

/**
 * Three-argument callback of the buy-in sit request; the request itself is dropped.
 */
class SitResultCallback(private val action: SitActionRunnable) : (TableCountdown, PlayerDataResult?, Exception?) -> Unit {
    override fun invoke(request: TableCountdown, response: PlayerDataResult?, error: Exception?) {
        SitActionRunnable.onSitResult(action, response, error)
    }
}
