/*
 * Models one portal page: its layout, its expiry time and a map of named parameters whose values
 * are read lazily through suppliers. Parameters are seeded from the session's stored input data
 * for the page path, and saveParams writes them back so the next Page on that path sees them.
 * followLink fills #id# placeholders from the parameters and asks the session to reload.
 * createView builds the Android views, keeps the scroll offset in the "@page_scroll" parameter and
 * records how deeply view groups nest.
 */
package com.fenbeza.ui

import android.graphics.Point
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.fenbeza.portal.view.ExpanderGroup
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlin.math.max
import java.util.Optional
import java.util.function.Supplier

class Page(val session: PortalSession, @JvmField val size: Point, @JvmField val path: String = "", val xmlLayout: String = "<vbox></vbox>", @JvmField val oldPagePath: String = "") {
    /**
     * Holds suppliers rather than strings, so a value such as a scroll position is read only when
     * it is saved or put into a link.
     */
    val params: MutableMap<String, Supplier<String>>
    /**
     * Long.MAX_VALUE when the layout sets no expiry.
     */
    private val expiryTime: Long
    var title: String? = null
    @JvmField var fragment: String = ""
    private var depth = 0

    /**
     * The expiry comes from the layout's root tag, and every stored value for this path is wrapped
     * in a supplier.
     */
    init {
        expiryTime = computeExpiryTime(xmlLayout)
        params = mutableMapOf()
        val inputData = session.getPageInputData(path)
        for ((key, value) in inputData) {
            params[key] = StringSupplier<String>(value)
        }
    }

    fun isExpired(): Boolean {
        return expiryTime < System.currentTimeMillis()
    }

    /**
     * A page whose root tag carries expires="N" turns stale N seconds after it was built; other
     * pages never do.
     */
    private fun computeExpiryTime(layout: String): Long {
        val rootTag = layout.substringBefore('>')
        // For a root tag <vbox expires="30">, seconds is 30 and the page expires 30000 ms after
        // construction. Only the text before the first '>' is searched, so the attribute on a
        // child tag is ignored.
        val seconds = Regex("\\bexpires\\s*=\\s*\"(\\d+)\"").find(rootTag)?.groupValues?.get(1)?.toLongOrNull()
        return if (seconds != null) System.currentTimeMillis() + seconds * 1000 else Long.MAX_VALUE
    }

    override fun toString(): String {
        return super.toString()
    }

    /**
     * Clears the stored data first, then writes a snapshot of each supplier's current value.
     */
    fun saveParams() {
        val inputData = session.getPageInputData(path)
        inputData.clear()
        for (entry in params.entries) {
            inputData.put(entry.key, entry.value.get())
        }
    }

    fun followLink(linkTemplate: String) {
        // The flag blocks further navigation until a response comes. It is set before the
        // session's pending actions run.
        if (!session.awaitingResponse) {
            StringBuilder("Page=").append(path).append(" actionPerformed=true")
            session.awaitingResponse = true
            session.pendingActions.forEach { it() }
            val queryIndex = linkTemplate.indexOf('?')
            val newUrl: String
            if (queryIndex == -1) {
                newUrl = linkTemplate
            } else {
                val query = linkTemplate.substring(queryIndex + 1)
                val processedQuery = buildQuery(query)
                // Keeps the part up to and including '?'. For example, "page?a=#name#&b=2" with
                // name "J Doe" becomes "page?a=J+Doe&b=2".
                newUrl = linkTemplate.substring(0, queryIndex + 1) + processedQuery
            }
            session.reloadPage(newUrl)
        }
    }

    fun setParam(id: String, valueSupplier: Supplier<String>) {
        params[id] = valueSupplier
    }

    // Values written as #id# are replaced by the URL-encoded value of that page parameter
    private fun buildQuery(query: String): String {
        // Trailing empty parts are dropped, so "a=1&" yields only "a=1".
        val parts = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
        val paramMap = MetricsCache<String, String>()
        for (part in parts) {
            val eqIndex = part.indexOf('=')
            if (eqIndex == -1) {
                // A part without '=' comes back out as "flag=".
                paramMap.put(part, "")
                continue
            }
            val key = part.substring(0, eqIndex)
            var value = part.substring(eqIndex + 1)
            // The length must be above 2, so "##" stays literal. An unknown parameter becomes an
            // empty value.
            if (value.length > 2 && value[0] == '#' && value[value.length - 1] == '#') {
                val paramKey = value.substring(1, value.length - 1)
                value = urlEncode(getParam(paramKey).orElse(""))
            }
            paramMap.put(key, value)
        }

        // Values that are not placeholders are joined back as written, without encoding.
        return paramMap.entries.joinToString("&") { "${it.key}=${it.value}" }
    }

    private fun urlEncode(s: String): String {
        try {
            return URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            // Every Java platform must support UTF-8, so this only turns the checked exception
            // into an unchecked one.
            throw IllegalStateException(e)
        }
    }

    fun getParam(id: String): Optional<String> {
        val param = params[id]
        // Each call evaluates the supplier again.
        return if (param != null) Optional.of(param.get()) else Optional.empty()
    }

    fun createView(container: ViewGroup): View {
        val layoutView = PageLayoutParser(this, false, session.imageLoader, session.fontsLoader).buildView(container)
        if (layoutView is ScrollView) {
            // The old offset is read before the parameter is rebound to this view, so saveParams
            // later records the new view's position. A value that is not numeric makes parseInt
            // throw.
            val offset = Integer.parseInt(getParam("@page_scroll").orElse("0"))
            setParam("@page_scroll", ScrollOffsetSupplier<String>(layoutView))
            if (offset != 0) {
                // The scroll is restored only after layout, when the content has a height.
                layoutView.getViewTreeObserver().addOnGlobalLayoutListener(ScrollPositionListener(offset, layoutView))
            }
        }
        // buildView must return a ViewGroup here, or the cast throws.
        depth = measureDepth(layoutView as ViewGroup)
        session.tabListener?.setVisibility(View.GONE)
        return layoutView
    }

    /**
     * Builds with the preview flag set and leaves scroll state, depth and the tab listener
     * untouched.
     */
    fun createPreviewView(container: ViewGroup): View {
        return PageLayoutParser(this, true, session.imageLoader, session.fontsLoader).buildView(container)
    }

    /**
     * Counts nesting levels of view groups. A group with no child groups is 1, and a LinearLayout
     * holding a FrameLayout is 2. ExpanderGroup counts its expanders. A ViewPager with a
     * TabPagerAdapter counts every page view, including ones that are not attached.
     */
    private fun measureDepth(container: ViewGroup): Int {
        var maxDepth = 0
        if (container is ExpanderGroup) {
            for (p in 0 until container.expanderCount) {
                val expander = container.getExpander(p)
                maxDepth = max(maxDepth, measureDepth(expander))
            }
        } else {
            if (container is ViewPager) {
                val adapter = container.getAdapter()
                if (adapter is TabPagerAdapter) {
                    val count = adapter.count
                    for (i in 0 until count) {
                        val pageView = adapter.getPageView(i) as ViewGroup
                        maxDepth = max(maxDepth, measureDepth(pageView))
                    }
                    return 1 + maxDepth
                }
            }
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                maxDepth = if (child is ViewGroup) max(maxDepth, measureDepth(child)) else maxDepth
            }
        }
        return 1 + maxDepth
    }
}
