/*
 * Returns the URL up to the first '?', or unchanged when absent.
 */
package com.fenbeza.ui

object UrlUtils {

    fun stripQuery(url: String): String {
        val index = url.indexOf('?')
        return if (index != -1) url.substring(0, index) else url
    }
}
