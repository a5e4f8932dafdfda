package com.fenbeza.ui

/** The overlay tells its owner through this that the seat menu has closed. */
typealias DismissCallback = Dismissable
