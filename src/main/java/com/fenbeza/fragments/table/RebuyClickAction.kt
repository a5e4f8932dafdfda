/*
 * Lets a plain call or a view click run onRebuyClick on one bound TableMenuFragment; the clicked
 * view is ignored.
 */
package com.fenbeza.fragments.table

import android.view.View
import com.fenbeza.ui.TableMenuFragment

class RebuyClickAction(private val receiver: TableMenuFragment) : () -> Unit, View.OnClickListener {
    override fun invoke() {
        (receiver as TableMenuFragment).onRebuyClick()
    }

    override fun onClick(v: View) {
        invoke()
    }
}
