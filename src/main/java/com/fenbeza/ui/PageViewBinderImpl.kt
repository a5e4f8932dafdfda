/*
 * Runs page and dialog changes inside a ViewHost as a serial queue of PortalTransition tasks,
 * where only the head of taskQueue is started by runNextTask. enqueueTask starts a task at once
 * when it lands in an empty queue and otherwise leaves it waiting. attach, attachOrReplace,
 * showDialog, stop and release each check disposal and then queue a fixed sequence of transitions.
 * attachView and detachView keep attachedViews in step with the host so views can be found by id
 * and removed when start() disposes the binder.
 */
package com.fenbeza.ui

import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.platform.R
import com.fenbeza.portal.binder.InflateDialogAction
import java.util.ArrayDeque
import java.util.Optional

class PageViewBinderImpl(@JvmField internal val viewSource: ViewHost) : TaskQueue {
    lateinit var currentPage: Page
    private var disposed = false
    private val attachedViews: MutableList<View> = ArrayList()
    @JvmField internal val transitionAnimations: SwitchAnimations
    @JvmField internal val inflater: LayoutInflater
    @JvmField internal val taskQueue: ArrayDeque<PortalTransition> = ArrayDeque<PortalTransition>()

    init {
        transitionAnimations = SwitchAnimations(
            viewSource.container.context,
            R.anim.portal_slide_from_right,
            R.anim.portal_forward_leaving_page,
            R.anim.portal_backward_entering_page,
            R.anim.portal_slide_right,
        )
        inflater = LayoutInflater.from(viewSource.container.context)
        // Both fields above are set before this line because the task starts synchronously inside
        // enqueueTask, the queue being empty, and it receives this.
        enqueueTask(DeferredLayout(this))
    }

    private fun enqueueTask(task: PortalTransition) {
        taskQueue.add(task)
        // Example: with A running, adding B makes size 2 and B waits; adding C to an empty queue
        // makes size 1 and C starts here.
        if (taskQueue.size == 1) runNextTask()
    }

    fun runNextTask() {
        // Starts the head only if it has not begun, so calling this while the head is running does
        // nothing.
        if (!this.taskQueue.isEmpty() && !this.taskQueue.first.started) {
            val nextTask = this.taskQueue.first
            nextTask.started = true
            nextTask.start()
        }
    }

    /**
     * True only when no task is queued or running.
     */
    override fun isActive(): Boolean = this.taskQueue.isEmpty()

    /**
     * Searches only the top-level views added through attachView, not their children; the first
     * match in attachment order wins and no match gives an empty Optional.
     */
    fun <T : View> findViewById(id: Int): Optional<T> {
        return Optional.ofNullable(
            attachedViews.filter { view -> view.id == id }.map { it as T }.firstOrNull(),
        )
    }

    /**
     * Marks the binder disposed before stopping the running head task; queued tasks that never
     * started stay in the queue untouched.
     */
    override fun start() {
        disposed = true
        if (!taskQueue.isEmpty() && taskQueue.first.started) {
            val firstTask = taskQueue.first
            firstTask.finished = true
            firstTask.stop()
        }
        for (view in attachedViews) {
            viewSource.container.removeView(view)
        }
        attachedViews.clear()
    }

    private fun checkNotDisposed() {
        if (disposed) {
            throw IllegalStateException("disposed!")
        }
    }

    override fun attachOrReplace(page: Page, reverse: Boolean) {
        checkNotDisposed()
        // Queue order: hide loading, DialogOpenTransition, set the page, switch with the given
        // direction, then show loading again if the page's session still awaits a response.
        enqueueTask(LoadingHideTransition(this))
        addFinishTask()
        enqueueTask(PageSetTransition(this, page))
        enqueueTask(PageSwitchTransition(this, reverse))
        // Reads the session of the page being attached.
        val currentPageSession = page.session
        if (currentPageSession.awaitingResponse) {
            enqueueTask(LoadingShowTransition(this))
        }
    }

    override fun showDialog(page: Page) {
        checkNotDisposed()
        enqueueTask(LoadingHideTransition(this))
        enqueueTask(PageSetTransition(this, page))
        enqueueTask(DialogShowTransition(this, InflateDialogAction(this, page)))
    }

    /**
     * currentPage is lateinit, so calling this before a page has been assigned throws
     * UninitializedPropertyAccessException.
     */
    fun createPageView(): View {
        val view = currentPage.createView(viewSource.container)
        view.layoutParams = viewSource.createLayoutParams()
        return view
    }

    override fun stop() {
        checkNotDisposed()
        addFinishTask()
        enqueueTask(LoadingShowTransition(this))
    }

    override fun release() {
        checkNotDisposed()
        enqueueTask(LoadingHideTransition(this))
    }

    override fun attach(page: Page) {
        checkNotDisposed()
        enqueueTask(LoadingHideTransition(this))
        addFinishTask()
        enqueueTask(PageSetTransition(this, page))
        enqueueTask(PageLoadTransition(this))
        if (page.session.awaitingResponse) {
            enqueueTask(LoadingShowTransition(this))
        }
    }

    fun attachDefaultView(view: View) = attachView(view, 0)

    fun attachView(view: View, index: Int) {
        viewSource.addViewAt(view, index)
        attachedViews.add(view)
    }

    private fun addFinishTask() = enqueueTask(DialogOpenTransition(this))

    fun detachView(view: View) {
        viewSource.removeView(view)
        attachedViews.remove(view)
    }

    fun inflateDialog(page: Page): View {
        val dialogLayout: View =
            inflater.inflate(R.layout.portal_dialog, viewSource.container, false)
        // Measured and laid out at the container's current size so the dialog has real bounds
        // before it is attached; a container not yet laid out gives 0 by 0.
        dialogLayout.measure(
            View.MeasureSpec.makeMeasureSpec(viewSource.container.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(viewSource.container.height, View.MeasureSpec.EXACTLY),
        )
        dialogLayout.layout(
            0,
            0,
            viewSource.container.width,
            viewSource.container.height,
        )
        val dialogContentRoot = dialogLayout.findViewById<View>(R.id.portal_dialog_content_root) as ViewGroup
        dialogContentRoot.addView(page.createPreviewView(viewSource.container))
        ViewCompat.setBackground(dialogLayout, FadeDrawable())
        return dialogLayout
    }

    companion object {
        private const val TAG = "mopo-pvb"
    }
}
