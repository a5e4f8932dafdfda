package com.fenbeza.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenbeza.fragments.dialogs.InstallDisabledFragmentInit2
import com.fenbeza.fragments.dialogs.InstallDisabledFragmentInit3
import com.fenbeza.platform.R
import android.support.v4.view.ViewCompat

class InstallDisabledDialog : EngineFragment(), DoneListener {
	companion object {
		private const val TAG = "mopo-frag.install_dis"
	}
	
	private lateinit var root: ViewGroup
	lateinit var contentRoot: View
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		root = inflater.inflate(R.layout.dialog_install_disabled, container, false) as ViewGroup
		ViewCompat.setBackground(root, FadeDrawable(200L))
		// The first child is the content panel, faded separately from the background.
		contentRoot = root.getChildAt(0)
		ViewUtils2.runWhenLaidOut(contentRoot, SpinFadeInRunnable(this))
		
		val caption = ViewUtils3.findView(root, R.id.dialog_install_disabled_text) as TextView
		// The parent fragment must implement TitledPrompt; otherwise this cast throws.
		val contextProvider = parentFragment as TitledPrompt
		caption.setText(contextProvider.title)
		
		ViewUtils3.onClick(ViewUtils3.findView(root, R.id.dialog_install_disabled_cancel), InstallDisabledFragmentInit2(this))
		ViewUtils3.onClick(ViewUtils3.findView(root, R.id.dialog_install_disabled_change_button), InstallDisabledFragmentInit3(this))
		return root
	}
	
	/** Back closes the dialog as its Cancel does. */
	override fun onDone() {
		hideAnimated()
	}

	fun hideAnimated() {
		ViewCompat.setBackground(root, FadeDrawable(200L, true))
		ViewCompat.animate(contentRoot).alpha(0f).setDuration(200L).start()
		// Dismissal waits the same 200 ms as the background and content fades, so it runs after
		// they finish.
		engine.environment.postDelayed(HideDialogRunnable(this), 200L)
	}
}
