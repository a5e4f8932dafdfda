/*
 * Checks that a response belongs to the expected page path, then passes its page text on.
 */
package com.fenbeza.portal

import com.fenbeza.ui.MutableSizeSpec
import com.fenbeza.ui.PageSpec
import com.fenbeza.ui.PointProvider

class LoadPageCallback(
    private val pagePath: String,
    private val callback: (String) -> Unit
) : (Int, String, PointProvider) -> Unit {
    override fun invoke(flag: Int, req: String, res: PointProvider) {
        // Other paths throw IllegalArgumentException; other response types reach no callback.
        require (req == pagePath) { "$req != $pagePath" }
        if (res is PageSpec) {
            callback(res.xmlPage)
        }
        // No page content available: hand back an empty page
        if (res is MutableSizeSpec) {
            callback("")
        }
    }
}
