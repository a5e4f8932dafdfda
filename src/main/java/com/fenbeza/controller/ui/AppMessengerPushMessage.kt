/*
 * Builds and shows one app message in the messenger's fragment. It inflates a layout, tags the
 * view so a click dismisses it only once, and sets up a countdown bar and an optional action
 * button. It then adds the view to the fragment's root and schedules removal for timed messages.
 * Nothing happens while the fragment has no view.
 */
package com.fenbeza.controller.ui

import android.os.Build
import android.support.v4.view.ViewCompat
import android.view.View
import android.widget.TextView

import com.fenbeza.fragments.AppMessageFragmentPushMessage
import com.fenbeza.platform.R
import com.fenbeza.ui.ActionButtonBinder
import com.fenbeza.ui.AppMessage
import com.fenbeza.ui.AppMessenger
import com.fenbeza.ui.CountdownBarDrawable
import com.fenbeza.ui.PropertyAnimator
import com.fenbeza.ui.RemoveMessageRunnable
import com.fenbeza.ui.asDimensions
import com.fenbeza.ui.findView
import com.fenbeza.ui.onViewClick
import java.util.Optional

internal class AppMessengerPushMessage(
    private val messenger: AppMessenger,
    private val message: AppMessage
) : () -> Unit {

    override fun invoke() {
        // This throws if the messenger holds no fragment yet.
        val fragment = messenger.fragment!!

        // This is captured before the view is added, and only the older-platform slide-in below
        // uses it.
        val firstMessage = messenger.messages.size == 0

        if (fragment.view != null) {
            val layout = when {
                // Texts longer than 300 characters use the big layout. A text of exactly 300
                // characters still gets the standard one.
                message.text.length > 300 -> R.layout.app_message_big
                else -> R.layout.app_message
            }
            val view = fragment.inflater.inflate(layout, fragment.rootView, false)

            // The tag holds the counter value, such as "0" for the first message. A non-null tag
            // marks the view as still dismissable.
            view.tag = fragment.messageCount.toString()
            fragment.messageCount++

            view.onViewClick(AppMessageFragmentPushMessage(fragment))

            val text = view.findView(R.id.app_message_text) as TextView
            text.text = message.text

            val timerWidget = view.findView(R.id.app_message_timer)
            val timer = CountdownBarDrawable()
            // A zero or negative duration leaves the bar unstarted and skips the delayed removal
            // below.
            if (message.duration > 0L) {
                timer.start(message.duration)
            }
            ViewCompat.setBackground(timerWidget, timer)

            Optional.ofNullable(message.callback).ifPresent(ActionButtonBinder<Any>(fragment, view))

            fragment.rootView.addView(view)

            // Older platforms slide the message panel in when the first message appears
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN && firstMessage) {
                // The slide starts one menu button height up and ends at 0, and only when this
                // view is the root's sole child.
                if (fragment.rootView.childCount == 1) {
                    val height = fragment.resources.asDimensions.get(R.dimen.menu_button_height)

                    val animator = PropertyAnimator.ofFloat(fragment.rootView, "translationY", floatArrayOf(-height.toFloat(), 0f))
                    animator.start()
                }
            }

            if (message.duration > 0L) {
                fragment.engine.environment.postDelayed(RemoveMessageRunnable(fragment, view), message.duration)
            }
        }
    }
}
