/*
 * A headless fragment whose view is null, used to load the parent table's hand history. Each
 * resume enqueues a HandHistoryQuery whose callback reaches onHandHistoryLoaded. On error the
 * loader just removes itself. On success it stores the hands in the parent and swaps itself for a
 * HandHistoryFragment tagged "table.dialog". Either way the parent's onDialogsChanged is called.
 */
package com.fenbeza.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.fragments.table.HandHistoryFragment
import com.fenbeza.fragments.table.HandHistoryLoaderCallback
import com.fenbeza.platform.R

class HandHistoryLoaderFragment : EngineFragment() {
    /**
     * This is set in onAttach, and onResume's table!! relies on that having run first.
     */
    private var table: TableId? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val parent = parentFragment as TableFragment
        table = parent.getSidebar().getTableKey()
    }


    override fun onCreateView(inf: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null


    override fun onResume() {
        super.onResume()
        engine.let {
            // A new query is enqueued on every resume, not only on the first one.
            HandHistoryQuery(it).enqueue(TableStatus(table!!, 0, 0xFFFFFFF6.toInt()), HandHistoryLoaderCallback(this))
        }
    }

    companion object {
        fun HandHistoryLoaderFragment.onHandHistoryLoaded(k: TableHands?, e: Exception?) {
            // If the parent is gone or hidden, the result is dropped and this fragment stays
            // attached.
            if (parentFragment != null && parentFragment!!.isVisible) {
                val parent = parentFragment as TableFragment
                if (e != null) {
                    parent.childFragmentManager.beginTransaction()
                            .remove(this)
                            .commit()
                    parent.onDialogsChanged()
                } else {
                    // On success k is assumed to be non-null whenever e is null.
                    parent.handHistory = k!!
                    // Removing the loader and adding the history view happen in one transaction,
                    // so both change together.
                    parent.childFragmentManager.beginTransaction()
                            .remove(this)
                            .setCustomAnimations(R.anim.slide_from_left_q, 0)
                            .add(R.id.table_root, HandHistoryFragment(), "table.dialog")
                            .commit()
                    parent.onDialogsChanged()
                }

            }
        }
    }
}
