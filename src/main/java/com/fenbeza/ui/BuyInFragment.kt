/*
 * Shows the buy-in or rebuy dialog for a joined table, checks the typed amount against computed
 * limits and sends the sit, next-sit or rebuy request. onAttach must run first: it finds the
 * table, decides whether this is a first sit and copies the sit parameters' limits onto the table.
 * onResume then fills minBuyin, maxBuyin and stackLimit and either shows the input or an error
 * with a cashier route. Sending swaps the content for a loading pane; the result callbacks either
 * close the dialog or restore the form, and isViewDestroyed guards them all against a removed
 * view.
 */
package com.fenbeza.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.fenbeza.ui.ChipFormatter.formatAmount
import com.fenbeza.ui.ChipFormatter.formatAmountShort
import com.fenbeza.ui.ChipFormatter.formatAmountShortDefault

import com.fenbeza.platform.R
import com.fenbeza.protocol.data.SitParams
import com.fenbeza.view.ReservedTimeBarView

import proguard.annotation.Keep
import proguard.annotation.KeepName
import android.support.v4.view.ViewCompat

class BuyInFragment : EngineFragment(), DoneListener {
    companion object : BuyInFragmentFactory(0) {
        private val TAG = "mopo-frag.buyin"

        // Accessors for the sit and rebuy tasks, which run outside the fragment.
        @JvmStatic fun getTable(fragment: BuyInFragment): TablePlayer = fragment.table

        @JvmStatic fun getRootView(fragment: BuyInFragment): View = fragment.rootView

        /**
         * Lets outside code skip work once onDestroyView has run.
         */
        @JvmStatic fun isDestroyedFlag(fragment: BuyInFragment): Boolean = fragment.isViewDestroyed

        @JvmStatic fun showContentDelayed(fragment: BuyInFragment) = fragment.showContent()
    }

    private lateinit var sitParams: SitParams
    private lateinit var rootView: View
    private lateinit var contentRoot: View
    private lateinit var loadingRoot: View
    private lateinit var inputLayout: View
    private lateinit var buyinValue: EditText
    private lateinit var onAccountValueText: TextView
    private lateinit var minBuyinText: TextView
    private lateinit var minBuyinValueText: TextView
    private lateinit var minText: TextView
    private lateinit var maxText: TextView
    private lateinit var errorText: TextView
    private lateinit var getMoreButton: View
    private lateinit var cashierButton: View
    lateinit var okButton: TextView
    private lateinit var cancelButton: View
    private lateinit var caption: TextView
    private lateinit var reservedTimeBar: ReservedTimeBarView

    /**
     * Filled by onResume and read by the min and max buttons and by sit(); stackLimit is the
     * balance from the sit parameters.
     */
    private var minBuyin = 0L
    private var maxBuyin = 0L
    private var stackLimit = 0L

    lateinit var table: TablePlayer
    private var isFirstSit = false

    /**
     * Cleared in onCreateView and set in onDestroyView; dismiss and onFailure do nothing while it
     * is true.
     */
    private var isViewDestroyed = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val parent = parentFragment as TableFragment
        val tableId = parent.sidebar.tableKey
        // Throws IllegalStateException if the parent's table key is not among the engine's joined
        // tables. A playingIndex of -1 marks a first sit rather than a rebuy.
        table = engine.getJoinedTable(tableId).orElseThrow { IllegalStateException() }
        isFirstSit = table.playingIndex == -1

        // The arguments must carry a SitParams under "sp", or the !! fails. Its limits are stored
        // on the table so that getMinBuyin and getMaxBuyin can read them back.
        sitParams = arguments!!.getParcelable<SitParams>("sp")!!
        table.turnStart = sitParams.minBuyIn
        table.turnEnd = sitParams.maxBuyIn
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parent = parentFragment as EngineFragment
        // A screen shape of 7 selects the scaled layout, and later makes its scaler view
        // clickable.
        val scaled = parent.screenInfo.shape == 7
        isViewDestroyed = false
        rootView = inflater.inflate(if (scaled) R.layout.dialog_buyin_scaled else R.layout.dialog_buyin, container, false)

        contentRoot = rootView.find(R.id.dialog_buyin_content_root)
        loadingRoot = rootView.find(R.id.dialog_buyin_loading_layout)
        inputLayout = rootView.find(R.id.dialog_buyin_input_layout)
        buyinValue = rootView.find(R.id.dialog_buyin_value)
        onAccountValueText = rootView.find(R.id.dialog_buyin_on_account)
        minBuyinText = rootView.find(R.id.dialog_buyin_min_buyin_text)
        minBuyinValueText = rootView.find(R.id.dialog_buyin_min_buyin_value)
        minText = rootView.find(R.id.dialog_buyin_min_text)
        maxText = rootView.find(R.id.dialog_buyin_max_text)
        errorText = rootView.find(R.id.dialog_buyin_error_message)
        getMoreButton = rootView.find(R.id.dialog_buyin_get_more)
        cashierButton = rootView.find(R.id.dialog_buyin_cashier)
        okButton = rootView.find(R.id.dialog_buyin_ok)
        cancelButton = rootView.find(R.id.dialog_buyin_cancel)
        caption = rootView.find(R.id.dialog_buyin_caption)
        reservedTimeBar = rootView.find(R.id.dialog_reservation_timer)

        cancelButton.onClick { backToTable() }
        cashierButton.onClick { goToCashier(this, true) }
        getMoreButton.onClick { goToCashier(this, false) }
        okButton.onClick { sit() }
        // The min and max shortcuts write whatever onResume last computed, so they depend on
        // onResume having run.
        rootView.findView(R.id.dialog_buyin_min).onClick { buyinValue.setMoneyValue(minBuyin) }
        rootView.findView(R.id.dialog_buyin_max).onClick { buyinValue.setMoneyValue(maxBuyin) }

        if (scaled) {
            val scaler = rootView.findViewById<View>(R.id.dialog_buyin_scaler)
            scaler.isClickable = true
        }

        // A non-zero reserved amount starts the countdown bar; dismiss resets it to 0.
        if (table.reservedAmount != 0L) {
            reservedTimeBar.startCountdown(table.reservedAmount)
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // For a first sit the dialog returns to the table if the player is already playing, or if
        // no seat is reserved at a non-temporary table.
        if (isFirstSit) {
            if (table.isPlaying) {
                backToTable()
            }
            if (table.reservedSeat == -1) {
                if (!table.id.temporary) {
                    backToTable()
                }
            }
        }

        caption.setText(if (isFirstSit) R.string.dialog_buyin_buyin_caption
                            else R.string.dialog_buyin_rebuy_caption)

        val settings = table.gameSettings

        // The balance is shown with the table's currency prefix and bounds every amount below.
        stackLimit = sitParams.balance
        onAccountValueText.text = " ${settings.prefix}${formatAmountShort(stackLimit, true)}"

        getMoreButton.visibility = View.GONE
        cashierButton.visibility = View.GONE
        cancelButton.visibility = View.VISIBLE

        // First sit: the prefill is the smaller of the maximum and the balance. For example, with
        // a minimum of 100, a maximum of 1000 and a balance of 300, the field shows 300; with a
        // balance of 50, which is below 100, the input is hidden and the not-enough-money error is
        // shown.
        if (isFirstSit) {
            minBuyin = getMinBuyin()
            maxBuyin = getMaxBuyin()

            val maxPlayerStack = Math.min(maxBuyin, stackLimit)

            if (maxPlayerStack < minBuyin) {
                errorText.setText(R.string.dialog_buyin_not_enaugh_money)
                errorText.visibility = View.VISIBLE
                hideInput()

                // Mode 0 offers the get-more button and any other mode offers the cashier button;
                // both call goToCashier, with false and true respectively.
                when (settings.mode.toInt()) {
                    0 -> {
                        getMoreButton.visibility = View.VISIBLE
                    }
                    else -> {
                        cashierButton.visibility = View.VISIBLE
                    }
                }

                minBuyinValueText.text = " ${settings.prefix}${formatAmount(minBuyin)}"
                minBuyinValueText.visibility = View.VISIBLE
                minBuyinText.visibility = View.VISIBLE
            } else {
                buyinValue.setText(formatAmount(maxPlayerStack))
                showInput()
                minText.text = settings.prefix + formatAmountShortDefault(minBuyin)
                maxText.text = settings.prefix + formatAmountShortDefault(maxBuyin)
                minBuyinText.visibility = View.GONE
                minBuyinValueText.visibility = View.GONE
            }

            okButton.setText(R.string.dialog_buyin_sit)
        } else {
            okButton.setText(R.string.dialog_buyin_rebuy)
            // A rebuy only makes sense while seated, so the dialog closes if the player is not
            // playing.
            if (!table.isPlaying) {
                dismiss()
            } else {
                val seat = table.getPlayingSeat()

                // Limits are reduced by the current stack. For example, with a minimum of 100, a
                // maximum of 1000, a stack of 40 and a balance of 500: the minimum becomes 60 and
                // the maximum becomes 960, which is capped to 500. A stack above the minimum uses
                // gameSettings.small as the minimum instead.
                if (seat.stack > getMinBuyin()) {
                    minBuyin = table.gameSettings.small
                } else {
                    minBuyin = getMinBuyin() - seat.stack
                }

                maxBuyin = getMaxBuyin() - seat.stack
                // A stack already at or above the maximum leaves nothing to add, so the input is
                // hidden with the max-reached message.
                if (maxBuyin <= 0) {
                    hideInput()
                    errorText.setText(R.string.dialog_buyin_max_reached)
                    errorText.visibility = View.VISIBLE
                } else {
                    // The maximum is raised to the minimum, capped by the balance, then raised
                    // again. If the balance is below the minimum the second raise lifts the
                    // maximum back up, but the branch below then hides the input anyway.
                    if (maxBuyin < minBuyin) maxBuyin = minBuyin
                    if (maxBuyin > stackLimit) maxBuyin = stackLimit
                    if (maxBuyin < minBuyin) maxBuyin = minBuyin

                    if (minBuyin > stackLimit) {
                        hideInput()
                        errorText.setText(R.string.dialog_buyin_not_enaugh_money)
                        errorText.visibility = View.VISIBLE

                        when (settings.mode.toInt()) {
                            0 -> {
                                getMoreButton.visibility = View.VISIBLE
                            }
                            else -> {
                                cashierButton.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // The prefill is the smaller of the maximum and the balance.
                        if (maxBuyin < stackLimit) {
                            buyinValue.setText(formatAmount(maxBuyin))
                        } else {
                            buyinValue.setText(formatAmount(stackLimit))
                        }

                        minText.text = settings.prefix + formatAmountShortDefault(minBuyin)
                        maxText.text = settings.prefix + formatAmountShortDefault(maxBuyin)
                        errorText.visibility = View.GONE
                        showInput()
                    }
                }
            }
        }

        // onPause clears the background, so every resume after a pause posts ClearTableTask again
        // after 300 ms.
        if (rootView.background == null) {
            rootView.postDelayed(ClearTableTask(this), 300)
        }
    }

    override fun onPause() {
        super.onPause()
        ViewCompat.setBackground(rootView, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewDestroyed = true
    }

    /**
     * The ProGuard annotations keep this method and its name through shrinking. It writes the
     * amount with a leading space and no currency prefix.
     */
    @Keep @KeepName @SuppressLint("SetTextI18n") internal fun setOnAccValueText(amount: Long) {
        onAccountValueText.text = " ${formatAmountShort(amount, true)}"
    }

    private fun hideInput() {
        // INVISIBLE rather than GONE keeps the layout's space, and sit() tests exactly this state
        // to refuse a sit.
        inputLayout.visibility = View.INVISIBLE
        okButton.visibility = View.GONE
        cashierButton.visibility = View.GONE
        getMoreButton.visibility = View.GONE
    }

    private fun showInput() {
        inputLayout.visibility = View.VISIBLE
        okButton.visibility = View.VISIBLE
    }

    /**
     * At a temporary table a first sit with a positive config.buyin takes the larger of buyin and
     * startMillis; for example, buyin 200 and startMillis 100 give 200. Other tables read
     * turnStart, which onAttach set from the sit parameters.
     */
    private fun getMinBuyin(): Long {
        return if (table.id.temporary) {
            val config = (table as HoldemTable).tableConfig
            if (isFirstSit && config.buyin > 0) {
                Math.max(config.buyin, config.startMillis)
            } else {
                config.startMillis
            }
        } else {
            table.turnStart
        }
    }

    /**
     * Mirrors getMinBuyin, using endMillis and turnEnd.
     */
    private fun getMaxBuyin(): Long {
        return if (table.id.temporary) {
            val config = (table as HoldemTable).tableConfig
            if (isFirstSit && config.buyin > 0) {
                Math.max(config.buyin, config.endMillis)
            } else {
                config.endMillis
            }
        } else {
            table.turnEnd
        }
    }

    fun backToTable() {
        // A first sit at a temporary table leaves the table instead of dismissing here. Otherwise
        // any reserved seat is released with a TableSeat request whose flag is false, and then the
        // dialog closes.
        if (table.id.temporary && isFirstSit) {
            table.leaveTable()
        } else {
            if (table.reservedSeat != -1) {
                val ts = TableSeat(table.id, table.reservedSeat, false)
                engine.session.requests.send(ts) { }
            }

            dismiss()
        }
    }

    fun dismiss() {
        // Clears the table's reservation before removing the fragment. commitAllowingStateLoss
        // lets the removal happen even after the activity's state has been saved.
        if (!isViewDestroyed) {
            table.reservedSeat = -1
            table.reservedAmount = 0L
            buyinValue.clearFocus()
            fragmentManager!!.beginTransaction()
                    .setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center)
                    .remove(this)
                    .commitAllowingStateLoss()
        }
    }

    fun showContent() {
        ViewSwitcher2.create(rootView, loadingRoot, contentRoot).switchViews()
    }

    private fun sit() {
        // Checks run in order: hidden input gives a dialog that returns to the table; an amount
        // below the minimum gives an error; an amount above the maximum gives an error and resets
        // the field to the maximum.
        when {
            inputLayout.visibility == View.INVISIBLE -> errordialog(context, getString(R.string.dialog_buyin_cant_sit),
                    {_, _ -> backToTable()}, null)
            buyinValue.value < minBuyin -> errordialog(context, getString(R.string.dialog_buyin_not_enabe_money),
                    null, null)
            buyinValue.value > maxBuyin -> {
                errordialog(context, getString(R.string.dialog_buyin_too_many_money, formatAmount(maxBuyin)), null, null)
                buyinValue.setMoneyValue(maxBuyin)
            }
            else -> {
                // Temporary tables always use NextSitTask; other tables use SitActionRunnable for
                // a first sit and RebuyTask otherwise.
                if (table.id.temporary) {
                    sendRequest(NextSitTask(this, buyinValue.value))
                } else {
                    sendRequest(if (isFirstSit) SitActionRunnable(this, buyinValue.value)
                            else RebuyTask(this, buyinValue.value))
                }
            }
        }
    }

    /**
     * Called when a request task reports completion, and takes the same path as cancel.
     */
    override fun onDone() {
        backToTable()
    }

    /**
     * OK stays off while a request runs, and the loading pane shows until the answer comes.
     */
    private fun sendRequest(task: Runnable) {
        okButton.isEnabled = false
        // The task is handed to the switcher as its end action rather than run here.
        ViewSwitcher2.create(rootView, contentRoot, loadingRoot).setEndAction(task).switchViews()
    }

    /**
     * The answer to a rebuy: once it went through the dialog closes. A failure brings the form back
     * and shows the reason as the title.
     */
    fun onRebuyResult(success: Boolean?, reason: String?, error: Exception?) {
        if (onFailure(success, reason, error)) {
            dismiss()
        }
    }

    /**
     * The answer to a buy-in at a temporary table: once it went through the dialog closes and the
     * table stays (onDone would leave it, as a first sit's cancel does).
     */
    fun onNextSitResult(success: Boolean?, reason: String?, error: Exception?) {
        if (onFailure(success, reason, error)) {
            dismiss()
        }
    }

    /**
     * Returns true only when the view is alive, there is no error and success is exactly true; a
     * null success counts as failure. On failure OK is re-enabled, the content pane comes back,
     * and any reason becomes the activity title.
     */
    private fun onFailure(success: Boolean?, reason: String?, error: Exception?): Boolean {
        if (isViewDestroyed) {
            return false
        }
        if (error == null && success == true) {
            return true
        }
        okButton.isEnabled = true
        showContent()
        if (reason != null) {
            engine.activity.setTitle(reason)
        }
        return false
    }
}
