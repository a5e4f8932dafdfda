package com.fenbeza.fragments.social

import com.fenbeza.ui.ShareTourPlaceFragment
import kotlin.jvm.functions.Function0

/**
 * Callback that forwards to the share button's click handler.
 */
internal class ShareTourPlaceShareRef(private val fragment: ShareTourPlaceFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.shareSelected()
    }
}
