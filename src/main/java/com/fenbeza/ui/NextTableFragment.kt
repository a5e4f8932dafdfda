/*
 * A TableFragment for a following table, whose sidebar must be a HoldemTable. When resumed while
 * the sidebar is not playing, and also when a fade fragment would be shown, it runs
 * NextBuyinDialogCallback through the session. In onNextTableLoaded, an error, a hidden fragment
 * or null metadata makes the sidebar leave the table. Otherwise SitParams are built from the table
 * config and the metadata, and a buy-in fragment replaces the content of table_frags_root.
 */
package com.fenbeza.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.platform.R
import com.fenbeza.protocol.data.SitParams
import com.fenbeza.fragments.table.NextBuyinDialogCallback

class NextTableFragment : TableFragment() {
    private lateinit var nextTable: HoldemTable

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The sidebar of this fragment must be a HoldemTable.
        nextTable = getSidebar() as HoldemTable
    }

    override fun onCreateView(inf: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inf, container, savedInstanceState)!!
        if (isCompact) {
            // Only the compact layout gets the mark icon.
            setIcon(root.context.asResourceHolder().getDrawable(R.drawable.mark_n))
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        if (!getSidebar().isPlaying()) {
            // The buy-in flow is started again on every resume while not seated in play.
            showNextBuyinDialog()
        }
    }

    private fun showNextBuyinDialog() {
        engine.session.let {
            it.session.runWithCallback(NextBuyinDialogCallback(this))
        }
    }

    /**
     * Instead of the parent's fade fragment, the next buy-in flow is shown.
     */
    override fun showFadeFragment() {
        showNextBuyinDialog()
    }

    companion object {
        fun NextTableFragment.onNextTableLoaded(metadata: NetworkConfig?, e: Exception?) {
            if (e != null || !isVisible || metadata == null) {
                // Any of the three failure cases ends in leaving the table, not in showing the
                // buy-in.
                getSidebar().leaveTable()
            } else {
                val config = nextTable.getTableConfig()
                val startMs = config.getStartMillis()
                val endMs = config.getEndMillis()
                // A game mode of 0 takes the metadata's ping interval, and any other mode takes
                // its retry delay.
                val retryMs = if (nextTable.getGameSettings().getMode().toInt() == 0) metadata.getPingIntervalMs() else metadata.getRetryDelayMs()

                val params = SitParams(startMs, endMs, retryMs)
                childFragmentManager.beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .replace(R.id.table_frags_root, BuyInFragmentFactory.newInstance(params), "table.dialog")
                        .commitAllowingStateLoss()
            }
        }
    }
}
