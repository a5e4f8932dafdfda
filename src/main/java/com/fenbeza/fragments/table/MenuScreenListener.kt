package com.fenbeza.fragments.table

import com.fenbeza.ui.NetworkConfig
import com.fenbeza.ui.TableMenuFragment

class MenuScreenListener(private val receiver: TableMenuFragment) : (Unit, NetworkConfig?, Exception?) -> Unit {

    /**
     * The Unit argument carries no data and is dropped; metadata and error pass on unchanged, and
     * either may be null.
     */
    override fun invoke(p1: Unit, p2: NetworkConfig?, p3: Exception?) {
        TableMenuFragment.showMoney(receiver, p2, p3)
    }
}
