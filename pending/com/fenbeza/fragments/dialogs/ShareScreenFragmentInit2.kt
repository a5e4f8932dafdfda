package com.fenbeza.fragments.dialogs

import com.fenbeza.common.ShareScreenFragment

class ShareScreenFragmentInit2(private val receiver: ShareScreenFragment) : () -> Unit {
	/**
	 * Runs the share screen's share click handler.
	 */
	override fun invoke() {
		receiver.onShareClick()
	}
}
