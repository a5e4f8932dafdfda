/*
 * When invoked, reports failure to the callback with the stored parameter, a null result and a new
 * IOException.
 */
package com.fenbeza.controller.queries

import java.io.IOException

class QueryRequestFailAction(
    private val callback: (Any?, Any?, Exception) -> Unit,
    private val queryParameter: Any?
) : () -> Unit {

    override fun invoke() {
        callback.invoke(queryParameter, null, IOException())
    }
}
