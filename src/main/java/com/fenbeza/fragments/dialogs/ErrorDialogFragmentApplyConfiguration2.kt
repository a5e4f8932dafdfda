/*
 * Zero-argument callback that, when invoked, opens the portal link captured at construction
 * through the error dialog's screen engine.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ErrorDialogFragment
import com.fenbeza.ui.ScreenEngine
import kotlin.jvm.internal.Lambda

class ErrorDialogFragmentApplyConfiguration2(val fragment : ErrorDialogFragment, val portalLink : String): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ScreenEngine.openPath(fragment.engine, this.portalLink)
    }
}
