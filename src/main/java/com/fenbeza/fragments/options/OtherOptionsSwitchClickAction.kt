/*
 * Adapts a SwitchCompat to a no-argument callback that toggles it through performClick, like a
 * tap.
 */
package com.fenbeza.fragments.options

import android.support.v7.widget.SwitchCompat
import kotlin.jvm.functions.Function0

internal class OtherOptionsSwitchClickAction(private val switchView: SwitchCompat) : Function0<Unit> {
    
    override fun invoke() {
        switchView.performClick()
    }
}
