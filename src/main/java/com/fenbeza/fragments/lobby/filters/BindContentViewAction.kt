/*
 * No-argument function that passes a fixed view to its owner's bindContentView when run, so
 * binding can be deferred.
 */
package com.fenbeza.fragments.lobby.filters

import android.view.View
import com.fenbeza.ui.BaseFilterFragment

class BindContentViewAction(
    private val owner: BaseFilterFragment,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        owner.bindContentView(view)
    }
}
