/*
 * Base for lobby tabs: it tracks whether this tab is the selected page by comparing tabTitle with
 * the parent LobbyFragment's page titles, both on attach and on each selectTab. Between onResume
 * and onPause the tab is attached to the parent's filterState. The no-result view comes from a
 * ViewStub that is inflated on first use and reused afterwards. runOnReady acts only for the
 * selected tab: it registers a receiver for the filter-closed broadcast and swaps
 * FilterContainerFragment into lobby_root.
 */
package com.fenbeza.ui

import android.app.Activity
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.fenbeza.fragments.lobby.LobbyFragment
import com.fenbeza.platform.R

abstract class BaseLobbyTabFragment : EngineFragment(), LobbyCallbacks {

    private var noResultStub: ViewStub? = null
    private var noResultContainer: ViewGroup? = null
    private var noResultText: TextView? = null
    internal var noResultMessage: String? = null
    @JvmField
    var selected = false
    lateinit var dataLocker: CrossFader
        protected set

    /**
     * The cast is unchecked, so every subclass must be hosted as a child fragment of
     * LobbyFragment.
     */
    private val lobbyFragment: LobbyFragment
        get() = parentFragment as LobbyFragment

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    protected abstract val tabTitle: String

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        selected = lobbyFragment.currentPageTitle == tabTitle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = createContentView(inflater, container)
        // The layout each subclass returns must contain a ViewStub with id no_result_stub, or this
        // cast throws.
        noResultStub = ViewUtils3.findById(view, R.id.no_result_stub) as ViewStub
        return view
    }

    override fun onResume() {
        super.onResume()
        lobbyFragment.filterState.attach(this)
    }

    override fun onPause() {
        super.onPause()
        lobbyFragment.filterState.detach(this)
    }

    protected fun showNoResult() {
        showNoResultView(true)
    }

    protected open fun showNoResultView(withAnimation: Boolean) {
        if (noResultStub != null) {
            // A ViewStub can be inflated only once, so the stub reference is cleared below and
            // later calls reuse noResultContainer.
            noResultContainer = noResultStub!!.inflate() as ViewGroup
            noResultText = noResultContainer!!.getChildAt(0) as TextView
            // A message set before first inflation is copied into the caption once and then
            // cleared; a message set afterwards is not applied here.
            if (noResultMessage != null) {
                noResultText!!.text = noResultMessage
                noResultMessage = null
            }
            noResultStub = null
        }
        if (noResultContainer!!.visibility != View.VISIBLE) {
            noResultContainer!!.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= 16) {
                if (withAnimation) {
                    // The caption stays hidden while the container fades in and grows from zero
                    // vertical scale to full, and CaptionShower runs when the animation ends.
                    noResultText!!.visibility = View.INVISIBLE
                    noResultContainer!!.alpha = 0f
                    noResultContainer!!.scaleX = 1f
                    noResultContainer!!.scaleY = 0f
                    noResultContainer!!.animate().alpha(1f).scaleY(1f).withEndAction(CaptionShower(this)).start()
                } else {
                    noResultText!!.visibility = View.VISIBLE
                    noResultContainer!!.alpha = 1f
                    noResultContainer!!.scaleX = 1f
                    noResultContainer!!.scaleY = 1f
                }
            }
        }
    }

    protected open fun hideNoResultView() {
        // Returns early if the stub was never inflated or the view is already gone.
        if (noResultContainer == null || noResultContainer!!.visibility == View.GONE) {
            return
        }
        val noResultContainer = noResultContainer!!
        if (Build.VERSION.SDK_INT >= 16) {
            // The caption is hidden at once, and VisibilityHider receives the container when the
            // shrink animation ends.
            noResultText!!.visibility = View.GONE
            noResultContainer.animate().alpha(0f).scaleY(0f).withEndAction(VisibilityHider(noResultContainer)).start()
        } else {
            noResultContainer.visibility = View.GONE
        }
    }

    final override fun selectTab(i: Int) {
        selected = lobbyFragment.getPageTitle(i) == tabTitle
    }

    override fun runOnReady(onFilterClosedCallback: Runnable) {
        if (selected) {
            // The callback runs once the filter screen reports that it was closed
            val receiver = ActionReceiver(this, onFilterClosedCallback)
            engine.broadcastManager.registerReceiver(receiver, IntentFilter("action.filter.closed"))
            // Zero enter and exit animations make the swap instant; the fragment gets this tab's
            // title under tab.title and is tagged LOBBY_FILTER.
            val transaction = fragmentManager!!.beginTransaction().setCustomAnimations(0, 0)
            val filterFragment = FilterContainerFragment()
            val args = Bundle()
            args.putString("tab.title", tabTitle)
            filterFragment.arguments = args
            transaction.replace(R.id.lobby_root, filterFragment, "LOBBY_FILTER").commit()
        }
    }

    companion object {
        /** The no-result caption, which CaptionShower shows once its container has grown in. */
        @JvmStatic
        fun getNoResultText(fragment: BaseLobbyTabFragment): TextView? = fragment.noResultText
    }
}
