/*
 * On a connect event from the SocialConnectionListener, refreshes the buttons of the listener's
 * fragment through ShareScreenDialog.updateButtonsFromSocket.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.SocialConnectionListener
import com.fenbeza.ui.ShareScreenDialog

class ShareScreenFragmentSocialListenerNetConnected(private val owner: SocialConnectionListener) : () -> Unit {
	override fun invoke() {
		ShareScreenDialog.updateButtonsFromSocket(owner.fragment)
	}
}
