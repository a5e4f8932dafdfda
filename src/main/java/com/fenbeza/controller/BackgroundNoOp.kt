/*
 * Shared no-argument function object whose invocation does nothing at all.
 */
package com.fenbeza.controller

object BackgroundNoOp : () -> Unit by {}
