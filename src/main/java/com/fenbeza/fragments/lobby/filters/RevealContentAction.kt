/*
 * No-argument function that reveals the owner's content root, passing revealView a
 * FilterApplyRunnable that wraps this action.
 */
package com.fenbeza.fragments.lobby.filters

import com.fenbeza.ui.BaseFilterFragment
import com.fenbeza.ui.FilterApplyRunnable
import com.fenbeza.ui.ViewUtils

class RevealContentAction(
    val owner: BaseFilterFragment
) : () -> Unit {

    override fun invoke() {
        ViewUtils.revealView(owner.contentRoot, true, FilterApplyRunnable(this))
    }
}
