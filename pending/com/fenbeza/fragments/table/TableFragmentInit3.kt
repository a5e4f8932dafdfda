package com.fenbeza.fragments.table

import android.view.View
import com.fenbeza.ui.TableFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * One-argument reference bound to one TableFragment, taking the View that the caller passes in.
 */
class TableFragmentInit3(fragment: TableFragment) : FunctionReference(1, fragment), (View) -> Unit {

    override val name: String
        get() = "onHandHistoryClick"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TableFragment::class.java)

    override fun getSignature(): String = "onHandHistoryClick(Landroid/view/View;)V"

    /**
     * The view is handed to onHandHistoryClick unchanged.
     */
    override fun invoke(p1: View) {
        (receiver as TableFragment).onHandHistoryClick(p1)
    }
}
