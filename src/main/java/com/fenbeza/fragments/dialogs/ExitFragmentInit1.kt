/*
 * Zero-argument callback that, when invoked, quits the exit dialog's engine, passing false.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ExitDialogFragment
import kotlin.jvm.internal.Lambda

class ExitFragmentInit1(val fragment : ExitDialogFragment): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.engine.quit(false)
    }
}
