package com.dalralia.prompt.tici.utils

import android.app.ActivityManager
import android.content.Context

object BugUtils {

    /** Whether a service of this class name runs in this app. */
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, className: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service; on newer Android versions only this app's
        // own services are listed.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }
}
