/*
 * Tablet form of the portal fragment. Page views are inset by the action bar height at the top and
 * the user info width at the right, both in their layout params and in the measured view size.
 * onCreateView fills in the nick and avatar from session data, gives the title panel a slanted
 * background and adds PortalRightSideFragment under the tag RSM. While resumed, the fragment
 * listens for pf.pec, which dispatchPortalAction sends.
 */
package com.fenbeza.ui

import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenbeza.platform.R
import com.fenbeza.view.table.AvatarView

class TabletPortalFragment : AbstractPortalFragment() {
  private lateinit var nickView: TextView
  internal lateinit var avatarView: ImageView
  private var actionBarHeight: Int = 0
  private var userInfoWidth: Int = 0
  override fun createLayoutParams(): ViewGroup.LayoutParams {
    val layoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    // These are the same insets that computeViewSize subtracts, so a page view's space matches the
    // size its page was opened with.
    layoutParams.topMargin = actionBarHeight
    layoutParams.rightMargin = userInfoWidth
    return layoutParams
  }

  override val layoutId: Int
    get() = R.layout.frag_portal_tablet

  override fun computeViewSize(): Point {
    // Example: a 1280×800 root, with a user info width of 300 and an action bar height of 56,
    // gives 980×744.
    return Point(root.width - userInfoWidth, root.height - actionBarHeight)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
    val v = this.root
    nickView = ViewUtils3.find(v, R.id.portal_nick) as TextView
    avatarView = ViewUtils3.find(v, R.id.portal_player_avatar) as ImageView
    actionBarHeight = this.root.context.resources.asDimensions
        .get(R.dimen.portal_actionbar_height)
    userInfoWidth = this.root.context.resources.asDimensions
        .get(R.dimen.portal_user_info_width_tablet)
    nickView.text = engine.session.data.nick
    avatarView.setImageResource(
        AvatarView.getAvatarResource(engine.session.data.avatarId))
    ViewCompat.setBackground(titlePanel, SlantedDrawable.create(
        requireContext().asColors.get(R.color.colTitleBG),
        requireContext().asColors.get(R.color.colSecText),
        0
    ))
    val portalRightSideFragment = PortalRightSideFragment()
    val ft = childFragmentManager.beginTransaction()
    // Attached to portal_menu_bg through the child fragment manager; commit applies the
    // transaction asynchronously.
    ft.add(R.id.portal_menu_bg, portalRightSideFragment, "RSM")
    ft.commit()
    return this.root
  }

  override fun addViewAt(pageView: View, pos: Int) {
    var pos = pos
    // Page views go after the first four children. An index of childCount or more becomes -1,
    // which makes addView append. Example: with 6 children, pos 1 becomes 5, while pos 2 becomes 6
    // and then -1.
    pos += 4
    if (pos >= root.childCount) {
      pos = -1
    }
    root.addView(pageView, pos)
  }

  override fun removeView(pageView: View) {
    root.removeView(pageView)
  }

  override fun onResume() {
    super.onResume()
    registerExtChangeReceiver()
  }

  override fun onPause() {
    super.onPause()
    unregisterExtChangeReceiver()
  }

  private fun registerExtChangeReceiver() {
    val filter = IntentFilter("pf.pec")
    engine.broadcastManager.registerReceiver(infoUpdateReceiver, filter)
  }

  private fun unregisterExtChangeReceiver() {
    engine.broadcastManager.unregisterReceiver(infoUpdateReceiver)
  }

  private val infoUpdateReceiver = TabletExtChangeReceiver(this)
  override fun onDestroyView() {
    super.onDestroyView()
    session.detachView()
  }

}
