package com.fenbeza.portal

import com.fenbeza.ui.Response
import com.fenbeza.ui.PortalSession

/**
 * Forwards each dialog response to the session it was built with.
 */
class DialogResponseHandler(
    private val portal: PortalSession
) : (Response) -> Unit {
    override fun invoke(res: Response) {
        portal.onDialogResponce(res)
    }
}
