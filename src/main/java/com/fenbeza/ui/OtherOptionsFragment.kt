/*
 * Provides the miscellaneous settings screen: three language radio buttons, an avatar switch and
 * optional debug text. The starting language comes from the stored "locale", then the
 * environment's "Language", then "en", and is mapped to a LANG index kept in initialLang. Picking
 * a different button moves selectedLang and shows the restart notice. Cancel restores initialLang
 * and hides the notice, and restart hands the fragment to OtherOptionsInitLangAction. The order of
 * langButtons must match the LANG constants, because indices are used in both directions.
 */
package com.fenbeza.ui

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import com.fenbeza.platform.R
import com.fenbeza.fragments.options.OtherOptionsInitLangAction

class OtherOptionsFragment : EngineFragment() {
    var initialLang: Int = 0
    private lateinit var langButtons: Array<RadioButton>
    lateinit var langNotificationGroup: View
    internal var selectedLang: Int = 0

    /**
     * Only the button that becomes checked acts; the unchecked events that selectLang causes on
     * the other buttons are ignored.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (isChecked) {
            // indexOf gives the button's position in langButtons, which is its LANG constant.
            selectLang(langButtons.indexOf(button))
            showRestartNotice()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The saved bundle is replaced with null before it reaches the superclass.
        super.onViewStateRestored(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var v = inflater.inflate(R.layout.frag_options_other, container, false)

        var langEnglish = ViewUtils3.find(v, R.id.lang_select_english) as RadioButton
        var langRussian = ViewUtils3.find(v, R.id.lang_select_russian) as RadioButton
        var langPoland = ViewUtils3.find(v, R.id.lang_select_poland) as RadioButton

        this.langButtons = arrayOf(langEnglish, langRussian, langPoland)
        val defaultCode = "en"
        var codeModel = this.engine.environment.store
        var code = codeModel.getString("locale")
        if(code == null) {
            code = this.engine.environment.getValue("Language")
        }
        if(code == null) {
            code = defaultCode
        }

        // Any code other than "pl" or "ru", such as "de", falls back to English.
        this.initialLang = when(code) {
            "pl" -> {
                langPoland.setChecked(true)
                LANG_PL
            }
            "ru" -> { 
                langRussian.setChecked(true)
                LANG_RU
            }
            else -> { 
                langEnglish.setChecked(true)
                LANG_EN
            }
        }

        // Listeners are attached only after the initial setChecked above, so showing the starting
        // language does not open the restart notice.
        langRussian.setOnCheckedChangeListener(checkedListener)
        langPoland.setOnCheckedChangeListener(checkedListener)
        langEnglish.setOnCheckedChangeListener(checkedListener)

        this.langNotificationGroup = ViewUtils3.find(v, R.id.other_options_lang_notif_block)
        // The layout transition animates the notice block as it appears and disappears; it is set
        // only on API 16 and above.
        if(android.os.Build.VERSION.SDK_INT >= 16) {
            (ViewUtils3.find(v, R.id.other_options_lang_group) as ViewGroup).setLayoutTransition(LayoutTransition())
        }

        ViewUtils3.onClick(ViewUtils3.find(v, R.id.lang_select_restart), OtherOptionsInitLangAction(this))
        ViewUtils3.find(v, R.id.lang_select_cancel).setOnClickListener(View.OnClickListener {
            // Checking the initial button fires checkedListener again, but showRestartNotice then
            // does nothing because selectedLang equals initialLang.
            selectLang(initialLang)
            langNotificationGroup.setVisibility(View.GONE)
        })

        val slider = ViewUtils3.find(v, R.id.options_item_switch) as SwitchCompat
        // The switch is on when avatars are shown, which is the inverse of hideAvatars.
        slider.setChecked(!this.engine.session.account.settings.hideAvatars)
        slider.setOnCheckedChangeListener(AvatarsToggleListener(this))
        val parent = slider.getParent() as View
        // A tap on the switch's parent row toggles it through performClick, so
        // AvatarsToggleListener still runs.
        ViewUtils3.onClick(parent) { slider.performClick() }
        (ViewUtils3.find(v, R.id.options_item_text) as TextView).setText(R.string.options_avatars)

        // A missing attribute is null, which counts as false, so the debug text is left unset.
        if(this.engine.session.getAttribute("debug_info") as Boolean? == true) {
            val layoutModel = (activity as ScreenHost2).getLayoutMode()
            val drawerState = (activity as ScreenHost2).getState()
            // Lines of text: app IP to current server, build string, resource kind, layout mode
            // "x" drawer state, phone model, then "release".
            val text = StringBuilder(512)
            .append(this.engine.session.getAttribute("app-ip") as String?).append(" -> ").append(this.engine.sessionController.getCurrentServer()).append("\n")
            .append("5.5.2.637").append("\n").append(this.getResources().getString(R.string.resource_kind)).append("\n")
            .append(layoutModel).append("x").append(drawerState).append("\n").append(this.engine.environment.getValue("phoneModel")).append("\n")
            .append("release ").toString()
            (ViewUtils3.find(v, R.id.options_debug_info) as TextView).setText(text)
        }
        return v
    }

    // Checks only the button at the given index in langButtons
    fun selectLang(lang: Int) {
        for (i in 0 until this.langButtons.size) {
            this.langButtons[i].setChecked(i == lang)
        }
        this.selectedLang = lang
    }

    /**
     * This only ever shows the notice; hiding it is left to the cancel button.
     */
    fun showRestartNotice() {
        if (this.initialLang != this.selectedLang) {
            this.langNotificationGroup.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The inverse of the mapping in onCreateView; any index other than LANG_PL or LANG_RU gives
     * "en".
     */
    internal fun langCode(lang: Int): String {
        return if (lang == LANG_PL) "pl" else if (lang == LANG_RU) "ru" else "en"
    }

    companion object {
        // Indices into langButtons
        const val LANG_EN = 0
        const val LANG_RU = 1
        const val LANG_PL = 2
    }
}
