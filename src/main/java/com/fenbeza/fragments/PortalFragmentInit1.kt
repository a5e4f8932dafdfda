/*
 * Callback that reports completion by calling the fragment's onDone.
 */
package com.fenbeza.fragments

import com.fenbeza.ui.AbstractPortalFragment

internal class PortalFragmentInit1(private val fragment: AbstractPortalFragment) : () -> Unit {

    override fun invoke() = fragment.onDone()
}
