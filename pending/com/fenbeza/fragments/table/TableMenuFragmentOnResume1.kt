package com.fenbeza.fragments.table

import com.fenbeza.ui.AccountMetadata
import com.fenbeza.ui.TableMenuFragment

class TableMenuFragmentOnResume1(private val receiver: TableMenuFragment) : (Unit, AccountMetadata?, Exception?) -> Unit {

    /**
     * The Unit argument carries no data and is dropped; metadata and error pass on unchanged, and
     * either may be null.
     */
    override fun invoke(p1: Unit, p2: AccountMetadata?, p3: Exception?) {
        (receiver as TableMenuFragment).onMoneyUpdated(p2, p3)
    }
}
