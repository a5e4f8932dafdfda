/*
 * Hosts the chat panel inside a TableFragment, taking the table from the parent's sidebar and the
 * compact flag from its arguments when attached. onCreateView inflates one of two layouts, binds a
 * tab ViewPager to its tab strip and sets a click handler on the root. On resume the watcher
 * warning is shown only while the table is not playing. A ChatRefreshTask is scheduled 300 ms
 * later when the root has no background, and since onPause clears that background, every resume
 * after a pause schedules it again.
 */
package com.fenbeza.ui

import android.app.Activity
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.fragments.table.ChatFragmentInit1
import com.fenbeza.platform.R
import com.fenbeza.view.pagertabs.PagerTabStrip

class ChatFragment : EngineFragment(), DoneListener {

    private var smallLayout = false
    private lateinit var watchersWarn: View
    private lateinit var table: TablePlayer
    private lateinit var root: View

    fun getTable(): TablePlayer {
        return table
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The parent must be a TableFragment or this cast throws, and arguments!! throws if the
        // fragment was created without a bundle.
        table = (parentFragment as TableFragment).getSidebar()
        smallLayout = ScreenBundles.isGridCompact(arguments!!)
    }

    override fun onCreateView(inf: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inf.inflate(if (smallLayout) R.layout.frag_chat_small else R.layout.frag_chat, container, false)
        watchersWarn = ViewUtils3.find(root, R.id.chat_watcher_warn)
        val tabs = ViewUtils3.find(root, R.id.chat_viewpager) as ViewPager
        // This fragment is passed in both argument positions, so the adapter gets it both as the
        // owning fragment and as the DoneListener.
        tabs.adapter = TableTabsAdapter(this, this)
        (ViewUtils3.find(root, R.id.chat_tabstrip) as PagerTabStrip).setViewPager(tabs)
        ViewUtils3.onClick(root, ChatFragmentInit1(this))
        return root
    }

    override fun onResume() {
        super.onResume()
        // This needs onCreateView to have run, since watchersWarn and root are lateinit.
        watchersWarn.visibility = if (table.isPlaying()) View.GONE else View.VISIBLE
        if (root.background == null) root.postDelayed(ChatRefreshTask(this), 300)
    }

    override fun onPause() {
        super.onPause()
        ViewCompat.setBackground(root, null)
    }

    override fun onDone() {
        // fragmentManager!! throws if the fragment is already detached when onDone is called.
        fragmentManager!!.beginTransaction()
                .setCustomAnimations(R.anim.slide_from_down, R.anim.slide_down)
                .remove(this)
                .commit()
    }

    companion object {
        @JvmStatic
        fun getRoot(f: ChatFragment): View = f.root

        @JvmStatic
        fun isSmallLayout(f: ChatFragment): Boolean = f.smallLayout
    }
}
