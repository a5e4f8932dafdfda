/*
 * Callback that tells the exit dialog's parent it is done; the parent must implement DoneListener,
 * or the cast throws.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.DoneListener
import com.fenbeza.ui.ExitDialogFragment
import kotlin.jvm.internal.Lambda

class ExitFragmentInitOnClose1(val fragment : ExitDialogFragment): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (fragment.parentFragment as DoneListener).onDone()
    }
}
