package com.fenbeza.fragments.dialogs

import com.fenbeza.common.ShareScreenFragment

class ShareScreenFragmentInit1(private val receiver: ShareScreenFragment) : () -> Unit {
	/**
	 * Closes the share screen through its own back handling.
	 */
	override fun invoke() {
		receiver.onBackPressed()
	}
}
