package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.SocialConnectionListener
import com.fenbeza.common.ShareScreenFragment

class ShareScreenFragmentSocialListenerNetConnected(private val owner: SocialConnectionListener) : () -> Unit {
	/**
	 * On connect, refreshes the share buttons from the socket state.
	 */
	override fun invoke() {
		ShareScreenFragment.updateButtonsFromSocket(owner.fragment)
	}
}
