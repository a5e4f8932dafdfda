/*
 * Runs a tour table screen with a slot-style prize flipper pinned to the top, a scalable tour
 * title, and a table background tinted by spin progress. onCreateView sizes the flipper from the
 * table metrics and registers it for break-timer ticks. It then either shows the spin's running
 * info or joins the tour with a callback. Zoom changes recompute the shown and hidden vertical
 * offsets that showResultFragment and slideFlipperDown move the flipper between. updateSmallChat
 * fills the slots and starts them flipping; onTourNotReady and hideBreakViews stop the flipper and
 * reveal the menu button. Leaving goes through a child dialog while the table is playing.
 */
package com.fenbeza.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v4.widget.TextViewCompat
import android.support.v7.widget.LinearLayoutCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenbeza.fragments.table.SpinTableFragmentOnCreateView1
import com.fenbeza.fragments.table.SpinTableFragmentOnCreateView4
import com.fenbeza.fragments.table.SpinTableFragmentOnCreateViewInlinedLetLambda1
import com.fenbeza.platform.R
import com.fenbeza.view.ZoomViewGroup
import com.fenbeza.view.sidebar.TourTableSidebarView
import com.fenbeza.view.table.metrics.TableSize

class SpinTableFragment : TourTableFragment(), ConfirmListener {
    /**
     * translationY of the fully shown flipper; starts as shownOffset and is multiplied by the zoom
     * scale in onTableZoomChanged.
     */
    private var fullOffset: Float = 0.0f
    /**
     * translationY of the hidden flipper: hiddenCenter minus half the flipper height, which puts
     * the flipper's middle at hiddenCenter; for example, hiddenCenter 40 and height 100 give -10.
     */
    private var hiddenOffset: Float = 0.0f
    lateinit var spinTourName: TextView
    private lateinit var tableMenuButton: View
    private lateinit var spinFlipper: SpinFlipper
    // Table end colors: one row per spin count, indexed by the spin number reached
    private val colorStops: Array<IntArray> = arrayOf(
            intArrayOf(-13281234, -4509856),
            intArrayOf(-13281234, -16090665, -4509856),
            intArrayOf(-13281234, -9650915, -16090665, -4509856),
            intArrayOf(-13281234, -9650915, -16090665, -9622173, -4509856),
            intArrayOf(-13281234, -9650915, -13282174, -16090665, -9622173, -4509856))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast is needed because the flipper and title are added to this root directly.
        val root = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        val metrics = TableMetricsFactory.forSize(size)
        root.findView(R.id.tour_name).visibility = View.GONE
        (root.findView(R.id.table_zoom) as ZoomViewGroup).addListener(SpinTableFragmentOnCreateView1(this))
        spinFlipper = SpinFlipper(root.context)
        spinFlipper.metrics = metrics.spinFlipper
        (spinFlipper.findView(R.id.spin_flipper_prize_fund) as TextView)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.spinFlipper.prizeFundTextSize)
        val foreground = spinFlipper.findView(R.id.spin_flipper_foreground) as ImageView
        val itemsContainer = spinFlipper.findView(R.id.spin_flipper_items_container) as LinearLayoutCompat
        // Both views get the same height and margins, so the foreground image covers the same
        // rectangle as the slot row.
        listOf(itemsContainer, foreground).forEach {
            val params = it.marginLayoutParams
            params.height = metrics.spinFlipper.itemHeight
            params.topMargin = metrics.spinFlipper.itemTopMargin
            params.leftMargin = metrics.spinFlipper.itemMargin
            params.rightMargin = metrics.spinFlipper.itemMargin
            params.bottomMargin = metrics.spinFlipper.itemMargin
        }
        foreground.setImage(metrics.spinFlipper.foregroundImage)
        itemsContainer.dividerDrawable = (spinFlipper.context.asResourceHolder().drawable(metrics.spinFlipper.itemsDivider))
        // The flipper starts blank with three slots; it grows to five once the table is attached
        // below.
        spinFlipper.showValue(" ", false)
        spinFlipper.resize(3)
        spinFlipper.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, metrics.spinFlipper.height).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        root.addView(spinFlipper)
        fullOffset = metrics.spinFlipper.shownOffset
        hiddenOffset = (metrics.spinFlipper.hiddenCenter - metrics.spinFlipper.height / 2).toFloat()
        tableMenuButton = root.findView(R.id.table_menu_btn)
        // INVISIBLE keeps the button's layout space; onTourNotReady and hideBreakViews make it
        // visible again.
        tableMenuButton.visibility = View.INVISIBLE
        spinTourName = TextView(root.context).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            TextViewCompat.setTextAppearance(this, R.style.SpinTable_TourTitle)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.radius.textSize.toFloat())
            text = tournament.getName()
            visibility = View.GONE
        }
        root.onLayoutChanged(SpinTableFragmentOnCreateView4(this))
        root.addView(spinTourName)
        // updateSmallChat later writes and reads the seat through this TableJoin reference.
        spinFlipper.table = tourTable as TableJoin
        spinFlipper.resize(5)
        // The flipper is the key passed to getSecondsLeftFor in updateSmallChat.
        tourBreakTimer.addTickListener(spinFlipper)
        // Without a spin nothing is shown. Known running info is shown at once; otherwise the tour
        // is joined and the callback object receives the result.
        tournament.spin?.let {
            val runningInfo = it.getRunningInfo()
            if (runningInfo != null) {
                showRunningInfo(runningInfo)
            } else {
                engine.session.session.tours.joinTourWithCallback(tournament.getId(), SpinTableFragmentOnCreateViewInlinedLetLambda1(this))
            }
        }
        // Brought to front so a dialog placed in table_frags_root by requestLeave draws above the
        // flipper and title added earlier.
        root.findView(R.id.table_frags_root).bringToFront()
        return root
    }

    // Rescales the flipper and the tour title around their horizontal centers
    fun onTableZoomChanged(scale: Float) {
        // Offsets are recomputed from the unscaled metrics, so only the current scale applies.
        val spinMetrics = TableMetricsFactory.forSize(size).spinFlipper
        // For example, shownOffset 120 at scale 0.5 gives a fullOffset of 60.
        fullOffset = spinMetrics.shownOffset * scale
        hiddenOffset = (spinMetrics.hiddenCenter - spinMetrics.height / 2).toFloat() * scale
        // With animate false the duration is 0, so the flipper jumps straight to the new
        // fullOffset.
        showResultFragment(false)
        spinTourName.setScalePivot(spinTourName.viewSize.width / 2.0f)
        spinTourName.applyScalePivot()
        // Centres the scaled title in the band above the flipper: fullOffset 60, height 40 and
        // scale 0.5 give 30 - 10 = 20.
        spinTourName.marginLayoutParams.topMargin = (fullOffset / 2.0f - spinTourName.viewSize.height * scale / 2.0f).toInt()
        spinTourName.applyScaleX(scale)
        spinTourName.applyScaleY(scale)
        spinFlipper.setScalePivot(spinFlipper.viewSize.width / 2.0f)
        spinFlipper.applyScalePivot()
        spinFlipper.applyScaleX(scale)
        spinFlipper.applyScaleY(scale)
    }

    fun refreshRunningInfo() {
        // Does nothing when the spin or its running info is null.
        tournament.spin?.getRunningInfo()?.let { showRunningInfo(it) }
    }

    private fun showRunningInfo(runningInfo: RunningInfo) {
        val endSpinReached = tournament.getKind().toInt() == 1

        runningInfo.prizeFunds.forEach {
            (if (it == "@ticket") SpinFlipper.ticketSymbol() else it).run {
                if (!spinFlipper.variants.contains(this)) {
                    spinFlipper.variants.add(this)
                    if (this.length > spinFlipper.slotCount) {
                        spinFlipper.resize(this.length)
                    }
                }
            }
        }
        spinFlipper.showValue(runningInfo.actualPrizeFund, endSpinReached)
    }

    /**
     * Returns the fixed fallback color when running info is missing, when there are fewer than 2
     * tickets, or when spinNumber lies outside 1..spinTickets.
     */
    private fun getTableEndColor(): Int {
        val timer: SpinInfo? = tournament.spin
        val runningInfo = timer?.getRunningInfo()
        if (runningInfo == null)
            return -9803158
        val spinTickets = runningInfo.spinTickets
        val spinNumber = runningInfo.spinNumber
        if (spinTickets < 2 || spinNumber > spinTickets || spinNumber <= 0)
            return -9803158
        return when {
            // The last row has 6 stops, so spinNumber 7 gets a separate fixed color. With 8
            // tickets at spin 3, the result is the last row's third stop. With 3 tickets at spin
            // 2, it is the second stop of the 3-entry row.
            spinNumber > colorStops[colorStops.size - 1].size -> -531444
            spinTickets > colorStops[colorStops.size - 1].size -> colorStops[colorStops.size - 1][spinNumber - 1]
            else -> {
                colorStops.firstOrNull { it.size == spinTickets }?.let {
                    return it[spinNumber - 1]
                }
                -9803158
            }
        }
    }

    override fun createBackground(size: TableSize): Drawable {
        // A finished table always uses the fallback color, whatever the spin progress.
        return TableBackgroundHelper.getTableBackground(context, TableMetricsFactory.forSize(size).tableImages, tourTable.isFinished().let { if (it) -9803158 else getTableEndColor() })
    }

    override fun onTourNotReady() {
        showResultFragment(false)
        // A flipper with no slots is left untouched. One that is still flipping is only stopped.
        // Otherwise it settles on the finish symbols and is deactivated.
        if (spinFlipper.slotCount != 0) {
            if (spinFlipper.isFlipping()) {
                spinFlipper.stopFlipping()
            } else {
                spinFlipper.stopAt(spinFlipper.finishValueSymbols, ShowFinishValueConsumer(spinFlipper))
                spinFlipper.setActive(false)
            }
        }
        tableMenuButton.visibility = View.VISIBLE
    }

    override fun updateSmallChat() {
        // The slide runs directly once the root is laid out; before that it is deferred through
        // runWhenLaidOut.
        if (!ViewCompat.isLaidOut(rootView))
            ViewUtils2.runWhenLaidOut(rootView, Runnable { slideFlipperDown() })
        else
            slideFlipperDown()
        (this.tourTable as TableJoin).seat = (tourBreakTimer.getSecondsLeftFor(spinFlipper) - 1)
        // Every slot gets all symbols; slots up to the table's seat stop on the finish value, the rest keep flipping
        for (idx in 0 until spinFlipper.container.childCount) {
            // New symbol views are built for each slot, because an Android view can have only one
            // parent.
            val finishValueLabels = SpinFlipper.symbols().map { sym -> spinFlipper.createSymbolView(sym) }
            for (v in finishValueLabels) spinFlipper.item(idx).addView(v)
        }
        // The newly added views are measured and the slots reset before any flipping starts.
        spinFlipper.measureItems()
        spinFlipper.resetItems()
        for (idx in 0 until spinFlipper.container.childCount) {
            val finish = spinFlipper.table
            // The seat was just set to seconds left minus one. With seat 2, slots 0..2 stop on
            // finish symbols and slots 3 and 4 flip freely.
            if (finish == null || idx > finish.seat) {
                spinFlipper.item(idx).startFlipping()
            } else {
                // Aligns the slots to the end of finishValueSymbols: with 7 symbols and 5 slots,
                // slot 0 takes symbol 2 and slot 4 takes symbol 6.
                val symbolIndex = spinFlipper.finishValueSymbols.size - spinFlipper.container.childCount + idx
                spinFlipper.item(idx).startFlippingTo { spinFlipper.finishValueSymbols[symbolIndex] }
            }
        }
    }

    override fun shouldShowBreakViews(): Boolean {
        // Always false for this table.
        return false
    }

    override fun hideBreakViews() {
        // Skipped entirely while the fragment is not visible.
        if (isVisible) {
            if (spinFlipper.isFlipping())
                spinFlipper.stopFlipping()

            showResultFragment(true)
            tableMenuButton.visibility = View.VISIBLE

            // Cross-fades over 2000 ms from the current background to one tinted with the end
            // color.
            val tableBackgrounds = arrayOf(tableView.background,
                    TableBackgroundHelper.getTableBackground(tableView.context,
                            TableMetricsFactory.forSize(size).tableImages, getTableEndColor()))
            val transitionBackgrounds = TransitionDrawable(tableBackgrounds)
            ViewCompat.setBackground(tableView, transitionBackgrounds)
            transitionBackgrounds.startTransition(2000)
        }
    }

    private fun showResultFragment(animate: Boolean) {
        // Runs from hiddenOffset to fullOffset, taking 400 ms when animated and otherwise placing
        // the flipper at once.
        val animator = PropertyAnimator.ofFloat(spinFlipper, "translationY", floatArrayOf(hiddenOffset, fullOffset))
                .setDuration(if (animate) 400L else 0L)
        animator.setInterpolator(FlipInterpolator())
        animator.start()
    }

    private fun slideFlipperDown() {
        // A zero-length animation that places the flipper at hiddenOffset immediately.
        PropertyAnimator.ofFloat(spinFlipper, "translationY", floatArrayOf(0.0f, hiddenOffset))
                .setDuration(0L)
                .start()
    }

    override fun onResume() {
        super.onResume()
        // A screen variant of 0 means there is no sidebar to scroll.
        if (screenInfo.variant != 0) {
            // The scroll setter is applied only when the sidebar item is a TourTableSidebarView.
            engine.activity.sidebarPresenter.itemViewOptional(screenInfo.variant)
                    .ofType(TourTableSidebarView::class.java)
                    .ifPresent(TourSidebarScrollSetter.INSTANCE)
        }
    }

    override fun onDone() {
        // An open table dialog handles onDone; requestLeave runs only when no dialog is found.
        childFragmentManager.findFragmentByTag("table.dialog")?.run { (this as DoneListener).onDone() }
                ?: requestLeave()
    }

    fun requestLeave() {
        // While playing, the leave dialog replaces whatever is in table_frags_root under the
        // "table.dialog" tag that onDone looks for. Otherwise the table is left at once.
        if (table.isPlaying()) {
            val m = isCompact
            LeaveSpinDialogFragment().apply {
                arguments = Bundle().apply {
                    // Size -1 is stored together with the fragment's compact flag.
                    ScreenBundles.putSize(this, -1, m)
                }
            }.run {
                this@SpinTableFragment.childFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center)
                        .replace(R.id.table_frags_root, this, "table.dialog")
                        .commit()
            }
        } else {
            table.leaveTable()
        }
    }
}
