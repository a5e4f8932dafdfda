package com.fenbeza.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

// Extensions that the table screens call on their arguments.

/** Whether the table is shown compact, as a grid cell; ScreenBundles.putSize writes the flag. */
fun Bundle?.isCompactTable(): Boolean = ScreenBundles.isGridCompact(this!!)

/** The view under [id] inside this one, cast to the type the caller asks for. */
fun <T : View> View.findById(id: Int): T = findViewById<T>(id)!!

/** The view's layout params as margins; the view must sit in a parent that gives it margins. */
fun View.marginParams(): ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams

/** A click on the view hands the view to [action], as a chat balloon's dismissal does. */
fun View.setListener(action: (View) -> Unit) = setOnClickListener { action(it) }
