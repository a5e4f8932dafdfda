package com.fenbeza.portal.binder

import com.fenbeza.ui.Page
import com.fenbeza.ui.PageViewBinder

/**
 * Defers dialog inflation until invoked, so the binder and page are captured now but used later.
 */
class InflateDialogAction(private val binder: PageViewBinder, private val page: Page) : () -> Any?
{
    override fun invoke() = PageViewBinder.inflateDialog(binder, page)
}
