package com.fenbeza.fragments.table

import android.view.MotionEvent
import android.view.View
import com.fenbeza.ui.TableMenuFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Two-argument reference bound to one menu fragment; unlike its siblings it returns a Boolean.
 */
class TableMenuFragmentInit4(fragment: TableMenuFragment) : FunctionReference(2, fragment), (View, MotionEvent) -> Boolean {

    override val name: String
        get() = "onBackTouch"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TableMenuFragment::class.java)

    override fun getSignature(): String = "onBackTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z"

    override fun invoke(p1: View, p2: MotionEvent): Boolean {
        // Only the motion event is forwarded; the view is dropped, and onBackTouch's result
        // returns unchanged.
        return (receiver as TableMenuFragment).onBackTouch(p2)
    }
}
