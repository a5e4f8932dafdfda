/*
 * A View callback that passes its view on to the fragment's onWatchClick.
 */
package com.fenbeza.fragments.lobby

import android.view.View
import com.fenbeza.ui.SpinTabFragment

class SpinTabWatchClickAction(private val fragment: SpinTabFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.onWatchClick(view)
}
