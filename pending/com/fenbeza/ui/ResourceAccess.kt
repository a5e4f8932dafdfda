package com.fenbeza.ui

import android.content.Context
import android.content.res.Resources

// The resource resolvers as extensions (Java calls them through ResourceAccessKt); each hands on
// to ThemeResolver, which makes a new resolver on every call.

fun Context.asColors(): ColorResolver2 = ThemeResolver.asColors(this)

val Context.asColors: ColorResolver2
    get() = ThemeResolver.asColors(this)

fun Context.asResourceHolder() = ThemeResolver.asResourceHolder(this)

val Context.asResourceHolder
    get() = ThemeResolver.asResourceHolder(this)

fun Context.asAnimations(): AnimationLoader = ThemeResolver.asAnimations(this)

fun Resources.asDimensions(): DimensionResolver = ThemeResolver.asDimensions(this)

val Resources.asDimensions: DimensionResolver
    get() = ThemeResolver.asDimensions(this)

fun Resources.dimens(): DimensionResolver = ThemeResolver.asDimensions(this)

fun Resources.asStrings(): StringResolver = ThemeResolver.asStrings(this)

fun Resources.strings(): StringResolver = ThemeResolver.asStrings(this)
