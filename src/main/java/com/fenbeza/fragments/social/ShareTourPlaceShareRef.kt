/*
 * No-argument callback that calls shareSelected on the bound ShareTourPlaceFragment each time it
 * is invoked.
 */
package com.fenbeza.fragments.social

import com.fenbeza.ui.ShareTourPlaceFragment

internal class ShareTourPlaceShareRef(private val fragment: ShareTourPlaceFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.shareSelected()
    }
}
