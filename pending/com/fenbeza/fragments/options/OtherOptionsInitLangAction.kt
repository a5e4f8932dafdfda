package com.fenbeza.fragments.options

import com.fenbeza.ui.OtherOptionsFragment
import kotlin.jvm.functions.Function0

/**
 * Saves the chosen language's code under "locale", then restarts the app so it takes effect.
 */
internal class OtherOptionsInitLangAction(private val fragment: OtherOptionsFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.engine.preferences.edit().put("locale", fragment.langCode(fragment.selectedLang))
        fragment.engine.quit(true)
    }
}
