package com.fenbeza.fragments.options

import com.fenbeza.ui.OtherOptionsFragment
import kotlin.jvm.functions.Function0

/**
 * Saves the chosen language's code under "locale", then turns listening back on.
 */
internal class OtherOptionsInitLangAction(private val fragment: OtherOptionsFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.engine.preferences.edit().put("locale", OtherOptionsFragment.langCode(fragment.selectedLang))
        fragment.engine.setListening(true)
    }
}
