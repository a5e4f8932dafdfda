package com.fenbeza.fragments.table

import com.fenbeza.ui.AccountMetadata
import com.fenbeza.ui.NextTableFragment

/**
 * Three-argument callback bound to one NextTableFragment; arity 3 matches invoke's parameters.
 */
class NextTableFragmentShowNextBuyinDialog2(private val receiver: NextTableFragment) : (Unit, AccountMetadata?, Exception?) -> Unit {

    /**
     * The Unit argument carries nothing and is dropped; metadata and error pass on as given, both
     * nullable.
     */
    override fun invoke(p1: Unit, p2: AccountMetadata?, p3: Exception?) {
        (receiver as NextTableFragment).onMoneyUpdated(p2, p3)
    }
}
