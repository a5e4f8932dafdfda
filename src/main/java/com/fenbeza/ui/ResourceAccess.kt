package com.fenbeza.ui

import android.content.Context
import android.content.res.Resources

// The resource resolvers as extensions and functions (Java calls them through ThemeResolver);
// each hands on to ThemeResolver, which makes a new resolver on every call and rejects a null
// receiver (a Fragment's context is nullable).

fun Context?.asColors(): ColorResolver2 = ThemeResolver.asColors(this)

val Context?.asColors: ColorResolver2
    get() = ThemeResolver.asColors(this)

fun Context?.asResourceHolder() = ThemeResolver.asResourceHolder(this)

val Context?.asResourceHolder
    get() = ThemeResolver.asResourceHolder(this)

val Context?.resourceHolder: ResourceHolder
    get() = ThemeResolver.asResourceHolder(this)

fun Context?.asAnimations(): AnimationLoader = ThemeResolver.asAnimations(this)

fun Resources.asDimensions(): DimensionResolver = ThemeResolver.asDimensions(this)

val Resources.asDimensions: DimensionResolver
    get() = ThemeResolver.asDimensions(this)

fun dimens(res: Resources): DimensionResolver = ThemeResolver.asDimensions(res)

fun dimensions(res: Resources): DimensionResolver = ThemeResolver.asDimensions(res)

fun colors(context: Context?): ColorResolver2 = ThemeResolver.asColors(context)

fun Resources.asStrings(): StringResolver = ThemeResolver.asStrings(this)

fun strings(res: Resources): StringResolver = ThemeResolver.asStrings(res)
