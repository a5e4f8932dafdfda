/*
 * Shows a lobby tab of spin tournament tiles with a featured-tour banner, a registration button
 * and a watch button. onAttach takes the session mailbox as the chips source, so it must run
 * before createContentView or setFilterVisible touch it. Chip lists reach applyTourState from the
 * cache when the view is built, from setFilterVisible, or from onChipsReceived. applyTourState
 * redraws the banner, the buttons and the tiles. onResume and onPause are paired: they attach and
 * detach the listener, post and remove the delayed starter, and register and unregister the
 * receivers. onPause also saves the selected tile's schedule id so the next list can reselect it.
 */
package com.fenbeza.ui

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment
import com.fenbeza.fragments.lobby.SpinTabHelpAction
import com.fenbeza.fragments.lobby.SpinTabOpenDialogAction
import com.fenbeza.fragments.lobby.SpinTabRegisterClickAction
import com.fenbeza.fragments.lobby.SpinTabSpinUpdaterAction
import com.fenbeza.fragments.lobby.SpinTabUpdateStarterAction
import com.fenbeza.fragments.lobby.SpinTabWatchClickAction
import com.fenbeza.fragments.lobby.SpinTabWatchResultAction
import com.fenbeza.model.ScreenInfo
import com.fenbeza.platform.R
import com.fenbeza.view.SpinTilesGridLayout

class SpinTabFragment : BaseLobbyTabFragment() {
  //region Class variables

  companion object {
    /**
     * Fragment tag under which the registration dialog is added to the parent's child fragment
     * manager.
     */
    private val dialogTag = "sld"

    /**
     * Used both as a session attribute key and as a broadcast action. onPause writes it, and
     * applyTourState and SelectedTileReceiver read and remove it.
     */
    val selectedTileKey = "spsel"
    /**
     * Also used both ways: onAttach consumes it as a session flag, and ticketWaitReceiver listens
     * for it as a broadcast action.
     */
    @JvmStatic
    val waitChangeKey = "astiwc"
  }

  //endregion

  //region Variables

  private lateinit var contentContainer: ConstraintLayout
  /**
   * showTicketIcon sets this button's compound drawable, and onRegistrationClick reads it to
   * decide whether the entry is paid with a ticket.
   */
  internal lateinit var registrationButton: Button
  private lateinit var registrationClosedText: TextView
  private lateinit var watchButton: Button
  lateinit var tilesContainer: SpinTilesGridLayout

  private lateinit var divider: View
  private lateinit var topTourFire: ImageView
  private lateinit var topTourPrize: TextView
  private lateinit var topTourPrizeTicket: View
  private lateinit var topTourPrizeLabel: View
  private lateinit var topTourBuyin: TextView
  private lateinit var topTourBuyinLabel: View
  private lateinit var topTourLabel: View

  private lateinit var twistLogo: ImageView
  private lateinit var bannerText: View

  override val tabTitle = "TWIST"

  /**
   * Assigned in onAttach. Any earlier access throws, because the property is lateinit.
   */
  internal lateinit var lobby: ChipFilterCache
  var hasPendingWait = false

  private val lobbyListener: ChipListener = OwnerDataCallback(this)
  /**
   * onPause passes this same instance to removeLoopAction, so it is created once per fragment.
   */
  internal val spinUpdater: () -> Unit = SpinTabSpinUpdaterAction(this)
  private val updateStarter: () -> Unit = SpinTabUpdateStarterAction(this)
  /**
   * Kept in a field so that the remove call in onPause gets the exact object that onResume posted.
   */
  private val updateStarterRunnable = Runnable(updateStarter)
  private val selectedTileReceiver = SelectedTileReceiver(this)
  private val ticketWaitReceiver = LoginReceiver(this)

  //endregion

  override fun runOnReady(onFilterClosedCallback: Runnable) {
  }

  /**
   * If chips for this filter state are still loading, the locker view is shown. It animates only
   * when this tab is selected and the content is on screen, and chips are requested only for the
   * selected tab. Otherwise a cached list is applied; with no list, a selected tab falls back to
   * the locker.
   */
  override fun setFilterVisible(isFilterVisible: Boolean) {
    if (lobby.isChipsLoading(isFilterVisible)) {
      if (selected) {
        if (contentContainer.visibility == View.VISIBLE) {
          dataLocker.animateToSecondary()
        } else {
          dataLocker.showSecondary()
        }
      } else {
        dataLocker.showSecondary()
      }
      if (selected) {
        lobby.requestChips(isFilterVisible)
      }
    } else {
      val twister = lobby.getChips(isFilterVisible)
      if (twister != null) {
        applyTourState(twister)
      } else if (selected) {
        dataLocker.animateToSecondary()
        hideNoResultView()
      }
    }
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)

    lobby = engine.session.mailbox

    // A missing flag reads as false. A set flag is removed, so a later attach does not see it
    // again.
    hasPendingWait = engine.session.attributes[Companion.waitChangeKey] as Boolean? ?: false
    if (hasPendingWait) {
      engine.session.attributes.remove(Companion.waitChangeKey)
    }
  }

  override fun createContentView(inflater: LayoutInflater, root: ViewGroup?): View {
    val view=inflater.inflate(R.layout.frag_lobby_spins, root, false)

    contentContainer = ViewUtils3.find(view, R.id.spin_main_container) as ConstraintLayout

    registrationButton = ViewUtils3.find(view, R.id.spin_registration_btn) as Button

    registrationClosedText = ViewUtils3.find(view, R.id.spin_registration_closed_text) as TextView

    watchButton = ViewUtils3.find(view, R.id.spin_top_tour_watch_btn) as Button

    tilesContainer = ViewUtils3.find(view, R.id.spin_tiles_container) as SpinTilesGridLayout

    divider = ViewUtils3.find(view, R.id.spin_divider)

    topTourFire = ViewUtils3.find(view, R.id.spin_top_tour_fire) as ImageView

    topTourPrize = ViewUtils3.find(view, R.id.spin_top_tour_prize) as TextView

    topTourPrizeTicket = ViewUtils3.find(view, R.id.spin_top_tour_prize_ticket)

    topTourPrizeLabel = ViewUtils3.find(view, R.id.spin_top_tour_prize_label)

    topTourBuyin = ViewUtils3.find(view, R.id.spin_top_tour_buyin) as TextView

    topTourBuyinLabel = ViewUtils3.find(view, R.id.spin_top_tour_buyin_label)

    topTourLabel = ViewUtils3.find(view, R.id.spin_top_tour_label)

    twistLogo = ViewUtils3.find(view, R.id.spin_banner_twist_logo) as ImageView

    bannerText = ViewUtils3.find(view, R.id.spin_banner_text)

    ViewUtils3.onClick(ViewUtils3.find(view, R.id.spin_help), SpinTabHelpAction(this))

    ViewUtils3.setOnViewClick(registrationButton, SpinTabRegisterClickAction(this))

    ViewUtils3.setOnViewClick(watchButton, SpinTabWatchClickAction(this))

    tilesContainer.setSelectionListener(OwnerCallback(this))

    // As used here, the secondary view covers the content while no chip list is available, and
    // applyTourState switches back to the primary one.
    dataLocker = CrossFader(contentContainer, ViewUtils3.find(view, R.id.lobby_tour_locker))

    // A list cached for the current lobby switch is shown at once. Otherwise the locker stays up
    // until setFilterVisible or onChipsReceived supplies one.
    val twister = lobby.getChips(LobbyBaseFragment.isLobbySwitchOn())
    if (twister != null) {
      applyTourState(twister)
    } else {
      dataLocker.showSecondary()
    }

    return view
  }

  internal fun onHelpClick() {
    ScreenEngine.openPath(engine, "help?article=tournamentsSpin")
  }

  internal fun onRegistrationClick(view: View) {
    // Disabled so a second tap cannot open another dialog while the first is pending.
    view.isClickable = false
    // A ticket icon on the button means the entry is paid with a ticket
    val hasTicket = (view as Button).compoundDrawables.any { it != null && it.isVisible }
    // The dialog text is the description followed by either the ticket label or the selected
    // tile's buy-in.
    val info = StringBuilder()
        .append(getString(R.string.spin_dialog_registration_description))
        .append(if (hasTicket) getString(R.string.spin_dialog_ticket) else tilesContainer.selectedBuyin)
        .toString()
    openDialog(info, tilesContainer.selectedScheduleId)
  }

  private fun openDialog(info: String, scheduleId: Long) {
    // The arguments map the left and right buttons to CLOSE and CONFIRM and carry the selected
    // schedule id with the registration flag set.
    val fragment = RegisterInSpinDialogFragment().apply {
      arguments = Bundle().apply {
        putInt(RegisterInSpinDialogFragment.keyHeader, R.string.spin_dialog_header_registration)
        putString(RegisterInSpinDialogFragment.keyInfo, info)
        putInt(RegisterInSpinDialogFragment.keyLeftButton, R.string.spin_dialog_btn_cancel)
        putInt(RegisterInSpinDialogFragment.keyRightButton, R.string.spin_dialog_btn_confirm)
        putInt(RegisterInSpinDialogFragment.keyLeftAction, RegisterInSpinDialogFragment.DialogAction.CLOSE.index)
        putInt(RegisterInSpinDialogFragment.keyRightAction, RegisterInSpinDialogFragment.DialogAction.CONFIRM.index)
        putLong(RegisterInSpinDialogFragment.keyScheduleId, scheduleId)
        putBoolean(RegisterInSpinDialogFragment.keyRegistration, true)
      }
      // The button was disabled on click; enable it again when the dialog reports back
      onDetachActions.add(SpinTabOpenDialogAction(this@SpinTabFragment))
    }
    // Throws if the fragment has no parent.
    parentFragment!!.childFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center)
        .add(R.id.lobby_root, fragment, dialogTag)
        .commit()
  }

  internal fun onWatchClick(view: View) {
    // The tag holds the featured tour's schedule id, set in applyTourState. With no tag the click
    // does nothing.
    view.tag?.let {
      val scheduleId = it as Long
      engine.session.session.tours.joinTourWithCallback(TableId(scheduleId, -1L, false, false), SpinTabWatchResultAction(this))
    }
  }

  internal fun onWatchTourResponse(tour: Tournament2?, error: Exception?) {
    // A tour whose spin is running has started; a failed request brings no tour.
    if (error == null && tour != null && tour.spin?.hasRunningInfo() == true) {
      val tableId = (tour.spin ?: throw IllegalStateException()).watcherTableId
      val tables = engine.session.session.tables
      // A positive watcher table id marks the tour active and joins that table. Otherwise, if a
      // table for this tour is already open, the screen switches to it.
      if (tableId > 0L) {
        tour.setActive(true)
        tables.joinTour(TableId(tour.id.primaryId, tableId, false, false), ErrorCallback(tour))
      } else if (tables.containsTourId(tour.id.primaryId)) {
        val table = tables.getTableByTourId(tour.id.primaryId)
        engine.switchScreen(ScreenInfo(5, table.id))
      }
    }
  }

  @JvmName("showTicketIcon")
  internal fun showTicketIcon(hasTicket: Boolean) {
    if (hasTicket) {
      val ticket = ViewUtils2.getDrawableWithBounds(context, R.drawable.ticket)
      ViewUtils3.setCompoundDrawable(registrationButton, ticket, 14)
      registrationButton.compoundDrawablePadding = ViewUtils2.dpToPx(4)
    } else {
      ViewUtils3.setCompoundDrawable(registrationButton, null, 14)
    }
  }

  @JvmName("onChipsReceived")
  internal fun onChipsReceived(isFilterVisible: Boolean, twister: TournamentList?) {
    // Lists for a filter state other than the current switch, and null lists, are dropped. The
    // view update is posted with runOnUiThread, and the call throws if the fragment has no
    // activity.
    if (isFilterVisible == LobbyBaseFragment.isLobbySwitchOn() && twister != null) {
      activity!!.runOnUiThread { applyTourState(twister) }
    }
  }

  private fun applyTourState(twister: TournamentList) {
    // Fades the content in if the locker is showing; otherwise shows it at once.
    if (dataLocker.isSecondaryVisible) {
      dataLocker.animateToPrimary()
    } else {
      dataLocker.showPrimary()
    }

    val emptyListText = twister.emptyListText
    // Without a message from the list, the previous no-result message stays.
    if (emptyListText != null) {
      noResultMessage = emptyListText
    }

    val title = twister.title
    // A title means registration is unavailable. The button becomes INVISIBLE, so it keeps its
    // layout space, and the title is shown in its place.
    if (title != null) {
      registrationButton.setVisibility(View.INVISIBLE)
      registrationClosedText.setText(title)
      registrationClosedText.setVisibility(View.VISIBLE)
    } else {
      registrationButton.setVisibility(View.VISIBLE)
      registrationClosedText.setVisibility(View.INVISIBLE)
    }

    val featured = twister.featured
    if (featured != null) {
      ViewUtils2.setVisibility(View.GONE, twistLogo, bannerText)

      ViewUtils2.setVisibility(View.VISIBLE, topTourLabel, topTourFire, topTourPrizeLabel, topTourPrize,
          topTourBuyinLabel, topTourBuyin, watchButton)

      // The prize ticket marker appears only when the featured tour's prize includes a ticket.
      if (featured.hasTicket) {
        topTourPrizeTicket.setVisibility(View.VISIBLE)
      } else {
        topTourPrizeTicket.setVisibility(View.GONE)
      }

      // The symbol flag is the inverse of the lobby switch.
      topTourBuyin.text = ChipFormatter.formatAmountWithSymbol(featured.buyIn, !LobbyBaseFragment.isLobbySwitchOn())

      topTourPrize.text = featured.prize

      watchButton.tag = featured.scheduleId
    } else {
      ViewUtils2.setVisibility(View.VISIBLE, twistLogo, bannerText)

      ViewUtils2.setVisibility(View.GONE, topTourLabel, topTourFire, topTourPrizeLabel, topTourPrize,
          topTourPrizeTicket, topTourBuyinLabel, topTourBuyin, watchButton)
    }

    val tournaments = twister.tournaments
    if (tournaments != null) {
      hideNoResultView()

      // A stored id takes priority and is consumed. For example, if id 42 sits at position 3, tile
      // 3 is selected; if 42 is absent, tile 0 is selected. With no stored id, the current index
      // is kept, and it is read before setTiles replaces the tiles.
      val selectedScheduleId = engine.session.attributes[selectedTileKey] as Long? ?: 0L
      val selectedIndex: Int
      if (selectedScheduleId != 0L) {
        selectedIndex = tournaments.indices.firstOrNull { tournaments[it].scheduleId == selectedScheduleId } ?: 0

        engine.session.attributes.remove(selectedTileKey)
      } else {
        selectedIndex = tilesContainer.selectedIndex
      }

      tilesContainer.setTiles(tournaments)

      tilesContainer.selectTile(selectedIndex, false)
    } else {
      showNoResult()
    }
  }

  public override fun showNoResultView(isFilterVisible: Boolean) {
    // The content is hidden first, and the base no-result view runs only after the parent's next
    // layout pass.
    contentContainer.setVisibility(View.GONE)
    ViewUtils3.afterLayout(contentContainer.parent as View) { super.showNoResultView(isFilterVisible) }
  }

  override fun hideNoResultView() {
    super.hideNoResultView()

    contentContainer.setVisibility(View.VISIBLE)
  }

  override fun onResume() {
    super.onResume()

    lobby.listeners.attach(lobbyListener)

    // The starter runs 500 ms after resume. onPause removes it, so it cannot fire after the tab is
    // paused.
    engine.environment.postDelayed(updateStarterRunnable, 500L)

    // Both receivers listen only while resumed, matching the unregister calls in onPause.
    engine.broadcastManager.registerReceiver(selectedTileReceiver, IntentFilter(selectedTileKey))
    engine.broadcastManager.registerReceiver(ticketWaitReceiver, IntentFilter(waitChangeKey))
  }

  override fun onPause() {
    super.onPause()

    lobby.listeners.detach(lobbyListener)

    engine.environment.remove(updateStarterRunnable)
    engine.taskQueue.removeLoopAction(spinUpdater)

    engine.broadcastManager.unregisterReceiver(selectedTileReceiver)
    engine.broadcastManager.unregisterReceiver(ticketWaitReceiver)

    // Saves the current tile's schedule id so the next applyTourState or SelectedTileReceiver
    // reselects the same tournament.
    engine.session.setAttribute(selectedTileKey, tilesContainer.selectedScheduleId)
  }
}
