/*
 * Reports whether a process named exactly as the app's package is running. A null process list
 * from ActivityManager counts as not running.
 */
package com.fenbeza.ui

import android.app.ActivityManager
import android.content.Context

internal object ProcessChecker {

    fun isAppRunning(context: Context): Boolean {
        val pkgName = context.packageName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses ?: return false
        for (proc in processes) {
            if (pkgName == proc.processName) {
                return true
            }
        }
        return false
    }
}
