/*
 * Reloads the session's current page by its path, but only while the fragment is visible.
 */
package com.fenbeza.fragments

import com.fenbeza.ui.AbstractPortalFragment

internal class PortalFragmentCheckExpiredPage(
    private val fragment: AbstractPortalFragment
) : () -> Unit {

    override fun invoke() {
        if (fragment.isVisible) {
            fragment.session.reloadPage(fragment.session.currentPage.path)
        }
    }
}
