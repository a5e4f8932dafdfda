package com.fenbeza.fragments.table

import com.fenbeza.ui.TableId
import kotlin.jvm.internal.Lambda

/**
 * Stateless predicate, so one shared instance serves every caller.
 */
object EmptyCellPredicate : Lambda<Boolean>(1), (TableId) -> Boolean {
    // True for every id except the empty placeholder
    override fun invoke(tableId: TableId): Boolean {
        return tableId != TableId.empty()
    }
}
