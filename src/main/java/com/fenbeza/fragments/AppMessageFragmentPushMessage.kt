/*
 * Click handler that dismisses a message view only while it still carries its tag.
 */
package com.fenbeza.fragments

import android.view.View

internal class AppMessageFragmentPushMessage(
    private val fragment: AppMessageFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        AppMessageFragment.dismissIfTagged(fragment, view)
    }
}
