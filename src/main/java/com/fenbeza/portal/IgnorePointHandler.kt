/*
 * Point-provider callback that ignores every response it receives.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PointProvider

object IgnorePointHandler : (PointProvider) -> Unit {
    override fun invoke(res: PointProvider) {}
}
