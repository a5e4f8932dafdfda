package com.fenbeza.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.View
import android.view.ViewGroup
import com.fenbeza.model.ScreenInfo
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

/** The activity's screen switcher; empty while no switcher is attached. */
val ScreenEngine.switcherHolder: Optional<ScreenSwitcher>
    get() = Optional.ofNullable(activity.joinService)

/** The switcher's current screen; setting it selects a screen the switcher already holds. */
var ScreenEngine.currentScreen: ScreenInfo
    get() = activity.joinService!!.currentScreen
    set(value) = activity.joinService!!.setCurrentScreen(value)

/** The activity's screen switcher, which ScreenHost2 hands out as its join service. */
val ScreenHost2.screenSwitcher: ScreenSwitcher
    get() = joinService

/** The value if it is an instance of [type], cast to it; else empty. */
fun <T> Optional<*>.ofType(type: Class<T>): Optional<T> = filter { type.isInstance(it) }.map { type.cast(it) }

/** Sets the view's background on every API level. */
fun setViewBackground(view: View, background: Drawable?) = ViewCompat.setBackground(view, background)

/** The sidebar view of the item with this id, if it is shown (see SidebarPresenter.itemViewOptional). */
fun SidebarPresenter.sidebarFor(id: Int): Optional<View> = itemViewOptional(id)

/** The view if it is an instance of [type]; the same as ofType. */
fun <T> Optional<*>.getView(type: Class<T>): Optional<T> = ofType(type)

/** Hands the value to [consumer] if there is one; the same as ifPresent. */
fun <T> Optional<T>.subscribe(consumer: Consumer<in T>) = ifPresent(consumer)
