/*
 * Handles SMS send result broadcasts and plays game sounds. For a result, it hands a success flag
 * to a weakly held callback and, on failure, queues an error report on the engine's event bus. It
 * clears both callback references after every result. context, settings and vibrator must be
 * assigned before use, and initSounds must run before playSound.
 */
package com.fenbeza.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import android.util.SparseIntArray
import com.fenbeza.platform.FenbeZa
import com.fenbeza.platform.R
import java.lang.ref.WeakReference

class SmsSoundReceiver : BroadcastReceiver() {

    private var pendingCallback: WeakReference<ErrorLogger>? = null
    lateinit var context: Context
    private lateinit var audioManager: AudioManager
    lateinit var soundPool: SoundPool
    lateinit var vibrator: Vibrator
    lateinit var settings: SettingsManager
    /**
     * Maps an index in SOUND_RES to the id that SoundPool returned for it.
     */
    val soundIds = SparseIntArray(7)
    var isMuted = false
    /**
     * A weak reference, so a result that arrives after the callback has been collected is dropped.
     */
    var callback: WeakReference<((Boolean) -> Unit)>? = null


    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if ("com.fenbeza.internal.sms.Response" == action) {
            val logger = pendingCallback?.get()
            if (logger != null) {
                val response = intent.getStringExtra("response")
                if (response != "ok") {
                    // Logs the "exception" extra, or "unknown" when it is absent.
                    ErrorLogger.logError(intent.getStringExtra("exception") ?: "unknown")
                }
            } else {
                val resultCallback = callback?.get()
                if (resultCallback != null) {
                    val response = intent.getStringExtra("response")
                    // Only the exact string "ok" counts as success. A missing extra gives false.
                    resultCallback("ok" == response)
                    if ("ok" != response) {
                        // The receiving context belongs to the FenbeZa application, whose engine
                        // this reads.
                        val engine = (context.applicationContext as FenbeZa).requireEngine()
                        // Fields are separated by "##" and each key from its value by "::". For
                        // example: "error::sms send error:
                        // fail##CUSTOM_DATA::<model>##login::<login>##".
                        engine.eventBus.queueCallback(ErrorLogRequest(
                                "error::sms send error: $response" +
                                "##" + "CUSTOM_DATA" + "::" + engine.environment.getValue("phoneModel") +
                                "##" + "login" + "::" + engine.session.data.login +
                                "##"))
                    }
                }
            }
            // Cleared after every result, whichever branch ran, so each callback gets at most one
            // result.
            pendingCallback = null
            callback = null
        }
    }

    fun isPluginInstalled(): Boolean {
        val pm = context.packageManager
        try {
            // Reports true only if this lookup does not throw NameNotFoundException.
            val info = pm.getPackageInfo(context.getString(R.string.plugin_package), PackageManager.GET_META_DATA)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    fun initSounds() {
        // Plays at most 4 streams at once.
        soundPool = SoundPool(4, AudioManager.STREAM_MUSIC, 0)
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        for (i in SOUND_RES.indices) {
            // The key is the array index, so playSound(2) plays sound_call.
            soundIds.put(i, soundPool.load(context, SOUND_RES[i], 1))
        }
    }


    fun playSound(soundId: Long) {
        if (settings.soundEnabled && !isMuted) {
            // SparseIntArray returns 0 for a missing key, so an unknown index plays nothing.
            val resId = soundIds.get(soundId.toInt())
            if (resId != 0) {
                // The current music volume as a fraction of its maximum; 7 of 15 gives about 0.47
                // on both channels.
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                soundPool.play(resId, volume, volume, 1, 0, 1.0f)
            }
        }
    }

    companion object {
        private val SOUND_RES = intArrayOf(R.raw.sound_fold, R.raw.sound_check, R.raw.sound_call, R.raw.sound_bet,
                R.raw.sound_raise, R.raw.sound_deal)
    }
}
