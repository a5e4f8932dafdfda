/*
 * Callback that calls checkExpiredPage on the fragment, exactly like the pause callback.
 */
package com.fenbeza.fragments

import com.fenbeza.ui.AbstractPortalFragment

internal class PortalFragmentOnResume2(private val fragment: AbstractPortalFragment) : () -> Unit {

    override fun invoke() = fragment.checkExpiredPage()
}
