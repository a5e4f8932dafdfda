package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.SocialConnectionListener
import com.fenbeza.common.ShareScreenFragment

class ShareScreenFragmentSocialListenerNetDisconnected(private val owner: SocialConnectionListener) : () -> Unit {
	/**
	 * On disconnect, the buttons are refreshed exactly as on connect.
	 */
	override fun invoke() {
		ShareScreenFragment.updateButtonsFromSocket(owner.fragment)
	}
}
