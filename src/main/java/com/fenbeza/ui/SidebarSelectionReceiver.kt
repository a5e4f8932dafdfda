/*
 * Handles a broadcast by walking the GridItemSelectable children of the hook's items container.
 * For action s.gr_c_sel, each child gets a new DashedBorderDrawable whose shift animates from 0 to
 * 5 over 1000 ms. Any other action stops that animation and clears the drawable.
 */
package com.fenbeza.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenbeza.fragments.SidebarFragment

class SidebarSelectionReceiver(private val hook: SidebarFragment) : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent) {
    (0 until hook.itemsContainer.childCount)
        .map { hook.itemsContainer.getChildAt(it) }
        .filter { it is GridItemSelectable }
        .forEach { view ->
      val item = view as GridItemSelectable
      if (intent.action == "s.gr_c_sel") {
        (item.drawable as? DashedBorderDrawable)?.animator?.cancel()
        val drawable = DashedBorderDrawable(hook.itemsContainer.context)
        item.setDrawable(drawable)
        val animator = PropertyAnimator.ofFloat(drawable, "shift", 0f, 5f)
        animator.repeatCount = -1
        animator.duration = 1000L
        animator.start()
        // Stored on the drawable so the clearing branch can cancel it.
        drawable.animator = animator
      } else {
        val image = item.drawable
        // Every selectable child must hold a DashedBorderDrawable here; a null or other drawable
        // makes this cast throw.
        val aniDrawable = image as DashedBorderDrawable
        val ani = aniDrawable.animator
        ani?.cancel()
        aniDrawable.animator = null
        item.setDrawable(null)
      }
    }
  }
}
