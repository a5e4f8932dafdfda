/*
 * Zero-argument callback bound to one SpinTableFragment; each call makes its spinTourName view
 * visible.
 */
package com.fenbeza.fragments.table

import android.view.View
import com.fenbeza.ui.SpinTableFragment
import kotlin.jvm.internal.Lambda

class SpinTableFragmentOnCreateView4(private val receiver: SpinTableFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        receiver.spinTourName.visibility = View.VISIBLE
    }
}
