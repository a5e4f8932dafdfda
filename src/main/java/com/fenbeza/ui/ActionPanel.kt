/*
 * Drives a poker table's action panel. It builds slot groups of buttons from the root layout,
 * picks a group for each numeric code passed to showActions, and fills that group's labels from
 * the table state. Groups are swapped through ActionPanelTransition objects that are queued in
 * transitions and played from the head. Buttons carry Long tags, and onClick maps each tag to a
 * message queued on the game host's event bus, then usually resets the panel with showActions(-1).
 * The raise bar is created lazily and reports back through onOpen and onClose.
 */
package com.fenbeza.ui

import android.os.Build
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.fenbeza.model.ScreenInfo
import com.fenbeza.platform.R
import com.fenbeza.view.table.raise.RaiseBar
import com.fenbeza.views.ScaleToFitLayout

/**
 * gridMode selects grid text sizes, the small-chat handling and raise bar sizing. root must
 * contain every view id that init looks up with ViewUtils3.find, or construction fails.
 */
public class ActionPanel(public val turnsHandler: TurnManager, @JvmField public val gridMode: Boolean, @JvmField public val root: ViewGroup) : View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener, OpenCloseListener {

    companion object {
        private const val TAG: String = "mopo-action.panel"
    }

    /**
     * Every button text in showActions comes from this holder, which is loaded for root's context.
     */
    private var labels: TableLabels
    public val table: TablePlayer
    /**
     * First in-turn slot, used as a CheckBox. showActions swaps it with the fast-forward button in
     * inturnGroup.views[0].
     */
    private val inturnButton: Button
    /**
     * Tagged 5 and shown in place of inturnButton when isSelfTurn is true. A click submits the
     * turn with false, and a long click submits it with true.
     */
    private val inturnFastForwardButton: Button
    private val inturnGroup: TextSlotGroup
    private val turnGroup: TextSlotGroup
    /**
     * Codes 2, 3 and 4 all share this single button. groupId records which of those codes it was
     * last shown for, so onClick tag 4 knows what to send.
     */
    private val waitGroup: ActionButtonGroup
    private val queueGroup: TextSlotGroup
    /**
     * Has id -1 and no views. It is visible from the start and is the fallback group for any code
     * that getGroup does not map.
     */
    private val emptyGroup: TextSlotGroup

    /**
     * Taken from the layout when present, otherwise inflated on the first getGroup(6).
     */
    private var addonGroup: TextSlotGroup? = null
    /**
     * Inflated and attached only on the first getGroup(7).
     */
    private var nextGroup: TextSlotGroup? = null

    /**
     * Null when the layout has no ap_raise_bar. getRaiseBar then builds one on demand.
     */
    private var raiseBar: RaiseBar? = null

    /**
     * Starts as emptyGroup. showActions takes its id as the current action when no transition is
     * queued, and onClick tag 4 falls back to its id.
     */
    @JvmField
    public var currentGroup: TextSlotGroup
    @JvmField
    public val transitions: MutableList<ActionPanelTransition> = ArrayList()
    /**
     * True until the first showActions call, which therefore applies its group without animation.
     */
    private var idle: Boolean = true
    /**
     * Set while selectCheckBox changes checked states, so the resulting onCheckedChanged callbacks
     * are ignored instead of re-selecting turns.
     */
    private var updatingCheckBoxes: Boolean = false

    @JvmField
    public val smallChat: View

    /**
     * While true, updateSmallChat does nothing.
     */
    public var suppressed: Boolean = false
    @JvmField
    public var lastShownTime: Long = 0
    @JvmField
    public val hideSmallChatRunnable: Runnable = TurnsPanelRunnable(this)

    /**
     * Groups must be built before subscribeOnButtonsClicks, which reads the views of turnGroup,
     * waitGroup and queueGroup. currentGroup must also be assigned before init ends.
     */
    init {
        labels = TableLabelsFactory.get(root.getContext())
        table = turnsHandler.table

        // Below Jelly Bean, the panel background is set through ViewCompat with a drawable
        // resolved by ThemeResolver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ViewCompat.setBackground(root.findViewById(R.id.table_action_panel), ThemeResolver.asResourceHolder(root.getContext()).getDrawable(R.drawable.red_panel_23))
        }

        labels = TableLabelsFactory.get(root.getContext())

        val inturnLayout = ViewUtils3.find(root, R.id.action_panel_inturns) as LinearLayout
        val inturnView0 = ViewUtils3.find(root, R.id.action_panel_inturn_1) as Button
        inturnButton = inturnView0

        val inturnView0_ff = ViewUtils3.find(root, R.id.action_panel_inturn_ff) as Button
        inturnFastForwardButton = inturnView0_ff
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension from getButtonTextSize is applied
        // as raw pixels.
        inturnView0_ff.setTextSize(0, getButtonTextSize())
        // The Long tag is what onClick switches on. 5 routes to submitTurn(false).
        inturnView0_ff.setTag(5.toLong())

        val inturnView1 = ViewUtils3.find(root, R.id.action_panel_inturn_2) as Button
        val inturnView2 = ViewUtils3.find(root, R.id.action_panel_inturn_3) as Button
        // Index 0 of this array is later replaced in place by showActions, depending on
        // isSelfTurn.
        val inturnViews = arrayOf(inturnView0, inturnView1, inturnView2)
        for (i in inturnViews.indices) {
            inturnViews[i].setTextSize(0, getButtonTextSize())
        }
        inturnLayout.setVisibility(View.GONE)
        // The id 0 given here is what showActions compares with incoming codes. The group starts
        // hidden, like every slot group except emptyGroup.
        inturnGroup = TextSlotGroup(inturnLayout, 0, !gridMode, arrayOf<TextView>(*inturnViews), "inturns")

        val turnLayout = ViewUtils3.find(root, R.id.action_panel_actions) as LinearLayout
        val turnView0 = ViewUtils3.find(root, R.id.action_panel_action_1)
        // Tags 1 to 3 select the first three onClick branches, one per action slot.
        turnView0.setTag(1.toLong())
        val turnView1 = ViewUtils3.find(root, R.id.action_panel_action_2)
        turnView1.setTag(2.toLong())
        val turnView2 = ViewUtils3.find(root, R.id.action_panel_action_3)
        turnView2.setTag(3.toLong())
        val turnViews = arrayOf(turnView0 as TextView, turnView1 as TextView, turnView2 as TextView)
        for (i in turnViews.indices) {
            turnViews[i].setTextSize(0, getButtonTextSize())
        }
        turnLayout.setVisibility(View.GONE)
        turnGroup = TextSlotGroup(turnLayout, 1, !gridMode, turnViews, "turns")

        // Tag 4 sends onClick to the wait branch, which then reads groupId to tell codes 2, 3 and
        // 4 apart.
        val waitButton = ViewUtils3.find(root, R.id.action_panel_wait_action) as Button
        waitButton.setTag(4.toLong())
        waitButton.setTextSize(0, getButtonTextSize())
        waitButton.setVisibility(View.GONE)
        waitGroup = ActionButtonGroup(waitButton, arrayOf<TextView>(waitButton), "waitB")

        val queueLayout = ViewUtils3.find(root, R.id.action_panel_queue) as LinearLayout
        val queueViews = arrayOf<TextView>(
                ViewUtils3.find(root, R.id.action_panel_queue_text) as TextView,
                ViewUtils3.find(root, R.id.action_panel_queue_action) as TextView
        )
        for (i in queueViews.indices) {
            queueViews[i].setTextSize(0, getButtonTextSize())
        }
        // Only the second queue view is clickable. Tag 8 leaves the queue, and the first view
        // holds text only.
        queueViews[1].setTag(8.toLong())
        queueLayout.setVisibility(View.GONE)
        // Id 9 is one of the two codes that getGroup maps to this group, the other being 8.
        queueGroup = TextSlotGroup(queueLayout, 9, false, queueViews, "queue")

        val warningViews = arrayOf<TextView>()
        val warningGroupRoot = ViewUtils3.find(root, R.id.action_panel_empty)
        // Shown at start to match currentGroup being emptyGroup.
        warningGroupRoot.setVisibility(View.VISIBLE)
        emptyGroup = TextSlotGroup(warningGroupRoot, -1, true, warningViews, "empty")

        // Has to run after every group above exists. The in-turn checkboxes below use
        // checked-change listeners instead of clicks.
        subscribeOnButtonsClicks()

        (inturnButton as CheckBox).setOnCheckedChangeListener(this)
        (inturnGroup.views[1] as CheckBox).setOnCheckedChangeListener(this)
        (inturnGroup.views[2] as CheckBox).setOnCheckedChangeListener(this)

        // The raise bar may be missing from the layout, in which case this stays null until
        // getRaiseBar creates one.
        raiseBar = root.findViewById(R.id.ap_raise_bar) as RaiseBar?
        raiseBar?.setVisibility(View.GONE)

        // The add-on group is optional in the layout. When it is present it is wrapped now and
        // hidden, so getGroup(6) will not inflate another.
        val addonGroup = root.findViewById<View>(R.id.action_panel_addon_group)
        if (addonGroup != null) {
            this.addonGroup = createAddonGroup(addonGroup)
            addonGroup.setVisibility(View.GONE)
        }

        currentGroup = emptyGroup

        // The small chat view is looked up last, after currentGroup is set.
        smallChat = ViewUtils3.find(root, R.id.table_small_chat)
    }

    /**
     * Looks up the dimension by resource id in ThemeResolver's dimension map. Grid mode uses its
     * own size resource.
     */
    private fun getButtonTextSize(): Float {
        return ThemeResolver.asDimensions(root.getContext().getResources())[if (gridMode) R.dimen.table_grid_button_text_size else R.dimen.table_button_text_size].toFloat()
    }

    /**
     * Shows the chat only when more than 1000 ms have passed since lastShownTime, no transition is
     * queued, and the current group has hideAnimated set. For example, if lastShownTime was 400 ms
     * ago, or a transition is pending, the hide runnable is posted for 1000 ms later instead.
     */
    public fun updateSmallChat() {
        if (!suppressed) {
            if (System.currentTimeMillis() - lastShownTime > 1000 && transitions.isEmpty()) {
                if (currentGroup.hideAnimated) {
                    smallChat.setVisibility(View.VISIBLE)
                }
            } else {
                root.postDelayed(hideSmallChatRunnable, 1000)
            }
        }
    }

    /**
     * Builds the label array for code atn and queues a transition from the current group to the
     * group for atn. Code 0 selects in-turn choices, 1 and 5 the turn slots, 6 add-on, 7 next, 2
     * to 4 the wait button, 8 and 9 the queue, and anything else the empty group.
     */
    public fun showActions(atn: Long) {
        // Chaining from the queue's tail lets rapid calls build on the state that will be reached,
        // not the one on screen.
        val currentAction = if (transitions.isEmpty()) currentGroup.id else transitions.last().enteringGroup.id

        // Repeats are dropped only for -1, 2 and 7 when that id is already current or pending.
        // Other codes, such as 1, rebuild their labels even when repeated.
        if ((currentAction == -1L && atn == -1L) || (currentAction == 2L && atn == 2L) || (currentAction == 7L && atn == 7L)) {
            return
        }
        ArrayUtils.logTransition(TurnManager::class.java, atn.toInt())
        val subj = atn
        // For code 0, slot 0 shows either the fast-forward button or the in-turn checkbox, and the
        // turn index stored in turnsHandler is re-selected.
        if (subj == 0L) {
            val selfTurn = isSelfTurn()
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                inturnButton.clearAnimation()
                inturnFastForwardButton.clearAnimation()
            }
            inturnButton.setVisibility(if (selfTurn) View.GONE else View.VISIBLE)
            inturnFastForwardButton.setVisibility(if (selfTurn) View.VISIBLE else View.GONE)
            // Replacing slot 0 makes selectCheckBox, createTransition and showTexts act on
            // whichever button is visible.
            inturnGroup.views[0] = if (selfTurn) inturnFastForwardButton else inturnButton
            selectCheckBox(turnsHandler.turns.getSelectedIndex())
        }
        // One label per slot. The array's length also limits which entering slots createTransition
        // animates.
        val desc: Array<CharSequence> =
            if (subj == 0L) {
                val inturns = turnsHandler.getTurns()
                // turns 0 and 1 must be non-null. A third label is added only when turns[2]
                // exists, giving two or three slots.
                val first: CharSequence = if (isSelfTurn()) labels.waitBbLabel else inturns[0]!!.name
                val secondItem = inturns[1]!!.name
                if (inturns[2] == null) {
                    arrayOf<CharSequence>(first, secondItem)
                } else {
                    arrayOf<CharSequence>(first, secondItem, inturns[2]!!.name)
                }
            } else if (subj == 1L) {
                // Code 1 requires pendingTurn to be set. payload[0] chooses the second label, and
                // a payload longer than 1 adds a third button.
                val turn = turnsHandler.pendingTurn!!
                val threeActions = turn.payload.size > 1
                // When the stage equals 5, the first button reads as the muck label instead of the
                // fold label.
                val queueButtonLabel = if (table.getStage().toInt() == 5) labels.muckCardsLabel else labels.foldLabel
                val qp = table.getPlayingSeat()
                val checkOrCallLabel: CharSequence = when (turn.payload[0].toInt()) {
                    1 -> labels.smallBlindLabel + " " + table.getGameSettings().prefix + ChipFormatter.formatAmountShortDefault(table.getGameSettings().small)
                    2 -> labels.bigBlindLabel + " " + table.getGameSettings().prefix + ChipFormatter.formatAmountShortDefault(table.getGameSettings().big)
                    4 -> labels.checkLabel
                    // The call amount is capped at the stack. For example, current bet 200,
                    // contributed 50 and stack 100 give min(150, 100) = 100.
                    5 -> labels.callLabel + " " + table.getGameSettings().prefix + ChipFormatter.formatAmountShortDefault(Math.min(table.getCurrentBet() - qp.contributed, qp.stack))
                    8 -> labels.showCardsLabel
                    else -> ""
                }
                if (!threeActions) {
                    arrayOf<CharSequence>(queueButtonLabel, checkOrCallLabel)
                } else {
                    val betOrRaise = turn.payload[1].toInt()
                    val thirdButtonLabel: CharSequence = if (betOrRaise == 6 || betOrRaise == 7) {
                        val gameSettings = table.getGameSettings()

                        // An amount is computed only under limit 0, otherwise it is 0 and no
                        // amount is shown. At stages 3 and 4 the big blind doubles. For example,
                        // big 20 at stage 3 gives 40, and with current bet 60 and contributed 20
                        // the result is 40 + 60 - 20 = 80, capped at the stack.
                        val raiseSizeOut: Long = if (gameSettings.limit.toInt() == 0) {
                            val seat = table.getPlayingSeat()
                            val big = table.getGameSettings().big
                            val fwAdjustedBet: Long = if (table.getStage().toInt() == 3 || table.getStage().toInt() == 4) big * 2 else big
                            Math.min(fwAdjustedBet + table.getCurrentBet() - seat.contributed, seat.stack)
                        } else {
                            0
                        }

                        // When turn.minAmount equals maxAmount under a non-zero limit, the label uses the
                        // raise suffix and shows no amount.
                        if (turn.minAmount == turn.maxAmount && gameSettings.limit.toInt() != 0) {
                            labels.raiseLabel + " " + labels.allInLabel
                        } else {
                            // payload[1] equal to 6 gives the bet label, and 7 gives the raise
                            // label.
                            if (betOrRaise == 6) labels.betLabel + (if (raiseSizeOut == 0L) "" else " " + table.getGameSettings().prefix + ChipFormatter.formatAmountShortDefault(raiseSizeOut))
                            else labels.raiseLabel + (if (raiseSizeOut == 0L) "" else " " + table.getGameSettings().prefix + ChipFormatter.formatAmountShortDefault(raiseSizeOut))
                        }
                    } else {
                        // Any payload[1] other than 6 or 7 shows only the all-in label.
                        labels.allInLabel
                    }

                    arrayOf<CharSequence>(queueButtonLabel, checkOrCallLabel, thirdButtonLabel)
                }
            } else if (subj == 5L) {
                // The cast throws ClassCastException if the table is not a PlayerSession. Three
                // buttons are shown unless rebuyLimit is exactly 1, in which case the double-rebuy
                // button is left out.
                val session = turnsHandler.table as PlayerSession
                val tourInfo = session.getTourInfo()
                val addonData = tourInfo.rebuyAddonData
                val font = FontUtils.getDefaultTypefaceName()
                val resources = root.getResources()
                val bFinishTourney = SidebarTextSpans.createTwoColorText("FINISH\nTOURNEY", resources, font, R.color.white)
                val bRebuy = SidebarTextSpans.createTwoColorText("REBUY\n" + addonData.rebuyText, resources, font, R.color.rebuy_blue)
                if (tourInfo.rebuyLimit != 1) {
                    val bDoubleRebuy = SidebarTextSpans.createTwoColorText("DBL REBUY\n" + addonData.doubleRebuyText, resources, font, R.color.rebuy_blue)
                    arrayOf<CharSequence>(bFinishTourney, bRebuy, bDoubleRebuy)
                } else {
                    arrayOf<CharSequence>(bFinishTourney, bRebuy)
                }
            } else if (subj == 6L) {
                // Code 6 also assumes a PlayerSession and shows the add-on text next to the add-on
                // button label.
                val addonText = (turnsHandler.table as PlayerSession).getTourInfo().rebuyAddonData.addonText
                arrayOf<CharSequence>(addonText, labels.panelAddonLabel)
            } else when (subj) {
                // Codes 2, 3, 4 and 7 use label arrays prepared in TableLabels.
                2L -> labels.iAmBackItems
                3L -> labels.dontWaitBbItems
                4L -> labels.iAmReadyItems
                7L -> labels.nextItems
                // Shows getMaxStack() + 1, then the "of" label, then getMinStack(). For example, 2
                // and 5 give "...3 <of> 5", followed by the in-queue line and the leave button
                // label.
                8L -> {
                    val min = table.getMinStack()
                    val max = table.getMaxStack() + 1

                    arrayOf<CharSequence>(StyledTextBuilder2()
                            .appendText(labels.queuePositionLabel)
                            .appendText(max.toString()).appendText(" ")
                            .appendText(labels.queueOfLabel).appendText(" ").appendText(min.toString())
                            .appendNewline()
                            .appendText(labels.inQueueLabel).getText()
                        , labels.outOfQueueLabel)
                }
                9L -> {
                    val queueCount = table.getMinStack()
                    // The count chooses a plural form. For example, 1 takes the first label, 3
                    // takes the 2-to-4 label, and 0 or 7 take the other label.
                    val playersMany = when (queueCount) {
                        1 -> labels.queuePlayers1Label
                        2, 3, 4 -> labels.queuePlayers234Label
                        else -> labels.queuePlayersOtherLabel
                    }

                    arrayOf<CharSequence>(StyledTextBuilder2()
                            .appendText(labels.toQueueLabel).appendText(queueCount.toString()).appendText(" ").appendText(playersMany).appendNewline()
                            .appendText(labels.inQueueLabel).getText(),
                            labels.toQueueLabel)
                }

                else -> arrayOf()
            }

        // Codes 5, 8 and 9 use normal typefaces, and every other code uses bold ones.
        val bold =
                if (subj != 5L && subj != 9L && subj != 8L)
                    labels.boldTypefaces
                else
                    labels.normalTypefaces

        // getGroup caches lazily created groups, so the repeated calls below return the same
        // instances.
        val leavingGroup = getGroup(currentAction)
        val enteringGroup = getGroup(subj)
        // Recording the code on the shared wait button is what lets onClick tag 4 tell codes 2, 3
        // and 4 apart.
        if (enteringGroup == waitGroup) {
            waitGroup.groupId = subj
        }

        // In grid mode, after the first change, switching to a group without hideAnimated cancels
        // any pending hide and hides the chat at once.
        if (gridMode && !idle && !enteringGroup.hideAnimated) {
            root.removeCallbacks(hideSmallChatRunnable)
            smallChat.setVisibility(View.GONE)
        }

        // When the group does not change, or on the first call, the transition gets an empty
        // AnimatorSet and a false last argument. playNextTransition then applies its labels and
        // visibility immediately.
        if (getGroup(currentAction) === getGroup(subj) || idle) {
            if (gridMode) {
                smallChat.setVisibility(if (enteringGroup.hideAnimated) View.VISIBLE else View.GONE)
            }
            idle = false
            val transition = ActionPanelTransition(leavingGroup, enteringGroup, AnimatorSet(), desc, bold, this, false)
            transitions.add(transition)
            // Playback starts only when this is the only queued transition. Otherwise it waits
            // behind those already queued.
            if (transitions.size == 1) {
                playNextTransition()
            }
        } else {
            // Switching groups plays the leaving and entering animations together for 500 ms.
            val leavingSet = createTransition(false, leavingGroup, desc)
            val enteringSet = createTransition(true, enteringGroup, desc)
            val set = AnimatorSet()
            set.playTogether(leavingSet, enteringSet)
            set.setDuration(500)
            transitions.add(ActionPanelTransition(leavingGroup, enteringGroup, set, desc, bold, this))
            if (transitions.size == 1) {
                playNextTransition()
            }
        }
    }

    /**
     * True only on tables whose id is temporary and whose first turn's name matches the fold
     * label. turns[0] must be non-null.
     */
    private fun isSelfTurn(): Boolean {
        var self: Boolean = false
        val turns = turnsHandler.getTurns()
        if (table.id.temporary) {
            if (StringUtils.isSameText(turns[0]!!.name, labels.foldLabel)) {
                self = true
            }
        }
        return self
    }

    /**
     * Maps a code to its group. Codes 1 and 5 share turnGroup, 2 to 4 share waitGroup, 8 and 9
     * share queueGroup, and unmapped codes fall back to emptyGroup. Groups 6 and 7 are inflated
     * into table_action_panel on first use and then reused.
     */
    private fun getGroup(subj: Long): TextSlotGroup {
        return when (subj) {
            0L -> inturnGroup
            1L, 5L -> turnGroup
            6L -> {
                if (this.addonGroup == null) {
                    val inflater = LayoutInflater.from(root.getContext())
                    val table_action_panel = ViewUtils3.find(root, R.id.table_action_panel) as ViewGroup
                    // Inflating without attaching lets the parent supply layout params. The view
                    // is then added explicitly after its group is wrapped.
                    val addonView = inflater.inflate(R.layout.table_action_panel_addon_group, table_action_panel, false)
                    this.addonGroup = createAddonGroup(addonView)
                    table_action_panel.addView(addonView)
                }
                this.addonGroup!!
            }
            7L -> {
                if (this.nextGroup == null) {
                    val table_action_panel = ViewUtils3.find(root, R.id.table_action_panel) as ViewGroup
                    val nextView = LayoutInflater.from(root.getContext()).inflate(R.layout.table_action_panel_next, table_action_panel, false)
                    val b = ViewUtils3.find(nextView, R.id.action_panel_next) as Button
                    b.setTextSize(0, getButtonTextSize())
                    b.setTag(7.toLong())
                    b.setOnClickListener(this)
                    if (gridMode) {
                        // In grid mode, one stub of the next layout is removed from layout.
                        nextView.findViewById<View>(R.id.action_panel_next_stub1).setVisibility(View.GONE)
                    }

                    this.nextGroup = TextSlotGroup(nextView, 7, true, arrayOf<TextView>(b), "next!")
                    table_action_panel.addView(nextView)
                }
                this.nextGroup!!
            }
            2L, 3L, 4L -> waitGroup
            8L, 9L -> queueGroup
            else -> emptyGroup
        }
    }

    /**
     * Shared by the layout-provided and the inflated add-on views. Only the button is tagged (6)
     * and clickable, and the message view only shows text.
     */
    private fun createAddonGroup(addonView: View): TextSlotGroup {
        val addonLabelView = ViewUtils3.find(addonView, R.id.addon_message) as TextView
        addonLabelView.setTextSize(0, getButtonTextSize())
        val addonButtonView = ViewUtils3.find(addonView, R.id.addon_button) as Button
        addonButtonView.setTextSize(0, getButtonTextSize())
        addonButtonView.setTag(6.toLong())
        addonButtonView.setOnClickListener(this)
        return TextSlotGroup(addonView, 6, true, arrayOf<TextView>(addonLabelView, addonButtonView), "addon")
    }

    /**
     * Builds the bar once. In grid mode it is sized to the screen width minus the sidebar width
     * and the full screen height, for example 1280 - 200 = 1080 wide. In that mode it is wrapped
     * in a ScaleToFitLayout, and otherwise it fills root.
     */
    private fun getRaiseBar(): RaiseBar {
        var raiseBar_ = raiseBar
        if (raiseBar_ == null) {
            raiseBar_ = RaiseBar(root.getContext())
            raiseBar_.setId(R.id.ap_raise_bar)

            val layoutParams = if (gridMode) {
                val sidebarWidth = ThemeResolver.asDimensions(raiseBar_.getContext().getResources())[R.dimen.sidebar_width].toInt()
                val width = turnsHandler.table.getGameHost().screenManager.getScreenWidth()
                val height = turnsHandler.table.getGameHost().screenManager.getScreenHeight()
                ViewGroup.LayoutParams(width - sidebarWidth, height)
            } else {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT)
            }

            raiseBar_.setLayoutParams(layoutParams)
            raiseBar_.setVisibility(View.GONE)
            // Stored before being attached, so later calls return this instance instead of
            // building another.
            raiseBar = raiseBar_
            if (gridMode) {
                val wrapperLayout = ScaleToFitLayout(root.getContext(), null)
                // A clickable wrapper consumes touches that reach it, so they stop there instead
                // of falling through to views beneath.
                wrapperLayout.setClickable(true)
                wrapperLayout.addView(raiseBar)
                root.addView(wrapperLayout)
            } else {
                root.addView(raiseBar)
            }
        }

        return raiseBar_
    }

    /**
     * A leaving inturnGroup slides down by its own height. Every other case scales between 0.6 and
     * 1 while fading. Leaving groups skip GONE views, and entering groups skip slots beyond desc,
     * so two labels on a three-slot group animate only the first two.
     */
    private fun createTransition(entering: Boolean, group: TextSlotGroup, desc: Array<CharSequence>): Animator2 {
        if (!entering && group === inturnGroup) {
            val anim = PropertyAnimator.ofFloat(group.root, "translationY", floatArrayOf(0f, group.root.getHeight().toFloat()))
            anim.addListener(ItemHideAnimationListener(group))
            return anim
        } else {
            val fromScale = if (entering) 0.6f else 1f
            val toScale = if (entering) 1f else 0.6f
            val fromAlpha = if (entering) 0f else 1f
            val toAlpha = if (entering) 1f else 0f
            val anims = ArrayList<Animator2>()

            for (i in group.views.indices) {
                val view = group.views[i]
                if (entering || view.getVisibility() != View.GONE) {
                    if (!entering || i < desc.size) {
                        anims.add(PropertyAnimator.ofValues(view, arrayOf(
                                PropertyValue.ofFloat("scaleX", floatArrayOf(fromScale, toScale)),
                                PropertyValue.ofFloat("scaleY", floatArrayOf(fromScale, toScale)),
                                PropertyValue.ofFloat("alpha", floatArrayOf(fromAlpha, toAlpha))
                        )))
                    }
                }
            }

            val transitionSet = AnimatorSet()
            transitionSet.playTogether(anims)

            return transitionSet
        }
    }

    /**
     * Only the head transition is handled. Labels are applied and the entering root is made
     * visible before any animation, so it is on screen while animating. A transition without
     * autoStart hides the leaving root, unless it is the same group, and finishes at once.
     */
    public fun playNextTransition() {
        if (!transitions.isEmpty()) {
            val transition = transitions.first()
            transition.enteringGroup.showTexts(transition.textsToShow, transition.typefaces)
            transition.enteringGroup.root.setVisibility(View.VISIBLE)

            if (transition.autoStart) {
                transition.animatorSet.start()
            } else {
                if (transition.leavingGroup !== transition.enteringGroup) {
                    transition.leavingGroup.root.setVisibility(View.GONE)
                }

                transition.enteringGroup.showTexts(transition.textsToShow, transition.typefaces)
                transition.enteringGroup.root.setVisibility(View.VISIBLE)

                transition.finishTransition()
            }
        }
    }

    /**
     * Wires the turn slots, the fast-forward button (click and long click), the wait button and
     * the leave-queue view to this panel. On temporary tables, the first turn slot also gets a
     * long-click handler.
     */
    private fun subscribeOnButtonsClicks() {
        for (view in turnGroup.views) {
            view.setOnClickListener(this)
        }

        inturnFastForwardButton.setOnClickListener(this)
        inturnFastForwardButton.setOnLongClickListener(this)
        if (table.id.temporary) {
            ViewUtils3.setOnLongClick(turnGroup.views[0], ButtonsClickSubscriber(this))
        }
        waitGroup.views[0].setOnClickListener(this)
        queueGroup.views[1].setOnClickListener(this)
    }

    /**
     * Every clickable view must carry a Long tag, or the cast throws. Every branch except tag 8
     * ends with showActions(-1), which hides the current group.
     */
    public override fun onClick(v: View) {
        val tag = v.getTag() as Long
        when (tag) {
            // With a pending turn, the first slot sends the turn's type with 0. Otherwise, a seat
            // whose status is 7 on a table with a primary id requests screen info.
            1L -> {
                val handler = turnsHandler
                if (handler.pendingTurn != null) {
                    handler.table.getGameHost().eventBus.queueCallback(ActionMessage(handler.table.id, handler.pendingTurn!!.type, 0))
                } else {
                    if (handler.table.id.hasPrimary()) {
                        if (handler.table.getPlayingSeat().status == 7) {
                            handler.table.getGameHost().eventBus.queueCallback(ScreenInfoMessage(handler.table.id))
                        }
                    }
                }
            }
            // The second slot sends payload[0], the action its label was built from. Without a
            // pending turn, it sends slot 0 under the same status-7 condition.
            2L -> {
                val handler = turnsHandler
                if (handler.pendingTurn != null) {
                    handler.table.getGameHost().eventBus.queueCallback(ActionMessage(handler.table.id, handler.pendingTurn!!.type, handler.pendingTurn!!.payload[0]))
                } else {
                    if (handler.table.id.hasPrimary()) {
                        if (handler.table.getPlayingSeat().status == 7) {
                            handler.table.getGameHost().eventBus.queueCallback(ValuePairPacket2(TableSlot(handler.table.id, 0)))
                        }
                    }
                }
            }
            // Any exception thrown in this branch is caught and dropped, so the panel still resets
            // below. A payload of one entry sends nothing.
            3L -> {
                val handler = turnsHandler
                try {
                    if (handler.pendingTurn != null) {
                        val payload = handler.pendingTurn!!.payload
                        if (payload.size > 1) {
                            val action = payload[1].toInt()
                            // Action 3, or any action under limit 0, is sent directly. Otherwise
                            // the raise bar opens if the turn can be interrupted, and if not the
                            // action is sent with pendingTurn.minAmount as its amount.
                            if (action == 3 || handler.table.getGameSettings().limit.toInt() == 0) {
                                handler.table.getGameHost().eventBus.queueCallback(ActionMessage(handler.table.id, handler.pendingTurn!!.type, payload[1]))
                                // After action 3 is sent, the table is also told it is ready.
                                if (payload[1] == 3.toByte()) {
                                    handler.table.ready()
                                }
                            } else if (handler.canInterrupt(payload[1].toInt())) {
                                // getRaiseBar is private to this class, so timerListener is an
                                // ActionPanel. The !! requires it to be set whenever an
                                // interruptible raise is offered.
                                val walkUp = handler.timerListener!!

                                walkUp.showActions(-1L)

                                val raise = walkUp.turnsHandler.pendingTurn!!.payload[1]
                                val gameSettings = walkUp.table.getGameSettings()
                                val hasPrimary = walkUp.table.id.hasPrimary()
                                val br = walkUp.turnsHandler.pendingTurn
                                val noLimitMode = gameSettings.mode.toInt() == 0
                                val rp = RaiseParams()
                                // All-in is allowed when the id has a primary or mode is 0. Bet
                                // type 2 is forced for primary ids, and otherwise the table's
                                // limit is used.
                                rp.setAllIn(hasPrimary || noLimitMode)
                                rp.setPrefix(gameSettings.prefix)
                                rp.setBetType(if (hasPrimary) 2.toByte() else gameSettings.limit)
                                rp.setMinBet(gameSettings.small)
                                rp.setMaxBet(gameSettings.big)
                                rp.setMinRaise(br!!.minAmount)
                                rp.setMaxRaise(br.maxAmount)
                                val table = walkUp.table
                                // The suggested raise is twice the amount still owed plus the pot.
                                // For example, current bet 100, contributed 20 and pot 300 give 80
                                // * 2 + 300 = 460. It is used only if it lies between br.minAmount and
                                // br.maxAmount (min and max raise); otherwise 0 is passed.
                                val betCalculated = (table.getCurrentBet() - table.getPlayingSeat().contributed) * 2 + table.getPot()
                                rp.setBetAmount(if (betCalculated < br.minAmount || betCalculated > br.maxAmount) 0L else betCalculated)
                                // Bankroll is stack plus what has already been put in. For
                                // example, stack 500 and contributed 100 give 600.
                                rp.setExtra(table.getPlayingSeat().contributed)
                                rp.setBaseAmount(raise)
                                rp.setBankroll(table.getPlayingSeat().stack + table.getPlayingSeat().contributed)
                                // Passes the remaining turn time in milliseconds. For example, a
                                // timeout of 15 with 4000 ms elapsed since the turn's timestamp
                                // gives 15000 - 4000 = 11000.
                                rp.setLabel(table.getTurnTimeout() * 1000 - (System.currentTimeMillis() - br.timestamp))
                                rp.resetTimeout()
                                val raiseBar = walkUp.getRaiseBar()

                                // In grid mode the wrapper is made visible too, so the bar is not
                                // left inside a hidden parent.
                                if (raiseBar.getParent() is ScaleToFitLayout) {
                                    (raiseBar.getParent() as View).setVisibility(View.VISIBLE)
                                }
                                // walkUp is the listener, so confirming or closing the bar calls
                                // its onOpen or onClose.
                                raiseBar.show(rp, walkUp)
                            } else {
                                // Actions the player cannot interrupt are sent straight away at
                                // the turn's minimum amount.
                                handler.table.getGameHost().eventBus.queueCallback(ActionMessage(handler.table.id, handler.pendingTurn!!.type, payload[1], handler.pendingTurn!!.minAmount))
                            }
                        }
                    } else {
                        // Without a pending turn, a status-7 seat sends slot 2. Tags 2 and 6 send
                        // slots 0 and 1 the same way.
                        if (handler.table.id.hasPrimary()) {
                            if (handler.table.getPlayingSeat().status == 7) {
                                handler.table.getGameHost().eventBus.queueCallback(ValuePairPacket2(TableSlot(handler.table.id, 2)))
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            4L -> {
                val handler = turnsHandler
                // Reads the code recorded on the wait button, falling back to the current group's
                // own id.
                val id: Long = (currentGroup as? ActionButtonGroup)?.groupId ?: currentGroup.id
                if (id == 2L) {
                    // Code 2 acts only while playing. A positive stack sends an unselect request.
                    // An empty stack closes the table's fragment: the screen itself when
                    // screenInfo.shape is 5, otherwise the grid cell fragment tagged "cell" plus
                    // the table's index, such as "cell2".
                    if (handler.table.isPlaying()) {
                        if (handler.table.getPlayingSeat().stack > 0) {
                            handler.table.getGameHost().eventBus.queueCallback(UnselectRequest(handler.table.id))
                        } else {
                            val engine = handler.table.getGameHost().screenManager.getCurrentScreen()
                            if (engine.screenInfo.shape == 5) {
                                (engine as TableFragment).close()
                            } else {
                                val info: ScreenInfo = engine.screenInfo
                                val indexOf = info.indexOf(handler.table.id)
                                (((engine as TableGridFragment).getChildFragmentManager().findFragmentByTag("cell" + indexOf) as EngineFragment) as TableFragment).close()
                            }
                        }
                    }
                } else if (id == 3L) {
                    // Code 3 acts only when a turn seat is set and the playing seat's status is 4.
                    // It then sends the don't-wait message and folds.
                    if (handler.table.getTurnSeat() != -1
                            && handler.table.getPlayingSeat().status == 4
                    ) {
                        handler.table.getGameHost().eventBus.queueCallback(DontWaitBbMessage(handler.table.id))
                        handler.table.sendFold()
                    }
                } else if (id == 4L) {
                    // Code 4 sends ready and refreshes the session. The panel is then reset here
                    // and again after the switch.
                    handler.table.getGameHost().eventBus.queueCallback(ReadyMessage(handler.table.id))
                    (handler.table as PlayerSession).refreshSessionInfo()
                    showActions(-1L)
                }
            }
            // Fast-forward submits the selected turn with false. A long click submits it with
            // true.
            5L -> {
                turnsHandler.submitTurn(false)
            }
            6L -> {
                val handler = turnsHandler
                handler.table.getGameHost().eventBus.queueCallback(ValuePairPacket2(TableSlot(handler.table.id, 1)))
            }
            7L -> {
                val handler = turnsHandler
                handler.table.getGameHost().eventBus.queueCallback(TargetActionRequest(handler.table.id))
            }
            // Leaving the queue returns early, so the panel is not reset here.
            8L -> {
                val handler = turnsHandler
                handler.table.getGameHost().eventBus.queueCallback(LeaveQueueMessage(handler.table.id))
                return
            }
        }

        showActions(-1L)
    }

    /**
     * Registered only on the fast-forward button. It submits with true, resets the panel and
     * consumes the event.
     */
    public override fun onLongClick(v: View): Boolean {
        turnsHandler.submitTurn(true)
        showActions(-1L)
        return true
    }

    /**
     * The slot's index in inturnGroup.views is both checked in the UI and sent to turnsHandler.
     * Unchecking sends -1, which clears every box.
     */
    public override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (!updatingCheckBoxes) {
            val ix = inturnGroup.views.indexOf(view)
            selectCheckBox(if (isChecked) ix else -1)
            turnsHandler.selectTurn(if (!isChecked) -1 else ix)
        }
    }

    /**
     * Makes at most one in-turn checkbox checked. Passing -1 unchecks all of them.
     */
    private fun selectCheckBox(ix: Int) {
        updatingCheckBoxes = true

        for (i in inturnGroup.views.indices) {
            // the first slot is skipped while the fast-forward button replaces it
            if (i != 0 || inturnFastForwardButton.getVisibility() != View.VISIBLE) {
                val checkBox = inturnGroup.views[i] as CheckBox

                if (i == ix) {
                    if (!checkBox.isChecked()) {
                        checkBox.setChecked(true)
                    }
                } else {
                    checkBox.setChecked(false)
                }
            }
        }

        // Cleared only after every box is updated, so the callbacks fired meanwhile are ignored.
        updatingCheckBoxes = false
    }

    /**
     * Sends payload[1] with the amount chosen on the bar. pendingTurn is then cleared, so later
     * clicks on the third slot send nothing.
     */
    override fun onOpen() {
        val handler = turnsHandler
        val value = getRaiseBar().getCurrentAmount()
        if (handler.pendingTurn != null) {
            handler.table.getGameHost().eventBus.queueCallback(ActionMessage(handler.table.id, handler.pendingTurn!!.type, handler.pendingTurn!!.payload[1], value))
            handler.pendingTurn = null
        }

        dismissRaiseBar()
    }

    /**
     * Restores the turn buttons with showActions(1), which dereferences pendingTurn with !!, so a
     * turn must still be pending.
     */
    override fun onClose() {
        dismissRaiseBar()
        showActions(1L)
    }

    /**
     * Acts only on a visible bar. When the bar sits in the grid-mode wrapper, RaiseBarHideRunnable
     * is posted 150 ms after hide() is called.
     */
    public fun dismissRaiseBar() {
        val raiseBarValue = raiseBar
        if (raiseBarValue != null && raiseBarValue.getVisibility() == View.VISIBLE) {
            raiseBarValue.hide()
            if (raiseBarValue.getParent() is ScaleToFitLayout) {
                raiseBarValue.postDelayed(RaiseBarHideRunnable(raiseBarValue), 150)
            }
        }
    }
}
