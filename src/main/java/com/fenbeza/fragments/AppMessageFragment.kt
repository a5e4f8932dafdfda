/*
 * Hosts the stack of app message views in its root layout. It takes its inflater from the activity
 * on attach and its root from the inflated layout, and message-pushing code uses both. A counter
 * supplies each new view's tag. Removal clears that tag, so later tag checks skip the view.
 */
package com.fenbeza.fragments

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenbeza.platform.R
import com.fenbeza.ui.EngineFragment
import com.fenbeza.ui.PropertyAnimator
import com.fenbeza.ui.RemoveViewOnEnd
import com.fenbeza.ui.asDimensions

import proguard.annotation.Keep
import proguard.annotation.KeepName

@KeepName
@Keep
class AppMessageFragment : EngineFragment() {

    lateinit var rootView: ViewGroup
    lateinit var inflater: LayoutInflater

    /**
     * This is the next tag value for a message view. It goes up once per pushed message and is
     * never reset here.
     */
    var messageCount: Int = 0

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        inflater = activity.layoutInflater
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_app_message, container, false)
        rootView = view as ViewGroup
        return rootView
    }

    private fun removeMessageView(view: View) {
        // Clearing the tag turns any later dismissIfTagged call on this view into a no-op.
        view.tag = null
        (view.parent as ViewGroup).let { p ->
            // On older platforms the panel slides away before the last message is removed
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN && p.childCount == 1) {
                // The panel slides up by one menu button height, and the view is removed only when
                // the animation ends.
                val height = resources.asDimensions.get(R.dimen.menu_button_height)

                val animator = PropertyAnimator.ofFloat(p, "translationY", floatArrayOf(-height.toFloat()))
                animator.addListener(RemoveViewOnEnd(p, view))
                animator.start()
            } else {
                (view.parent as ViewGroup).removeView(view)
            }
        }
    }

    companion object {

        private val TAG = "mopo-frag.app_message"

        internal fun dismissIfTagged(fragment: AppMessageFragment, view: View) {
            if (view.tag != null) {
                fragment.removeMessageView(view)
            }
        }

        @JvmStatic
        fun dismiss(fragment: AppMessageFragment, view: View) {
            fragment.removeMessageView(view)
        }
    }
}
