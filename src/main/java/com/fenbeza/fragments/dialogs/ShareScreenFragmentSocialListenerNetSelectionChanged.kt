/*
 * When the network selection changes, refreshes the listener's fragment's buttons through
 * ShareScreenDialog.updateButtonsFromSocket, the same update as on connect.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.SocialConnectionListener
import com.fenbeza.ui.ShareScreenDialog

class ShareScreenFragmentSocialListenerNetSelectionChanged(private val owner: SocialConnectionListener) : () -> Unit {
	override fun invoke() {
		ShareScreenDialog.updateButtonsFromSocket(owner.fragment)
	}
}
