package com.fenbeza.ui

import android.graphics.drawable.Drawable
import android.support.v4.view.ViewCompat
import android.view.View

// View lookups and click bindings that the fragments call as extensions.

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

fun View.findView(id: Int): View = findViewById<View>(id)!!

@JvmName("findViewIn")
fun findView(root: View, id: Int): View = root.findViewById<View>(id)!!

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

@JvmName("onClickOf")
fun onClick(view: View, action: () -> Unit) = view.onClick(action)

fun View.onViewClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.setBackgroundCompat(background: Drawable?) = ViewCompat.setBackground(this, background)
