/*
 * Builds one settings tab from an OptionCategory and keeps it in step with option updates. Each
 * entry becomes a row: a switch for method 5, and a combobox layout otherwise (wired up only for
 * method 10). Each row is tagged with the entry's host so later lookups can find its option. A
 * user change is sent through OptionsManager.sendOptionChange only when the new value differs from
 * the option's current flags. Updates come back through the listener attached in onResume and
 * detached in onPause, which rebinds the matching row and recomputes which rows are visible.
 */
package com.fenbeza.ui

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import java.util.function.Consumer
import java.util.function.Function
import java.util.function.Predicate
import com.fenbeza.platform.R
import com.fenbeza.portal.view.Combobox

class OptionsTabFragment : EngineFragment() {
    private lateinit var tabInfo: OptionCategory
    private lateinit var rootView: ScrollView
    private lateinit var layoutInflater: LayoutInflater
    private lateinit var itemsContainer: ViewGroup
    private lateinit var optionsManager: OptionsManager
    // One instance, so onPause detaches the listener that onResume attached.
    private val optionsListener: (OptionCategory, RequestConfig) -> Unit = { group, option -> refreshItems(group, option) }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The tab's category is looked up by the integer stored under KEY_PAGE, so arguments must
        // be set or the !! throws; onAttach has to run before onCreateView, which reads tabInfo
        // and layoutInflater.
        this.tabInfo = this.engine.session.account.optionsManager.getOption(this.arguments!!.getInt(KEY_PAGE))
        this.layoutInflater = LayoutInflater.from(activity)
        this.optionsManager = this.engine.session.account.optionsManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = null
        this.rootView = inflater.inflate(R.layout.frag_options_tab, container, false) as ScrollView
        this.itemsContainer = ViewUtils3.find(this.rootView, R.id.options_tab_container) as ViewGroup
        val items = ArrayList<View>()
        val it = this.tabInfo.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            // Type 5 options are shown as a switch, all others as a combobox
            when (entry.method.toInt()) {
                5 -> view = this.layoutInflater.inflate(R.layout.options_item_check, this.itemsContainer, false)
                else -> view = this.layoutInflater.inflate(R.layout.options_item_combo, this.itemsContainer, false)
            }
            (ViewUtils3.find(view, R.id.options_item_text) as TextView).setText(if(entry.hasTag()) entry.path + " (" + entry.tag + ")" else entry.path)
            when(entry.method.toInt()) {
                5 -> {
                    val switcher = ViewUtils3.find(view, R.id.options_item_switch) as SwitchCompat
                    // Any nonzero flags byte shows as checked; only 0 shows as unchecked.
                    switcher.setChecked(entry.flags != 0.toByte())
                    ViewUtils3.setOnCheckedChange(switcher) { clicked, _ -> onSwitchClicked(clicked) }
                    // A tap anywhere on the row goes through performClick, so it fires the same
                    // checked-change listener as tapping the switch itself.
                    ViewUtils3.onClick(view) { switcher.performClick() }
                }
                10 -> setupCombobox(view, entry)
            }
            // The host tag is the row's key: updateVisibility, refreshItems and onSwitchClicked
            // all read it back to find the option.
            view.setTag(entry.host)
            items.add(view)
        }
        for (item in items) {
            this.itemsContainer.addView(item)
        }
        return this.rootView
    }

    override fun onResume() {
        super.onResume()
        updateVisibility()
        this.optionsManager.attach(this.optionsListener)
    }

    override fun onPause() {
        super.onPause()
        this.optionsManager.detach(this.optionsListener)
    }

    /**
     * A row is hidden when its host no longer resolves in tabInfo. If its option has a body,
     * body.label names a controlling option, and the row is shown only when the body contains that
     * option's flags byte; for example, body {1, 2} with controlling flags 2 is shown, and with
     * flags 0 it is hidden. If the controlling option is not found, the row stays visible.
     */
    private fun updateVisibility() {
        val kids = this.itemsContainer.childCount
        var becameVisible = false
        for (kidNum in 0..kids - 1) {
            val kid = this.itemsContainer.getChildAt(kidNum)
            val wasGone = kid.getVisibility() == View.GONE
            var show = true
            val showOptionData = this.tabInfo.findOption(kid.getTag() as String)
            if(showOptionData == null) {
                show = false
            } else if(showOptionData.hasBody()) {
                val hideOptionData = this.tabInfo.findOption(showOptionData.body.label)
                if(hideOptionData != null) {
                    show = showOptionData.body.containsByte(hideOptionData.flags)
                }
            }
            kid.setVisibility(if (show) View.VISIBLE else View.GONE)
            // Only a change from GONE to visible counts, so rows that were already showing never
            // trigger the scroll.
            if (wasGone && kid.getVisibility() != View.GONE) {
                becameVisible = true
            }
        }
        // Scroll so that newly shown items come into view
        if(becameVisible) {
            // fullScroll(FOCUS_DOWN) scrolls to the bottom of the tab, not to the particular row
            // that appeared.
            this.rootView.postDelayed(Runnable { this.rootView.fullScroll(View.FOCUS_DOWN) }, 200)
        }
    }

    /**
     * Combobox keys are the header positions "0", "1" and so on, so a key equals the flags value
     * as text; for example, headers [Low, High] with flags 1 select "High", and picking "Low"
     * passes "0" to setOptionValue.
     */
    private fun setupCombobox(item: View, group: RequestConfig) {
        val comboBox = ViewUtils3.find(item, R.id.options_item_combobox) as Combobox
        val options = OrderedMap<String, String>()
        val headers = group.headers
        for (header in headers) {
            options.put(options.size().toString(), header)
        }
        comboBox.setOptions(options).setSelectedKey(group.flags.toString()).setup()
        comboBox.setOnSelectListener { key -> setOptionValue(group, key) }
    }

    /**
     * The option is fetched again from tabInfo, so the new value is compared with its current
     * flags; both the old and the new byte are sent.
     */
    private fun setOptionValue(option: RequestConfig, value: String) {
        val group = this.tabInfo.findOption(option.host)
        if (group != null && group.flags != value.toByte()) {
            this.optionsManager.sendOptionChange(group.host, group.flags, value.toByte())
        }
    }

    /**
     * Updates for any other category are ignored; only the first row whose tag equals the option's
     * host is rebound.
     */
    private fun refreshItems(group: OptionCategory, option: RequestConfig) {
        if (group == this.tabInfo) {
            OptionalChain.of(0 until this.itemsContainer.childCount)
                    .map(Function { index: Int -> this.itemsContainer.getChildAt(index) })
                    .filter(Predicate { item: View -> item.getTag() == option.host })
                    .findFirst()
                    .ifPresent(Consumer { item: View -> bindItemView(option, item) })
            updateVisibility()
        }
    }

    private fun bindItemView(option: RequestConfig, view: View) {
        var flags: String
        if (option.method.toInt() == 5) {
            val checked = option.flags != 0.toByte()
            val switch = ViewUtils3.find(view, R.id.options_item_switch) as SwitchCompat
            // Setting the switch fires its listener and so onSwitchClicked, which sends nothing
            // while the switch matches the option's flags.
            if (switch.isChecked != checked) {
                switch.setChecked(checked)
            }
        } else {
            val comboBox = ViewUtils3.find(view, R.id.options_item_combobox) as Combobox
            if (comboBox.getSelectedKey() != option.flags.toString()) {
                flags = option.flags.toString()
                comboBox.setSelectedKey(flags)
            }
            // Only combobox rows with a tag get their label refreshed here.
            if (option.hasTag()) {
                (ViewUtils3.find(view, R.id.options_item_text) as TextView).setText(option.path + " (" + option.tag + ")")
            }
        }
    }

    private fun onSwitchClicked(view: View?) {
        val switcher = view as SwitchCompat
        // The option id is stored as the tag of the switch's item view
        val id = (view.getParent() as View).getTag() as String
        // The checked state maps to 1 and unchecked to 0; a stored flag of 3 with the switch on
        // still differs from 1, so it is sent as 1.
        val value = if (switcher.isChecked) 1 else 0
        val option = this.tabInfo.findOption(id)
        if (option != null && option.flags.toInt() != value) {
            this.optionsManager.sendOptionChange(option.host, option.flags, value.toByte())
        }
    }

    companion object {
        private val TAG = "mopo-frag.options-tab"
        /**
         * The arguments key whose integer onAttach uses to pick this tab's category.
         */
        @JvmStatic @get:JvmName("getKeyPage") val KEY_PAGE = "page"
    }
}
