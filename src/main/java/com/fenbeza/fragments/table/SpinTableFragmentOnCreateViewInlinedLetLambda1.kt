/*
 * Three-argument callback bound to one SpinTableFragment; all three arguments are ignored, and
 * each call runs refreshRunningInfo.
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.SpinTableFragment
import kotlin.jvm.internal.Lambda

class SpinTableFragmentOnCreateViewInlinedLetLambda1(private val receiver: SpinTableFragment) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        receiver.refreshRunningInfo()
    }
}
