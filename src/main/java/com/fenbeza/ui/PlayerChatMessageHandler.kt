/*
 * Shows a speech balloon beside a player's seat when the chat history gains a new message from a
 * player seated at the table. On each history change it takes the newest item and inflates the
 * balloon into the table's actions overlay. It sizes the text from the chat balloon metrics for
 * the table size, aims a small triangle at the player's avatar and places the balloon next to the
 * seat. Each balloon is paired with a dismiss task, which is stored in the view's tag and in the
 * overlay's message list and is posted to run after five seconds.
 */
package com.fenbeza.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.fenbeza.platform.R
import com.fenbeza.view.table.TableView
import kotlin.math.min

class PlayerChatMessageHandler(private val tableView: TableView) : HistoryListener {
    override fun onHistoryChanged(history: RecentHistory) {
        // Only the newest item is handled, so each change shows at most one balloon.
        val lastMessage = history.items.last
        if (lastMessage.isFromSystem || lastMessage.isFromDealer)
            return
        val playerView = tableView.findPlayerByName(lastMessage.author) ?: return  // A message from a player not on the table
        val actionsOverlayLayout = tableView.actionsOverlayLayout
        val messageText = lastMessage.text

        // The balloon is placed from view widths and bounds, so nothing is shown until the overlay
        // has been laid out.
        if (!ViewCompat.isLaidOut(actionsOverlayLayout))
            return

        val metrics = ActionsOverlayMetrics.forSize(playerView.tableView.tableSize).chatBalloon

        val dialogView = LayoutInflater.from(actionsOverlayLayout.context).inflate(
            R.layout.player_chat_message,
            actionsOverlayLayout,
            false,
        )

        val textView = dialogView.findById<TextView>(R.id.player_chat_balloon_text)
            .apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.textSize.toFloat())
                text = messageText
                setPadding(
                    metrics.horizontalPadding,
                    metrics.verticalPadding,
                    metrics.horizontalPadding,
                    metrics.verticalPadding,
                )
                marginParams().topMargin = metrics.topMargin
                ViewCompat.setBackground(this, context.resourceHolder.getDrawable(metrics.bgDrawable))
            }
        // The text is measured with an upper limit of 3000 px in each direction. For text 200 px
        // wide and dialog paddings of 8 px on each side, balloonWidth comes out as 216.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(3 * 1000, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(3 * 1000, View.MeasureSpec.AT_MOST),
        )
        val balloonWidth = textView.measuredWidth + (dialogView.paddingLeft + dialogView.paddingRight)

        val triangleView = dialogView.findById<View>(R.id.player_chat_balloon_triangle)
        val triangleMetrics = metrics.triangle
        // The border layer, in the dialog background colour, is drawn beneath the white layer. The
        // two differ only by the padding and inset taken from the triangle metrics.
        val borderDrawable = actionsOverlayLayout.buildMessage(R.color.dialog_window_background)
            .also { it.padding = triangleMetrics.bgPadding }
        val backgroundDrawable = actionsOverlayLayout.buildMessage(R.color.white)
            .also { it.inset = triangleMetrics.fgPadding }

        ViewCompat.setBackground(triangleView, LayerDrawable(arrayOf<Drawable>(borderDrawable, backgroundDrawable)))
        (triangleView.layoutParams as FrameLayout.LayoutParams).run {
            width = triangleMetrics.width
            height = triangleMetrics.height
            // This keeps the triangle inside the balloon. With triangle width 20 and offset 30, a
            // 216 px balloon gives min(98, 30) = 30, while a 60 px balloon gives min(20, 30) = 20,
            // which centres the triangle.
            val balloonPadding = min(
                (balloonWidth - width) / 2,
                triangleMetrics.offset,
            )
            if (playerView.isLeft)
                leftMargin = balloonPadding
            else {
                // For right-side players the triangle is anchored to the balloon's right edge, so
                // its margin counts from that side.
                gravity = gravity or Gravity.RIGHT
                rightMargin = balloonPadding
            }
        }

        val playerSeat = playerView.displaySeat
        val dismissTask = DismissMessageTask(actionsOverlayLayout, playerSeat, dialogView)
        val bounds = playerView.playerRoot.getBoundsInParent()
        // Places the triangle tip under the avatar's center
        val offset = playerView.avatarView.width / 2 - (triangleMetrics.width / 2 + triangleMetrics.offset)
        // With a 60 px avatar, triangle width 20 and offset 30, the offset is 30 - 40 = -10.
        // Right-side balloons mirror this by ending at bounds.right minus the offset.
        val x = if (playerView.isLeft) bounds.left + offset else bounds.right - balloonWidth - offset
        dialogView.tag = dismissTask
        dialogView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP,
        ).apply { setMargins(x, bounds.centerY(), 0, 0) }
        dialogView.setListener(ShowPlayerMessageListener(
            actionsOverlayLayout,
            dismissTask,
            x,
            bounds,
        ))
        actionsOverlayLayout.addView(dialogView)
        // Earlier balloons for the same seat are hidden before the new task joins the list, so
        // this filter never matches the new balloon.
        actionsOverlayLayout.messages.filter {
            it.key == playerView.displaySeat
        }.forEach {
            actionsOverlayLayout.hideMessage(it.view, true)
        }
        actionsOverlayLayout.messages += dismissTask
        // Posts the dismiss task to run 5000 ms later.
        actionsOverlayLayout.postDelayed(dismissTask, 5000L)
    }
}
