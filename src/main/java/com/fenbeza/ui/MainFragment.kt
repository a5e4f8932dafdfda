/*
 * Inflates the main layout and, while resumed, attaches its child AppMessageFragment to the
 * settings object from engine.activity, clearing that link again on pause.
 */
package com.fenbeza.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenbeza.fragments.AppMessageFragment
import com.fenbeza.platform.R

class MainFragment : EngineFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_main, container, false)
    }

    override fun onResume() {
        super.onResume()
        val appMessage = engine.activity.getSettings()
        appMessage.fragment = childFragmentManager.findFragmentById(R.id.frag_appmessage) as AppMessageFragment
        // Messages already held in the settings' list are passed to enqueue now that a fragment is
        // attached, then the list is cleared so a later resume does not pass them again.
        appMessage.messages.forEach {appMessage.enqueue(it)  }
        appMessage.messages.clear()
    }

    override fun onPause() {
        super.onPause()
        engine.activity.getSettings().fragment = null
    }

}
