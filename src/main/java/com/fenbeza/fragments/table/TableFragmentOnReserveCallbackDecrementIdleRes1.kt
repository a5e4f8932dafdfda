/*
 * Single shared zero-argument callback whose invocation does nothing.
 */
package com.fenbeza.fragments.table

import kotlin.jvm.internal.Lambda

object TableFragmentOnReserveCallbackDecrementIdleRes1 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
