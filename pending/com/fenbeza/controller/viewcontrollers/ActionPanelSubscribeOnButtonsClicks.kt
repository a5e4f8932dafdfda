package com.fenbeza.controller.viewcontrollers

import android.view.View

import com.fenbeza.ui.ActionPanel

internal class ActionPanelSubscribeOnButtonsClicks(
    private val panel: ActionPanel
) : (View) -> Boolean {

    override fun invoke(view: View) = panel.onLongClick(view)
}
