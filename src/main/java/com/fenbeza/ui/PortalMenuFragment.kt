/*
 * Shows a popup menu inside a PortalFragment, built as a Page whose size and title come from the
 * fragment arguments. On creation the content scales from 0 to 1 over 200 ms. A tap on the root,
 * or the session running the callback registered while resumed, scales it back to 0 and removes
 * the fragment through RemoveFragmentOnEnd. onPause unregisters the callback and broadcasts
 * "pmf.mh". The parent fragment must be a PortalFragment with a view, or the casts and !! throw.
 */
package com.fenbeza.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.platform.R

class PortalMenuFragment : EngineFragment() {
    private val requestSentCallback: () -> Unit = { animateMenuOut() }
    private lateinit var menuContentRoot: ViewGroup
    private lateinit var page: Page
    private lateinit var viewRoot: View

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val session = (parentFragment as PortalFragment).session
        // Menu size and content come from the fragment arguments
        val width = this.arguments!!.getInt("pmf.w")
        page = Page(session, Point(width, this.arguments!!.getInt("pmf.h")))
        page.title = this.arguments!!.getString("pmf.c")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, icicle: Bundle?): View {
        viewRoot = inflater.inflate(R.layout.portal_menu, container, false)
        menuContentRoot = ViewUtils3.find(viewRoot, R.id.portal_menu_content_root) as ViewGroup
        val view = parentFragment!!.view!!
        val width = view.getWidth()
        val viewAlt = parentFragment!!.view!!
        val height = viewAlt.getHeight()
        // The root is measured and laid out right away at the parent fragment's current size, so
        // it has a size before the page view is added.
        viewRoot.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        viewRoot.layout(0, 0, width, height)
        val pageView = page.createPreviewView(menuContentRoot)
        // -1 is MATCH_PARENT, so the page fills the content root's width.
        pageView.getLayoutParams().width = -1
        menuContentRoot.addView(pageView)
        ViewCompat.setBackground(viewRoot, FadeDrawable())
        val content = viewRoot.findViewById<View>(R.id.portal_menu_content_root)!!
        // The scale pivot sits at the content's layout-param width, so both animations grow and
        // shrink toward that x position.
        ViewUtils3.setPivotX(content, content.getLayoutParams().width.toFloat())
        val parentView = parentFragment!!.view!!
        parentView.getHeight()
        ViewUtils3.prepareScaleAnimation(content)

        val animX = PropertyAnimator.ofFloat(content, "scaleX", floatArrayOf(0.0f, 1.0f))
        val animY = PropertyAnimator.ofFloat(content, "scaleY", floatArrayOf(0.0f, 1.0f))

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animX, animY)
        animatorSet.setDuration(200)
        animatorSet.start()

        // A tap on the root closes the menu with the same animation.
        ViewUtils3.onClick(viewRoot) { animateMenuOut() }
        return viewRoot
    }

    override fun onResume() {
        super<EngineFragment>.onResume()
        val session = (parentFragment as PortalFragment).session
        // The same lambda instance is added here and removed in onPause, so the removal matches
        // the entry.
        session.pendingActions.add(this.requestSentCallback)
    }

    override fun onPause() {
        super<EngineFragment>.onPause()
        val session = (parentFragment as PortalFragment).session
        session.pendingActions.remove(this.requestSentCallback)
        // The broadcast is sent on every pause, whether or not the menu was closed by a tap.
        this.engine.broadcastManager.sendBroadcast(Intent("pmf.mh"))
    }

    /**
     * This reverses the opening animation; RemoveFragmentOnEnd receives this fragment so it can
     * remove it once the animation finishes.
     */
    internal fun animateMenuOut() {
        val content = viewRoot.findViewById<View>(R.id.portal_menu_content_root)!!
        ViewUtils3.setPivotX(content, content.getLayoutParams().width.toFloat())
        ViewUtils3.prepareScaleAnimation(content)

        val animX = PropertyAnimator.ofFloat(content, "scaleX", floatArrayOf(1.0f, 0.0f))
        val animY = PropertyAnimator.ofFloat(content, "scaleY", floatArrayOf(1.0f, 0.0f))

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animX, animY)
        animatorSet.setDuration(200)
        animatorSet.addListener(RemoveFragmentOnEnd(this))
        animatorSet.start()
    }
}
