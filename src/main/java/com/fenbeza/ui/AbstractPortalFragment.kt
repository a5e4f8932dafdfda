/*
 * Hosts a portal page session in a fragment. onAttach takes the engine's shared portal session and
 * cached view size. onCreateView inflates the subclass layout, wires the back controls to onDone
 * and attaches the session to this fragment, reopening the page when needed. While resumed, the
 * fragment listens for page broadcasts, sets a tab listener and runs a periodic expiry check;
 * onPause removes each of these again. Subclasses supply the layout, the view size and how page
 * views are inserted.
 */
package com.fenbeza.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.fenbeza.platform.R
import com.fenbeza.view.TitleView
import com.fenbeza.portal.CloseNoOp

abstract class AbstractPortalFragment : EngineFragment(), DoneListener, ViewHost {
  /** Ресурс разметки фрагмента.  */
  abstract val layoutId: Int

  /** Корневой View-контейнер фрагмента.  */
  lateinit var root: ViewGroup
    private set

  final override fun getContainer(): ViewGroup = root

  lateinit var session: PortalSession
  /**
   * Size passed to openPage. An x of zero means not yet measured, so onCreateView measures after
   * layout and caches the result in the engine session.
   */
  internal lateinit var viewSize: Point
  /**
   * Set to false in onResume so the first updateBackButton jumps straight to progress 0 or 1. Each
   * call then sets it back to true so later changes animate.
   */
  private var backArrowAnimated = true
  private lateinit var arrowCrossDrawable: ArrowCrossDrawable

  /** Панель заголовка портала. */
  lateinit var titlePanel: FrameLayout

  private lateinit var backButton: ImageButton
  lateinit var titleView: TitleView
  lateinit var layerCountView: TextView
  lateinit var pageTimeView: TextView

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val engineSession = engine.session

    // Reuses the portal session kept in engine data, so a recreated fragment continues that
    // session.
    session = engineSession.data.portalSession ?: engineSession.data.createPortalSession()
    viewSize = engine.session.get("c_pf.vps") as Point? ?: Point(0, 0)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val inflated = inflater.inflate(layoutId, container, false) as ViewGroup
    root = inflated
    val v = root

    arrowCrossDrawable = ArrowCrossDrawable(resources.asDimensions.get(R.dimen.arrow_cross_drawable_stroke_width))
    // From here root is the inner portal container rather than the inflated top view, while the
    // inflated top view v is what gets returned; lookups still go through v.
    root = ViewUtils3.find(v, R.id.frag_portal_root) as ViewGroup
    titlePanel = ViewUtils3.find(v, R.id.portal_title_panel) as FrameLayout
    backButton = ViewUtils3.find(v, R.id.portal_back) as ImageButton
    titleView = ViewUtils3.find(v, R.id.portal_title) as TitleView
    layerCountView = ViewUtils3.find(v, R.id.portal_layer_count) as TextView
    pageTimeView = ViewUtils3.find(v, R.id.portal_page_time) as TextView

    ViewUtils3.onClick(backButton) { onDone() }
    ViewUtils3.onClick(ViewUtils3.find(v, R.id.portal_back_extended)) { onDone() }

    arrowCrossDrawable.setBounds(
        0, 0,
        backButton.width, backButton.height)
    backButton.setImageDrawable(arrowCrossDrawable)
    // размер области ещё не известен
    if (viewSize.x == 0) ViewUtils3.whenReady(root) {
      viewSize = computeViewSize()
      engine.session.put("c_pf.vps", viewSize)
      refreshSession()
    } else {
      refreshSession()
    }
    return v
  }

  fun updateBackButton() {
    val state: ImageButton = backButton
    val pageHistory = session.pageHistory
    state.visibility = View.VISIBLE
    // With no previous page, the drawable is hidden or set to 0. Otherwise it is shown or set to
    // 1.
    val expanded = pageHistory.previousPage == null
    if (expanded) {
      if (backArrowAnimated) {
        arrowCrossDrawable.hide()
      } else {
        arrowCrossDrawable.setProgress(0f)
      }
    } else {
      if (backArrowAnimated) {
        arrowCrossDrawable.show()
      } else {
        arrowCrossDrawable.setProgress(1f)
      }
    }
    backArrowAnimated = true
  }

  /** Вычисляет размеры рабочего View.  */
  abstract fun computeViewSize(): Point

  internal fun refreshSession() {
    val engineSession = engine.session
    val data = engineSession.data
    val pageId = data.pageId
    // Same page: only attach while it has not expired, otherwise reopen it at the current size.
    // Another page: reset the session first.
    if (pageId == this.session.currentPage.path) {
      if (!this.session.currentPage.isExpired()) {
        this.session.attachView(this)
      } else {
        // переоткрываем с новым размером
        this.session.attachView(this)
        this.session.openPage(engineSession.data.pageId, viewSize)
      }
    } else {
      // не наша страница
      this.session.reset()
      this.session.attachView(this)
      this.session.openPage(engineSession.data.pageId, viewSize)
    }
  }

  override fun onResume() {
    super.onResume()
    backArrowAnimated = false
    registerReceiver()
    val filter = IntentFilter()
    filter.addAction("pwb.p.chg")
    filter.addAction("pwb.p.set")
    engine.broadcastManager.registerReceiver(pageReceiver, filter)
    session.tabListener = BalanceWidgetCallback(this)
    engine.taskQueue.addLoopAction(expiryCheck)
  }

  override fun onPause() {
    super.onPause()
    unregisterReceiver()
    engine.broadcastManager.unregisterReceiver(pageReceiver)
    session.tabListener = null
    engine.taskQueue.removeLoopAction(expiryCheck)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    session.detachView()
  }

  override fun onDone() {
    val pageBinder = session.pageBinder
    // Back is ignored while a binder exists and is inactive, or while a dialog is shown.
    if (pageBinder == null || pageBinder.isActive) {
      // A page with a title also blocks back. Otherwise back reopens the previous page at the
      // current size. With no history, a close request goes through requestWorker with CloseNoOp.
      if (session.currentPage.title == null) {
        // назад по истории страниц, иначе закрываем портал
        val hist = session.pageHistory
        val last = hist.previousPage
        if (last != null) {
          session.openPage(last, session.currentPage.size)
        } else {
          session.requestWorker.send(5, "", Point(0, 0), CloseNoOp)
        }
      }
    }
  }

  final override fun needsEngineListener(): Boolean {
    return true
  }

  final override fun onEngineDetached() {
    // On engine detach, the session reloads home unless it is already there.
    if (session.currentPage.path != "home") {
      session.reloadPage("home")
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    broadcastDestroy()
  }

  private val pageReceiver = BalanceUpdateReceiver(this)

  private val checkTimer = CheckTimer(10000L)

  // One instance, so onPause removes the action that onResume added.
  private val expiryCheck: () -> Unit = { checkExpiredPage() }

  /** Перезагружает текущую страницу, если истёк таймер проверки.  */
  internal fun checkExpiredPage() {
    // Runs on every loop pass but acts only when the timer has expired and the fragment is
    // visible. The timer restarts whether or not a reload was posted, so at most one reopen is
    // posted per 10000 ms period.
    if (checkTimer.isExpired() && isVisible) {
      if (session.currentPage.isExpired() && session.currentPage.title == null && !session.awaitingResponse) {
        // Posted to the activity rather than run inside the loop action. It is skipped while a
        // response is pending or the page has a title.
        engine.activity.post { session.openPage(session.currentPage.path, session.currentPage.size) }
      }
      checkTimer.start()
    }
  }

  companion object {
    @JvmStatic
    fun dispatchPortalAction(fragment: AbstractPortalFragment, action: Int) {
      // Actions 1, 2 and 4 broadcast pf.pec, which TabletPortalFragment receives while resumed.
      // Action 8 is ignored, and any other value throws IllegalArgumentException.
      when (action) {
        1, 2, 4 -> fragment.engine.broadcastManager
            .sendBroadcast(Intent("pf.pec"))
        8 -> Unit
        else -> throw IllegalArgumentException()
      }
    }
  }
}
