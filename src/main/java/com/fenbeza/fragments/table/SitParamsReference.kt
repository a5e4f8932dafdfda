/*
 * Callback for a sit-parameters reply that drops the TableId and passes the optional SitParams and
 * error to WaitSitParamsDialogFragment.onSitParams.
 */
package com.fenbeza.fragments.table

import com.fenbeza.protocol.data.SitParams
import com.fenbeza.ui.TableId
import com.fenbeza.ui.WaitSitParamsDialogFragment

internal class SitParamsReference(private val receiver: WaitSitParamsDialogFragment) : (TableId, SitParams?, Exception?) -> Unit {
    override fun invoke(p1: TableId, p2: SitParams?, p3: Exception?) {
        WaitSitParamsDialogFragment.onSitParams(receiver, p2, p3)
    }
}
