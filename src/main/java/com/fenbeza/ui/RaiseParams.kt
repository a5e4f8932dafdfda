package com.fenbeza.ui

/** The action panel builds the raise bar's state under this name. */
typealias RaiseParams = RaiseBarState
