/*
 * Click handler for a message's action button. It removes that message view from its fragment,
 * then runs the bound action.
 */
package com.fenbeza.fragments

import android.view.View

import com.fenbeza.ui.ActionButtonBinder

internal class AppMessageDismissAction(
    private val binder: ActionButtonBinder<*>,
    private val action: Runnable
) : (View) -> Unit {

    override fun invoke(view: View) {
        AppMessageFragment.dismiss(binder.fragment, binder.messageView)
        action.run()
    }
}
