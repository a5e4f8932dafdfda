package com.fenbeza.fragments.options

import com.fenbeza.ui.OtherOptionsFragment

/**
 * Saves the chosen language's code under "locale", then restarts the app so it takes effect.
 */
internal class OtherOptionsInitLangAction(private val fragment: OtherOptionsFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.engine.environment.store.setString("locale", fragment.langCode(fragment.selectedLang))
        fragment.engine.quit(true)
    }
}
