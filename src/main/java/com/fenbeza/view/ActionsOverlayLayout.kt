/*
 * Hosts a popup menu anchored to a seat view plus timed message views, closing them on outside
 * touches, item choices or posted dismissal tasks. A non-null anchorView marks the menu as open
 * and gates touch handling, hiding and item selection. Choices leave through the Listener as seat
 * and action pairs, and each menu hide is reported to dismissCallback after its fadingViews are
 * animated out.
 */
package com.fenbeza.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenbeza.ui.DismissMessageTask
import com.fenbeza.ui.CornerTriangleDrawable
import com.fenbeza.ui.DismissCallback
import com.fenbeza.ui.DismissTask
import com.fenbeza.ui.RemoveViewListener
import com.fenbeza.ui.ShowViewConsumer
import com.fenbeza.ui.MessageDismissListener
import com.fenbeza.ui.OptionalChain
import com.fenbeza.ui.SeatMapView
import com.fenbeza.ui.KeyMatcher
import com.fenbeza.ui.SeatSelectionListener
import com.fenbeza.ui.SeatRotation
import com.fenbeza.ui.ViewAnimator2
import com.fenbeza.ui.asColors

class ActionsOverlayLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), SeatSelectionListener
{
    // Reused on every touch and refilled from the anchor's edges each time.
    private val bounds = Rect()
    // Hides without removing the posted task, since it runs as that task.
    val menuHider = { hide(false) }
    // The one task posted for the timed dismissal, so removeCallbacks can find it.
    val menuHiderTask = DismissTask(menuHider)
    @JvmField
    val messages = ArrayList<DismissMessageTask>()
    val fadingViews = ArrayList<View>()
    var anchorView: SeatMapView? = null
    @JvmField
    var rotationState: SeatRotation = SeatRotation.NONE
    var listener: Listener? = null
    var dismissCallback: DismissCallback? = null
    var overlayBackground: Drawable? = null

    init
    {
        // Clickable makes the default onTouchEvent consume events that fall through to it.
        isClickable = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        val anchor = anchorView
        // With no open menu nothing is consumed, despite being clickable.
        return if (anchor == null) false else
        {
            bounds.left = anchor.left
            bounds.top = anchor.top
            bounds.bottom = anchor.bottom
            bounds.right = anchor.right
            // Rect.contains excludes the right and bottom edges, so with an anchor spanning x 100
            // to 300 a touch at x 300 counts as outside.
            if (event.action == MotionEvent.ACTION_DOWN && !bounds.contains(event.x.toInt(), event.y.toInt()))
            {
                hide(true)
                true
            }
            else
            {
                super.onTouchEvent(event)
            }
        }
    }

    fun hide(clearAutoDismiss: Boolean)
    {
        if (anchorView != null)
        {
            anchorView!!.playHideAnimation()
            anchorView = null
            if (clearAutoDismiss)
            {
                removeCallbacks(menuHiderTask)
            }
            if (fadingViews.size > 0)
            {
                fadingViews.forEach {
                    ViewAnimator2.animate(it)
                            .alpha(0f)
                            .scaleX(0f)
                            .setListener(RemoveViewListener(this, it))
                }
                // Cleared at once so a later hide cannot animate the same views again.
                fadingViews.clear()
            }
            dismissCallback!!.dismiss()  // Notify the end of menu hiding
        }
    }

    fun hideMessage(target: View, clearAutoDismiss: Boolean)
    {
        if (clearAutoDismiss)
        {
            // The target's tag must be its DismissMessageTask, or this cast throws.
            removeCallbacks(target.tag as DismissMessageTask)
        }
        ViewAnimator2.animate(target)
                .alpha(0.0f)
                .scaleX(0f)
                .scaleY(0f)
                .setListener(MessageDismissListener(this, target))
    }

    // Closes the menu only if it is anchored to this seat, then passes the first message whose key
    // matches the seat, if any, to a ShowViewConsumer for this layout.
    fun hideMessagesOf(seat: Int)
    {
        if (anchorView != null)
        {
            if (anchorView!!.mode == seat)
            {
                hide(true)
            }
        }
        OptionalChain.of(messages)
                .filter(KeyMatcher<DismissMessageTask>(seat))
                .findFirst()
                .ifPresent(ShowViewConsumer<DismissMessageTask>(this))
    }

    // The color argument indexes the context's color list, not a color value.
    fun buildMessage(color: Int): CornerTriangleDrawable = CornerTriangleDrawable(6, 0, context.asColors()[color])
    fun moveHere(targetSeat: Int)
    {
        listener?.onAction(targetSeat, Listener.Action.MOVE_HERE)
    }

    override fun onItemSelected(item: Int)
    {
        if (anchorView != null)
        {
            // Read before hide, which nulls anchorView.
            val seat = anchorView!!.mode
            // Item 1 reports PIN, 2 UNPIN, 3 EDIT_NOTE, 4 MOVE_HERE via moveHere; any other item
            // reports nothing yet still closes the menu.
            when (item)
            {
                1 -> listener?.onAction(seat, Listener.Action.PIN)
                2 -> listener?.onAction(seat, Listener.Action.UNPIN)
                3 -> listener?.onAction(seat, Listener.Action.EDIT_NOTE)
                4 -> moveHere(seat)
            }
            hide(true)
        }
    }

    interface Listener
    {
        fun onAction(seat: Int, action: Action)
        enum class Action
        {
            EDIT_NOTE, MOVE_HERE, PIN, UNPIN
        }
    }

    companion object
    {
        @JvmStatic
        fun getBoundsInParent(view: View): Rect
        {
            val parent = view.parent as ViewGroup
            return Rect(
                    parent.left + view.left,
                    parent.top + view.top,
                    parent.left + view.right,
                    parent.top + view.bottom)
        }
    }
}
