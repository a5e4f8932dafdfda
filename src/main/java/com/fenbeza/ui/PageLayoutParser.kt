/*
 * Builds a View tree from a page's XML layout by pulling events from an XmlPullParser and passing
 * each start tag, its attributes and each end tag to whichever handler heads the
 * TagBuilderContext's handler deque. The parser is created and fed once in init. buildView makes a
 * fresh context over the container and drives the loop to END_DOCUMENT. It then copies the root
 * builder's title into page.fragment and returns the root builder's view.
 */
package com.fenbeza.ui

import android.view.View
import android.view.ViewGroup
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class PageLayoutParser(
    private val page: Page,
    private val useAlternateLayout: Boolean,
    private val imageLoader: ImageRequestCallback,
    private val fontsLoader: FontsLoader,
) {
    private val parser: XmlPullParser
    private lateinit var viewMaker: TagBuilderContext

    /**
     * The parser is consumed by one call: on a second call eventType is already END_DOCUMENT, so
     * the new context receives no tags.
     */
    fun buildView(container: ViewGroup): View {
        viewMaker = TagBuilderContext(
            container,
            useAlternateLayout,
            imageLoader,
            fontsLoader,
            page,
        )
         // Exceptions from the parser and from the handlers alike are rewrapped as
         // IllegalStateException carrying the parser's current line, with the original kept as
         // cause.
         try {
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.next()) {
                    XmlPullParser.START_TAG -> {
                        val name: String = parser.name.lowercase()
                        // The head handler receives the tag name, then each attribute, then
                        // build, always in this order.
                        viewMaker.handlers.peekFirst().onTagStart(name)

                        // parse attributes
                        for (i in 0 until parser.attributeCount) {
                            val key = parser.getAttributeName(i)
                            val value = parser.getAttributeValue(i)
                            viewMaker.handlers.peekFirst().onAttribute(key, value)
                        }

                        viewMaker.handlers.peekFirst().build()
                    }

                    XmlPullParser.END_TAG -> viewMaker.handlers.peekFirst().onTagEnd()
                }
            }
        } catch (e: Exception) {
            throw IllegalStateException("Parse failed, line #" + parser.lineNumber, e)
        }

        viewMaker.page.fragment = viewMaker.rootBuilder.title
        return viewMaker.rootBuilder.getView<View>()
    }

    init {
        try {
            val factory = XmlPullParserFactory.newInstance()
            // With namespaces off, prefixed attribute names such as android:text reach onAttribute
            // whole, prefix included.
            factory.isNamespaceAware = false
            parser = factory.newPullParser()
            val layout = if (useAlternateLayout) page.title else page.xmlLayout
            parser.setInput(StringReader(layout))
        } catch (e: XmlPullParserException) {
            throw IllegalArgumentException(e)
        }
    }
}
