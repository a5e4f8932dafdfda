package com.fenbeza.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.fenbeza.view.ActionsOverlayLayout
import java.util.Optional
import java.util.function.Consumer

// Extensions that the table screens and their views call.

/** Whether the table is shown compact, as a grid cell; ScreenBundles.putSize writes the flag. */
fun Bundle?.isCompactTable(): Boolean = ScreenBundles.isGridCompact(this!!)

/** The view under [id] inside this one, cast to the type the caller asks for. */
fun <T : View> View.findById(id: Int): T = findViewById<T>(id)!!

/** The view's layout params as margins; the view must sit in a parent that gives it margins. */
fun View.marginParams(): ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams

/** A click on the view hands the view to [action], as a chat balloon's dismissal does. */
fun View.setListener(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Hands the value to [present] if there is one, else runs [absent]. */
fun <T> Optional<T>.observe(present: Consumer<in T>, absent: Runnable) = ifPresentOrElse(present, absent)

/** The view's bounds in its grandparent's coordinates (see ActionsOverlayLayout.getBoundsInParent). */
fun View.getBoundsInParent(): Rect = ActionsOverlayLayout.getBoundsInParent(this)

/** Whether two floats are equal but for rounding, as a scale factor of 1 is. */
fun approxEquals(a: Float, b: Float): Boolean = Math.abs(a - b) < 0.001f
