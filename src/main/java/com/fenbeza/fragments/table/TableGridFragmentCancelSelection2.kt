package com.fenbeza.fragments.table

import kotlin.jvm.internal.Lambda

/**
 * One shared instance; invoking it changes nothing and returns Unit.
 */
object TableGridFragmentCancelSelection2 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
