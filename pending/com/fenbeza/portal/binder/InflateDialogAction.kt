package com.fenbeza.portal.binder

import com.fenbeza.ui.Page
import com.fenbeza.ui.PageViewBinderImpl

/**
 * Defers dialog inflation until invoked, so the binder and page are captured now but used later.
 */
class InflateDialogAction(private val binder: PageViewBinderImpl, private val page: Page) : () -> Any?
{
    override fun invoke() = binder.inflateDialog(page)
}
