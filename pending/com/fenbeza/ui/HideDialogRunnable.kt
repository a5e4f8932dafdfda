package com.fenbeza.ui

internal class HideDialogRunnable(private val dialog: InstallDisabledFragment) : Runnable {
	override fun run() {
		// Dismissal is left to the parent, which must be an InstallDisabledHolder.
		val provider = dialog.parentFragment as InstallDisabledHolder
		provider.dismiss()
	}
}
