/*
 * Keeps the state of one portal session (the current Page, a history of visited URLs and per-page
 * input data) and drives a page binder from server replies. Requests go out through requestWorker
 * with responseHandler. handleResponse routes each reply by its exact class to a handler that
 * replaces currentPage, edits pageHistory and queues the matching transition on pageBinder.
 * attachView creates a new binder for a ViewHost and replays the current page and any open dialog;
 * detachView disposes it.
 */
package com.fenbeza.ui

import android.content.Context
import android.graphics.Point
import com.fenbeza.portal.IgnorePointHandler
import com.fenbeza.portal.AwaitingResponseReset
import com.fenbeza.portal.AwaitingResponseReset2
import com.fenbeza.portal.LoadPageCallback
import com.fenbeza.portal.SmsRequestCallback
import com.fenbeza.portal.DoRequestNoOp

class PortalSession @JvmOverloads constructor(context: Context, val requestWorker: RequestSender, val imageLoader: ImageRequestCallback = CardImageLoader2(context, requestWorker)) {
    val fontsLoader = FontsLoader(context)
    private val pagesInputData = MetricsCache<String, MetricsCache<String, String>>()
    val pageHistory = PageHistory()
    val headerHandlers: Map<String, ((String) -> Unit)> = mapOf(
        "clear-pages" to { pages: String -> removePages(pages) },
        "force-scroll" to { value: String -> handleScroll(value) },
        "app-action" to { value: String -> handleAction(value) },
        "refresh-title" to { tabs: String -> updateTabs(tabs) })
    @JvmField
    var currentPage = Page(this, Point(0, 0))

    val pendingActions = mutableListOf<(() -> Unit)>()

    var pageBinder: TaskQueue? = null
    var awaitingResponse = false
    val responseHandler: (Int, String, PointProvider) -> Unit = { _, _, response -> handleResponse(response) }
    val sessionData = MetricsCache<String, String>()
    var tabListener: PortalTabListener? = null

    companion object {
        private var lobbyListener: LobbyListener? = null
    }


    var disposed: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Lookup uses the reply's exact runtime class, so a subclass of a listed type finds no entry
     * and handleResponse ignores it.
     */
    private val responseHandlers: Map<Class<out PointProvider>, ((PointProvider) -> Unit)> = mapOf(
        PageSpec::class.java to { response: PointProvider -> handleNewPage(response) },
        DialogSpec::class.java to { response: PointProvider -> handleDialog(response) },
        SmsSpec::class.java to { response: PointProvider -> onSmsRequest(response) },
        UrlSpec::class.java to { response: PointProvider -> handleOpenHttp(response) },
        DefaultSizeSpec::class.java to IgnorePointHandler,
        MutableSizeSpec::class.java to AwaitingResponseReset2(this),
        FlagSpec::class.java to AwaitingResponseReset(this))

    init {
        // Throws ClassCastException unless the context implements LobbyListener; the listener
        // lives in the companion, so the most recently created session replaces it for all.
        lobbyListener = context as LobbyListener
    }

    fun reset() {
        currentPage.saveParams()
        currentPage = Page(this, currentPage.size)
        pageHistory.entries.clear()
    }

    fun getPageInputData(pageUri: String): MetricsCache<String, String> {
        var baseUri = pageUri
        // The query is cut off, so page/a?x=1 and page/a share one cache, created empty on first
        // lookup.
        val i = baseUri.indexOf('?')
        if (i != -1) {
            baseUri = baseUri.substring(0, i)
        }
        if (!pagesInputData.containsKey(baseUri)) {
            pagesInputData.put(baseUri, MetricsCache())
        }
        return pagesInputData.get(baseUri)!!
    }

    fun attachView(viewSource: ViewHost) {
        pageBinder = PageViewBinderImpl(viewSource)
        pageBinder?.attach(currentPage)
        // title is where handleDialog stores a dialog layout, so a reattached view shows the open
        // dialog again.
        if (currentPage.title != null) { // showing dialog
            pageBinder?.showDialog(currentPage)
        }
    }

    fun detachView() {
        // start() disposes the binder and removes its views; the next attachView builds a new one.
        pageBinder?.start()
        pageBinder = null
    }

    fun openPage(pagePath: String, size: Point) {
        if (disposed) {
            return
        }
        // Paths under app/ are sent without queueing the loading state on the binder; other paths
        // queue it through stop() first.
        if (pagePath.startsWith("app/")) {
            requestWorker.send(8, pagePath, size, responseHandler)
            awaitingResponse = false
        } else {
            pageBinder?.stop()
            requestWorker.send(1, pagePath, size, responseHandler)
        }
    }

    fun loadPage(pagePath: String, size: Point, callback: ((String) -> Unit)) {
        // The reply goes to LoadPageCallback rather than responseHandler, so it bypasses
        // handleResponse.
        requestWorker.send(1, pagePath, size, LoadPageCallback(pagePath, callback))
    }

    fun handleResponse(response: PointProvider) {
        awaitingResponse = false
        responseHandlers[response.javaClass]?.invoke(response)
    }

    fun reloadPage(path: String) {
        openPage(path, currentPage.size)
    }

    fun removePages(pages: String) {
        // Trailing empty items are dropped, so a,b, gives a and b.
        val pagesToRemove = pages.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val currentPagePath = currentPage.path
        for (pageToRemove in pagesToRemove) {
            pagesInputData.remove(pageToRemove)
            // This compares against the full current path, query included, while history matching
            // below strips queries.
            if (pageToRemove == currentPagePath) {
                currentPage.params.clear()
            }
        }

        // Each name is nulled once it matches, so one name removes at most one history entry, the
        // newest whose query-stripped URL equals it. Example: history [x?1, y, x?2] with x removes
        // x?2 and keeps x?1, while x,x removes both.
        val nullablePagesToRemove = pagesToRemove.toMutableList<String?>()

        // remove matched pages from page history
        for (i in pageHistory.entries.indices.reversed()) {
            val pageHistoryEntryUrl = pageHistory.entries[i]
            val match = pagesToRemove.indices.firstOrNull { j ->
                nullablePagesToRemove[j] != null
                        && UrlUtils.stripQuery(pageHistoryEntryUrl) == pagesToRemove[j]
            }
            if (match != null) {
                nullablePagesToRemove[match] = null
                pageHistory.entries.removeAt(i)
            }
        }
    }

    fun handleNewPage(response: PointProvider) {
        response as PageSpec
        val prevPage = currentPage.path
        currentPage.saveParams()
        currentPage =
            Page(this, response.anchor, response.url, response.xmlPage, prevPage)
        val newPageUrl: String = response.url
        val plainNewPageUrl = UrlUtils.stripQuery(newPageUrl)
        val matchedHistoryIndex = pageHistory.entries.indexOfFirst { url ->
            UrlUtils.stripQuery(url) == plainNewPageUrl
        }
        // No match: append and set move to 1. Match: store the new URL with its query in that slot
        // and drop every later entry, so history [a, b, c] with b?z becomes [a, b?z] and move is
        // 0.
        val move = if (matchedHistoryIndex < 0) {
            pageHistory.entries.add(newPageUrl)
            1
        } else {
            pageHistory.entries[matchedHistoryIndex] = newPageUrl
            pageHistory.entries.subList(matchedHistoryIndex + 1, pageHistory.entries.size).clear()
            0
        }
        val currentPagePath = UrlUtils.stripQuery(currentPage.path)
        // A different base URL after a non-empty previous path gets a switch transition with
        // reverse set to move != 0; the same base URL or an empty previous path is attached
        // without one.
        if (UrlUtils.stripQuery(prevPage) != currentPagePath && prevPage.isNotEmpty()) {
            pageBinder?.attachOrReplace(currentPage, move != 0)
        } else {
            pageBinder?.attach(currentPage)
        }
    }

    fun handleDialog(response: PointProvider) {
        response as DialogSpec
        awaitingResponse = false
        currentPage.title = response.dialogLayout
        pageBinder?.showDialog(currentPage)
    }

    fun handleOpenHttp(response: PointProvider) {
        response as UrlSpec
        awaitingResponse = false
        // The URL is handed back to requestWorker with responseHandler, and the binder only queues
        // hiding the loading state.
        requestWorker.send(4, response.url, currentPage.size, responseHandler)
        pageBinder?.release()
    }

    fun onSmsRequest(response: PointProvider) {
        response as SmsSpec
        // The payload joins number and body with a colon, and no size is sent.
        requestWorker.send(9, response.phoneNumber + ":" + response.body, null, SmsRequestCallback(this, response))
    }

    fun handleScroll(value: String) {
        when (value) {
            "start" -> currentPage.params.put("@page_scroll", ZeroSupplier.INSTANCE)
            "end" -> currentPage.params.put("@page_scroll", NegativeOneSupplier.INSTANCE)
        }
    }

    fun handleAction(value: String) {
        when (value) {
            "logout" -> requestWorker.send(6, value, Point(0, 0), DoRequestNoOp)
            "quit" -> requestWorker.send(7, value, Point(0, 0), DoRequestNoOp)
        }
    }

    fun updateTabs(tabs: String) {
        for (tabName in tabs.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            val tabIndex = when (tabName) {
                "tickets" -> 1
                "money" -> 2
                "avatar" -> 4
                else -> 0
            }
            // Unknown names map to 0 and are skipped. A repeated name calls onTabSelected again.
            if (tabIndex != 0) {
                tabListener?.onTabSelected(tabIndex)
            }
        }
    }
}
