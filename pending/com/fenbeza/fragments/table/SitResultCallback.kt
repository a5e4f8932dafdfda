package com.fenbeza.fragments.table

import com.fenbeza.ui.PlayerUpdate
import com.fenbeza.ui.SitActionRunnable
import com.fenbeza.ui.TableCountdown

/**
 * Three-argument callback of the buy-in sit request; the request itself is dropped.
 */
class SitResultCallback(private val action: SitActionRunnable) : (TableCountdown, PlayerUpdate?, Exception?) -> Unit {
    override fun invoke(request: TableCountdown, response: PlayerUpdate?, error: Exception?) {
        SitActionRunnable.onSitResult(action, response, error)
    }
}
