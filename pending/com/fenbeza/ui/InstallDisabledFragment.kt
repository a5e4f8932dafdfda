package com.fenbeza.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenbeza.fragments.dialogs.InstallDisabledCancelListener
import com.fenbeza.fragments.dialogs.InstallDisabledChangeListener
import com.fenbeza.platform.R

class InstallDisabledFragment : EngineFragment() {
	companion object {
		private const val TAG = "mopo-frag.install_dis"
	}
	
	private lateinit var root: ViewGroup
	private lateinit var contentRoot: View
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		root = inflater.inflate(R.layout.dialog_install_disabled, container, false) as ViewGroup
		BackgroundCompat.setBackground(root, FadeDrawable(200L))
		// The first child is the content panel, faded separately from the background.
		contentRoot = root.getChildAt(0)
		contentRoot.runWhenLaidOut(SpinFadeInRunnable(this))
		
		val caption = root.findView(R.id.dialog_install_disabled_text) as TextView
		// The parent fragment must implement InstallDisabledHolder; otherwise this cast throws.
		val contextProvider = parentFragment as InstallDisabledHolder
		caption.setText(contextProvider.title)
		
		root.findView(R.id.dialog_install_disabled_cancel).onClick(InstallDisabledCancelListener(this))
		root.findView(R.id.dialog_install_disabled_change_button).onClick(InstallDisabledChangeListener(this))
		return root
	}
	
	fun hideAnimated() {
		BackgroundCompat.setBackground(root, FadeDrawable(200L, true))
		AnimatorCompat.animate(contentRoot).alpha(0f).setDuration(200L).start()
		// Dismissal waits the same 200 ms as the background and content fades, so it runs after
		// they finish.
		engine.uiHelper.postDelayed(HideDialogRunnable(this), 200L)
	}
}
