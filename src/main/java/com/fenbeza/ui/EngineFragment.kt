/*
 * Base fragment that takes the shared ScreenEngine from the application object and the ScreenInfo
 * from its arguments when it attaches. Subclasses opt into engine events by overriding
 * needsEngineListener and calling registerEngineListener. That listener is removed in onPause, so
 * it must be registered again after each resume. registerReceiver and unregisterReceiver pair a
 * local broadcast receiver for "sb.focus_click", and broadcastDestroy sends "s.destroy" through
 * the engine's broadcast manager.
 */
package com.fenbeza.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager

import com.fenbeza.model.ScreenInfo
import com.fenbeza.platform.FenbeZa

abstract class EngineFragment : Fragment() {

    lateinit var engine: ScreenEngine
        protected set

    lateinit var screenInfo: ScreenInfo
        protected set

    private var engineListener: DoneListener? = null
    private var listening: Boolean = false
    open var title: CharSequence = ""

    private val receiver = ForwardingReceiver(this)

    protected open fun needsEngineListener(): Boolean {
        return false
    }

    @SuppressLint("WrongConstant")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val args = arguments
        try {
            // A failed cast when the application is not FenbeZa, or any other exception here, is
            // rethrown as IllegalStateException naming the concrete fragment class.
            engine = (activity.application as FenbeZa).engine
        } catch (e: Exception) {
            throw IllegalStateException("!!! getEngine " + javaClass.canonicalName, e)
        }
        // Missing arguments or a missing "screenInfo" entry fall back to ScreenInfo(-1).
        screenInfo = arguments?.getParcelable<ScreenInfo>("screenInfo") ?:
        ScreenInfo(-1)
    }

    override fun onResume() {
        super.onResume()
    }

    fun registerEngineListener() {
        if (needsEngineListener()) {
            // The delegate is created once and reused, so the object added here is the same one
            // onPause removes.
            if (engineListener == null) {
                engineListener = ParentCallbackDelegate(this)
            }
            engine.activity.addListener(engineListener!!)
            // This flag keeps onPause from removing a listener that was never added, for example
            // when needsEngineListener returns false.
            listening = true
        }
    }

    override fun onPause() {
        super.onPause()
        if (listening) {
            engine.activity.removeListener(engineListener!!)
            listening = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    open fun onEngineDetached() {}

    open fun onDone() {}

    protected fun broadcastDestroy() {
        engine.broadcastManager.sendBroadcast(Intent("s.destroy"))
    }

    protected fun registerReceiver() {
        LocalBroadcastManager.getInstance(engine.environment.getContext()).registerReceiver(receiver, IntentFilter("sb.focus_click"))
    }

    protected fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(engine.environment.getContext()).unregisterReceiver(receiver)
    }

}
