package com.fenbeza.controller

import com.fenbeza.model.ScreenInfo
import com.fenbeza.ui.TableId

/**
 * Matches a screen of kind 7 that holds the empty satellite id.
 */
object EmptyGridPredicate : (ScreenInfo) -> Boolean {

    override fun invoke(info: ScreenInfo): Boolean {
        // && short-circuits, so contains is checked only for shape 7.
        return info.shape == 7 && info.contains(TableId.empty())
    }
}
