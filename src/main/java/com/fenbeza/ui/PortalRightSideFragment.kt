/*
 * Shows a page loaded through the parent's PortalSession under the name "menu", sized to this
 * fragment's root. The root size, the last content and a stamp are kept in engine.session.storage
 * under c_prsf keys, so a new instance can show the cached page at once. While the fragment is
 * resumed, the engine loop calls onLoop. onLoop loads only when throttle has expired and hands the
 * result to setContent, which stores it and redraws only when it has changed. A PrefsResetReceiver
 * for "pf.pec" is registered in onResume and removed in onPause, and it can expire the throttle
 * through the companion.
 */
package com.fenbeza.ui

import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.platform.R

class PortalRightSideFragment : EngineFragment() {
    internal lateinit var root: ViewGroup

    private lateinit var session: PortalSession

    private lateinit var curContent: String
    internal lateinit var size: Point
    internal val throttle: CheckTimer = CheckTimer(60000L)

    private val receiver3 = PrefsResetReceiver(this)
    // One instance, so onPause removes the action that onResume added.
    private val loopAction: () -> Unit = { onLoop() }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        session = (getParentFragment() as AbstractPortalFragment).session
        val stg = engine.session.storage
        size = stg["c_prsf.s"] as Point? ?: Point(0, 0)
        // Cached content is taken only once its stamp has passed
        val end = stg["c_prsf.e"] as Long?
        val content = if (end != null)
            if (end > System.currentTimeMillis()) null else stg["c_prsf.c"] as String?
        else null
        curContent = content ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, instanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.frag_portal_right_side, container, false) as ViewGroup
        // A zero width means no size is stored yet, so the code waits for the first layout, stores
        // the measured size and loads at once. Otherwise, with cached content, root is measured
        // and laid out by hand at the stored size, so the page is built before any layout pass and
        // shown without animation.
        if (size.x == 0)
            ViewUtils3.whenReady(root) {
                size = Point(root.width, root.height)
                engine.session.storage["c_prsf.s"] = size
                onLoop()
            }
        else if (!curContent.isEmpty()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, size.x, size.y)
            showContent(false)
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        engine.taskQueue.addLoopAction(loopAction)
        engine.broadcastManager.registerReceiver(receiver3, IntentFilter("pf.pec"))
    }

    override fun onPause() {
        super.onPause()
        engine.taskQueue.removeLoopAction(loopAction)
        engine.broadcastManager.unregisterReceiver(receiver3)
    }

    internal fun onLoop() {
        if (throttle.isExpired) {
            // A width of 0 means the size is not known yet. The throttle still restarts, so no
            // load happens until it expires again.
            if (size.x > 0) session.loadPage("menu", size) { content -> setContent(content) }
            throttle.start()
        }
    }

    internal fun setContent(content: String) {
        if (content.isEmpty())
            return
        // The same content again only moves the stamp to now + 1000 ms, and nothing is redrawn.
        if (curContent == content) {
            engine.session.storage["c_prsf.e"] = System.currentTimeMillis() + 1000L
            return
        }
        engine.session.storage.apply {
            this["c_prsf.c"] = content
            this["c_prsf.e"] = System.currentTimeMillis() + 1000L
        }

        // Storage is written before this check, so content that arrives while the fragment is
        // hidden is still cached for the next instance.
        if (!isVisible) return

        val prev = curContent
        // Only a change from content already shown animates: "" then "A" shows A plainly, while
        // "A" then "B" pulses.
        val hadContent = !prev.isEmpty()
        curContent = content
        showContent(hadContent)
    }

    private fun showContent(animated: Boolean) {
        val page = Page(session, size, "", curContent)
        // The old page is removed first, so root holds only one page view.
        root.removeAllViews()
        val v = page.createView(root)
        root.addView(v)
        // Pulse: both scales go from 1.0 to 1.05 and back together over 500 ms.
        if (animated) {
            val xAnim = PropertyAnimator.ofFloat(v, "scaleX", floatArrayOf(1.0f, 1.05f, 1.0f))
            val yAnim = PropertyAnimator.ofFloat(v, "scaleY", floatArrayOf(1.0f, 1.05f, 1.0f))
            val set = AnimatorSet()
            set.playTogether(xAnim, yAnim)
            set.setDuration(500L)
            set.start()
        }
    }

    companion object {
        /** PrefsResetReceiver expires the throttle through this, so that the next loop loads at once. */
        @JvmStatic
        fun getThrottle(fragment: PortalRightSideFragment): CheckTimer = fragment.throttle
    }
}
