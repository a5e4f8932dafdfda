/*
 * Portal screen on top of AbstractPortalFragment that reserves room for an action bar. The bar
 * height is read from resources in onCreate. It is then used as the top margin of page layout
 * params and subtracted from the container height when pages are sized. onCreateView lets the base
 * class build the view, gives titlePanel a slanted two-colour background, synchronously adds a
 * PortalUserInfoFragment and returns the base container. onDestroyView detaches the session's
 * view.
 */
package com.fenbeza.ui

import android.graphics.Point
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.fenbeza.platform.R

class PortalFragment : AbstractPortalFragment() {

    /**
     * Zero until onCreate runs, so params or sizes computed before that get no offset.
     */
    private var actionBarHeight: Int = 0

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.topMargin = this.actionBarHeight
        return params
    }

    override val layoutId: Int
        get() = R.layout.frag_portal

    override fun computeViewSize(): Point {
        return Point(container.width, getContentHeight())
    }

    fun getContentHeight(): Int {
        // Example: a 1000 px container with a 120 px bar gives pages 880 px, matching the 120 px
        // top margin.
        return container.height - this.actionBarHeight
    }

    override fun addViewAt(pageView: View, index: Int) {
        // index is ignored, and views are appended in call order.
        container.addView(pageView)
    }

    override fun removeView(pageView: View) {
        container.removeView(pageView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBarHeight = requireContext().resources.asDimensions().get(R.dimen.portal_actionbar_height)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The returned view is cast but not kept, so a non-ViewGroup throws ClassCastException;
        // container is returned instead.
        super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        ViewCompat.setBackground(titlePanel, SlantedDrawable.create(requireContext().asColors().get(R.color.colTitleBG),
                requireContext().asColors().get(R.color.colSecText),
                ViewUtils2.dpToPx(8)))

        // commitNow adds the child fragment before this method returns rather than on a later
        // pass.
        childFragmentManager.beginTransaction()
                .add(R.id.portal_frag_user_info_root, PortalUserInfoFragment(), "UI")
                .commitNow()

        return this.container
    }

    override fun onDestroyView() {
        super.onDestroyView()
        session.detachView()
    }

}
