/*
 * Defers inflating the page's dialog view until invoked, returning whatever the binder inflates.
 */
package com.fenbeza.portal.binder

import com.fenbeza.ui.Page
import com.fenbeza.ui.PageViewBinderImpl
import android.view.View

class InflateDialogAction(private val binder: PageViewBinderImpl, private val page: Page) : () -> View
{
    override fun invoke() = binder.inflateDialog(page)
}
