package com.fenbeza.controller

import com.fenbeza.ui.PointProvider
import android.graphics.Point
import com.fenbeza.portal.HeaderHandlerNoOp
import com.fenbeza.ui.PageSpec
import com.fenbeza.ui.PortalSession
import com.fenbeza.ui.PortalState
import com.fenbeza.ui.ResponseWithHeaders

/**
 * Result of a page request. On failure the session stops waiting and the
 * current page is handed back to its binder; otherwise the response headers
 * are applied and the page is passed on with the view size.
 */
class RequestPageResultCallback(
    private val session: PortalSession,
    private val callback: (Int, String, PointProvider) -> Unit,
    private val request: String,
    private val viewSize: Point?
) : (PortalState, ResponseWithHeaders?, Exception?) -> Unit {

    override fun invoke(state: PortalState, rwh: ResponseWithHeaders?, e: Exception?) {
        // An error takes precedence over any response, and rwh is not read on this path.
        if (e != null) {
            session.awaitingResponse = false
            val binder = session.pageBinder
            // With no binder set, the wait flag is still cleared, but nothing is reattached.
            binder?.attach(session.currentPage)
            return
        }
        // Only a non-null e guards this; a null rwh without an error throws here.
        for ((name, value) in rwh!!.headers) {
            // Headers with no registered handler go to HeaderHandlerNoOp.
            val handler = session.headerHandlers[name] ?: HeaderHandlerNoOp
            handler.invoke(value)
        }
        val resp = rwh.response
        // Page specs are rebuilt to carry this request's viewSize; other responses pass through
        // unchanged.
        if (resp is PageSpec) {
            callback(1, request, PageSpec(resp.url, resp.xmlPage, viewSize))
        } else {
            callback(1, request, resp)
        }
    }
}
