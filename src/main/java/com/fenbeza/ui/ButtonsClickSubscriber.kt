/*
 * Passes a view's long click to the action panel and returns its result.
 */
package com.fenbeza.ui

import android.view.View

import com.fenbeza.ui.ActionPanel

internal class ButtonsClickSubscriber(
    private val panel: ActionPanel
) : (View) -> Boolean {

    override fun invoke(view: View) = panel.onLongClick(view)
}
