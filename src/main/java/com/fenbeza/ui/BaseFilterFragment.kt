/*
 * Base for filter screens: onCreateView inflates frag_filter as contentRoot and passes it, with
 * this fragment, to ViewUtils3.afterLayout along with RevealContentAction. inflateContent then
 * adds the subclass layout under that root, calls onContentInflated, and schedules
 * BindContentViewAction for the new view. applyFilters adds the filter chosen by filterParams.code
 * to the engine, then hides contentRoot through ViewUtils.revealView and runs the caller's action
 * after that.
 */
package com.fenbeza.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.fragments.lobby.filters.BindContentViewAction
import com.fenbeza.fragments.lobby.filters.RevealContentAction
import com.fenbeza.platform.R
import com.fenbeza.protocol.data.Filters

abstract class BaseFilterFragment : EngineFragment() {

    lateinit var contentRoot: ViewGroup
    @JvmField
    var inflating = false

    protected abstract val filterParams: LobbyItem

    // Inflates the filter content into the root once the background is visible
    private fun onBackgroundShown() {
        // If the fragment is not visible, nothing is inflated and contentRoot stays empty.
        if (isVisible) {
            val view = LayoutInflater.from(context).inflate(getContentLayoutId(), contentRoot, false)
            contentRoot.addView(view)
            inflating = true
            onContentInflated(view)
            inflating = false
            ViewUtils3.afterLayout(view, BindContentViewAction(this, view))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentRoot = inflater.inflate(R.layout.frag_filter, container, false) as ViewGroup
        ViewUtils3.afterLayout(contentRoot, RevealContentAction(this))
        return contentRoot
    }

    fun applyFilters(onEndAction: () -> Unit) {
        Filters.fromValue(filterParams.code).addTo(engine, filterParams)
        ViewUtils.revealView(contentRoot, false, Runnable { onEndAction() })
    }

    abstract fun bindContentView(view: View)

    protected abstract fun getContentLayoutId(): Int

    protected abstract fun onContentInflated(view: View)

    companion object {
        @JvmStatic
        fun inflateContent(fragment: BaseFilterFragment) = fragment.onBackgroundShown()
    }
}
