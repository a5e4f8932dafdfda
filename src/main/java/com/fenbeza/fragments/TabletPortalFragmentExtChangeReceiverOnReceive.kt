/*
 * Result callback that sets the portal's avatar image from a network config's retry count. Only a
 * result with no error and a non-null config updates it. Otherwise the avatar stays unchanged.
 */
package com.fenbeza.fragments

import com.fenbeza.ui.NetworkConfig
import com.fenbeza.ui.TabletExtChangeReceiver
import com.fenbeza.view.table.AvatarView

internal class TabletPortalFragmentExtChangeReceiverOnReceive(
    private val receiver: TabletExtChangeReceiver
) : (kotlin.Unit, NetworkConfig?, Exception?) -> kotlin.Unit {

    override fun invoke(
        unit: kotlin.Unit, config: NetworkConfig?, error: Exception?
    ) {
        if (error == null && config != null) {
            receiver.portal.avatarView.setImageResource(
                AvatarView.getAvatarResource(config.retryCount)
            )
        }
    }
}
