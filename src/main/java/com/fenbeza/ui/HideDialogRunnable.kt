package com.fenbeza.ui

internal class HideDialogRunnable(private val dialog: InstallDisabledDialog) : Runnable {
	override fun run() {
		// Dismissal is left to the parent, which must be a TitledPrompt.
		val provider = dialog.parentFragment as TitledPrompt
		provider.dismiss()
	}
}
