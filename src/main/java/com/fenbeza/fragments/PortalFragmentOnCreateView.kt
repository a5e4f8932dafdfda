/*
 * Computes the view size, stores it on the fragment and under a key in the engine session, then
 * refreshes the session.
 */
package com.fenbeza.fragments

import com.fenbeza.ui.AbstractPortalFragment

internal class PortalFragmentOnCreateView(private val fragment: AbstractPortalFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewSize = fragment.computeViewSize()
        fragment.engine.session.put("c_pf.vps", fragment.viewSize)
        fragment.refreshSession()
    }
}
