/*
 * Shows the player's nickname, three formatted amounts, a ticket, a rank and an avatar, and opens
 * the portal menu from the avatar. onCreate takes the session from the parent portal fragment, and
 * onCreateView finds all views, so the lateinit fields are used only after it. Values arrive
 * through a callback added to engine.session.userInfo in onResume and go to updateInfo. Tapping
 * the avatar disables it, loads the "menu" page and adds a PortalMenuFragment to the parent;
 * EnableReceiver on "pmf.mh" enables it again through the companion. Both receivers are registered
 * in onResume and removed in onPause.
 */
package com.fenbeza.ui

import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenbeza.platform.R
import com.fenbeza.fragments.portal.PortalUserInfoInitLambda
import com.fenbeza.view.table.AvatarView

class PortalUserInfoFragment : EngineFragment() {
    internal lateinit var session: PortalSession

    private lateinit var ticket: ImageView
    private lateinit var realMoneyLabel: TextView
    private lateinit var realMoney: TextView
    private lateinit var playMoney: TextView
    private lateinit var mppLabel: TextView
    private lateinit var mppMoney: TextView
    private lateinit var status: ImageView

    private lateinit var avatarContainer: View
    private lateinit var nickname: TextView
    private lateinit var avatar: ImageView

    private val enableReceiver = EnableReceiver(this)
    private val externalChangeReceiver = ExternalChangeReceiver(this)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        this.session = (getParentFragment() as AbstractPortalFragment).session
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, instanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.portal_user_info, container, false)
        ticket = ViewUtils3.find(root, R.id.portal_ticket) as ImageView
        realMoneyLabel = ViewUtils3.find(root, R.id.portal_rm) as TextView
        realMoney = ViewUtils3.find(root, R.id.portal_rm_value) as TextView
        playMoney = ViewUtils3.find(root, R.id.portal_pm_value) as TextView
        mppLabel = ViewUtils3.find(root, R.id.portal_mpp) as TextView
        mppMoney = ViewUtils3.find(root, R.id.portal_mpp_value) as TextView
        status = ViewUtils3.find(root, R.id.portal_player_status) as ImageView

        avatarContainer = ViewUtils3.find(root, R.id.portal_avatar_container)
        nickname = ViewUtils3.find(root, R.id.portal_nick) as TextView
        avatar = ViewUtils3.find(root, R.id.portal_player_avatar) as ImageView

        ViewUtils3.onClick(ticket, PortalUserInfoInitLambda(this))
        ViewUtils3.onClick(avatarContainer) { showMenu() }

        // The nickname is set once here; updateInfo restyles it but never changes its text.
        nickname.setText(engine.session.userInfo.nickname)
        return root
    }

    override fun onResume() {
        super.onResume()
        engine.session.userInfo.addCallback { info, reason -> updateInfo(info, reason) }
        engine.broadcastManager.registerReceiver(enableReceiver, IntentFilter("pmf.mh"))
        engine.broadcastManager.registerReceiver(externalChangeReceiver, IntentFilter("pf.pec"))
    }

    override fun onPause() {
        super.onPause()
        engine.broadcastManager.unregisterReceiver(enableReceiver)
        engine.broadcastManager.unregisterReceiver(externalChangeReceiver)
    }

    internal fun updateInfo(userInfo: NetworkConfig?, reason: Exception?) {
        // Updates that arrive while hidden or with an exception are dropped, so the views keep
        // their last values.
        if (!isVisible) return
        if (reason != null) return

        // With no exception, userInfo must be non-null or !! throws. The ticket is fully opaque
        // when enabled and at half opacity when not.
        ViewProperties.setAlpha(ticket, if (userInfo!!.isEnabled()) 1.0f else 0.5f)

        realMoney.setText(ChipFormatter.formatAmountShortDefault(userInfo.getRetryDelayMs()))
        playMoney.setText(ChipFormatter.formatAmountShortDefault(userInfo.getPingIntervalMs()))
        mppMoney.setText(ChipFormatter.formatAmountShortDefault(userInfo.getIdleTimeoutMs()))

        // Labels get the colPrimText54 colour and the values and nickname get colPrimText87, all
        // in the "cond" style from session.fontsLoader.
        val whiteCol = ThemeResolver.asColors(getContext()).getColor(R.color.colPrimText87)
        val fadeCol = ThemeResolver.asColors(getContext()).getColor(R.color.colPrimText54)

        val fonts = session.fontsLoader
        applyCondition(realMoneyLabel, fonts, fadeCol)
        applyCondition(realMoney, fonts, whiteCol)
        applyCondition(playMoney, fonts, whiteCol)
        applyCondition(mppLabel, fonts, fadeCol)
        applyCondition(mppMoney, fonts, whiteCol)
        applyCondition(nickname, fonts, whiteCol)

        avatar.setImageResource(AvatarView.getAvatarResource(userInfo.getRetryCount()))
        val rank = PlayerRankDrawable(getContext())
        // A new PlayerRankDrawable is built on each update, with the priority converted to Int as
        // its index.
        rank.setIndex(userInfo.getPriority().toInt())
        status.setImageDrawable(rank)
    }

    internal fun openMenu(content: String) {
        // The size is computed again here rather than taken from the load request, so it follows
        // the parent's content height at the moment the menu opens.
        val menuSize = getMenuSize()
        val menu = PortalMenuFragment()
        val args = Bundle()
        // Content and size go in under the keys pmf.c, pmf.w and pmf.h. The fragment is added to
        // frag_portal_root under the tag "menu", and parentFragment!! throws if this fragment has
        // no parent.
        args.putString("pmf.c", content)
        args.putInt("pmf.w", menuSize.x)
        args.putInt("pmf.h", menuSize.y)
        menu.setArguments(args)
        parentFragment!!.childFragmentManager.beginTransaction()
            .add(R.id.frag_portal_root, menu, "menu").commit()
    }

    internal fun showMenu() {
        // The container is disabled so further taps start no second load or menu until
        // EnableReceiver turns it back on.
        avatarContainer.isEnabled = false
        session.loadPage("menu", getMenuSize()) { content -> openMenu(content) }
    }

    /**
     * Width is fixed at 230 dp. Height comes from the parent, which must be a PortalFragment
     * or the cast throws.
     */
    private fun getMenuSize(): Point {
        val width = ViewUtils2.dpToPx(230)
        val height = (parentFragment as PortalFragment).getContentHeight()
        return Point(width, height)
    }

    private fun applyCondition(view: TextView, fonts: FontsLoader, color: Int) {
        TextStyler.apply("cond", view, color, fonts)
    }

    companion object {
        /** EnableReceiver enables the avatar again through this once the menu has closed. */
        @JvmStatic
        fun getAvatarContainer(fragment: PortalUserInfoFragment): View = fragment.avatarContainer
    }
}
