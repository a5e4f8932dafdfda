package com.fenbeza.ui

import android.graphics.drawable.Drawable
import android.support.v4.view.ViewCompat
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

// View lookups and click bindings that the fragments call as extensions.

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

fun View.findView(id: Int): View = findViewById<View>(id)!!

operator fun <T : View> View.get(id: Int): T = find(id)

@JvmName("findViewIn")
fun findView(root: View, id: Int): View = root.findViewById<View>(id)!!

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

@JvmName("onClickOf")
fun onClick(view: View, action: () -> Unit) = view.onClick(action)

fun View.onViewClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.setBackgroundCompat(background: Drawable?) = ViewCompat.setBackground(this, background)

val View.marginLayoutParams: ViewGroup.MarginLayoutParams get() = layoutParams as ViewGroup.MarginLayoutParams

val View.viewSize: Size get() = Size(width, height)

fun ImageView.setImage(resId: Int) = setImageResource(resId)

fun setAvatar(view: ImageView, resId: Int) = view.setImageResource(resId)

// Scaling keeps the top edge in place around the horizontal pivot set first.
fun View.setScalePivot(x: Float) { pivotX = x }

fun View.applyScalePivot() { pivotY = 0f }

fun View.applyScaleX(scale: Float) { scaleX = scale }

fun View.applyScaleY(scale: Float) { scaleY = scale }

/** Runs the action once, after the next layout of the view. */
fun View.onLayoutChanged(action: () -> Unit) = addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        action()
    }
})
