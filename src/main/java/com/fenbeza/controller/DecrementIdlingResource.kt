package com.fenbeza.controller

// Does nothing when invoked.
object DecrementIdlingResource : () -> Unit by {}
