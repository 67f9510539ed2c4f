/*
 * Holds the application context at top level and adds a helper that shows a view, then hides it
 * after about two seconds.
 */
package com.dalralia.prompt.tici.utils

import android.content.Context
import android.os.CountDownTimer
import android.view.View

import com.dalralia.main.AppMainApplication

/**
 * Set once when this file's class first loads, so AppMainApplication.mApplication must already be
 * assigned by then.
 */
@JvmField val appContext: Context = AppMainApplication.mApplication.applicationContext

fun getAppContext(): Context {
    return appContext
}



fun showCustomToast(toastView:View) {
    toastView.visibility=View.VISIBLE
    // Runs for 2000 ms with empty one-second ticks; only onFinish acts, and the timer must start
    // on a thread with a Looper.
    object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
        toastView.visibility=View.INVISIBLE
        }
    }.start()
}
