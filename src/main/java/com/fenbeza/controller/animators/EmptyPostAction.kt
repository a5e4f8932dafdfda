/*
 * Shared no-op callback whose invoke does nothing at all.
 */
package com.fenbeza.controller.animators

object EmptyPostAction : () -> Unit {
    override fun invoke() {}
}
