package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.SocialConnectionListener
import com.fenbeza.common.ShareScreenFragment

class ShareScreenFragmentSocialListenerNetSelectionChanged(private val owner: SocialConnectionListener) : () -> Unit {
	/**
	 * On a selection change, the buttons are refreshed exactly as on connect.
	 */
	override fun invoke() {
		ShareScreenFragment.updateButtonsFromSocket(owner.fragment)
	}
}
