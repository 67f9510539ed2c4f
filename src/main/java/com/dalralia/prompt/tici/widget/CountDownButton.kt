/*
 * Runs a countdown on a TextView: starting disables the view, each tick shows the remaining
 * seconds plus the unit text, and finishing re-enables it, restores the default text and calls the
 * listener if one is set.
 */
package com.dalralia.prompt.tici.widget

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 自定义计时控件
 */
class CountDownButton(private val textView: TextView, private val defaultString: String?,private val unitString:String, max: Int, interval: Int) {

    private val countDownTimer: CountDownTimer = object:CountDownTimer(max * 1000L,interval * 1000L - 10){
        override fun onTick(time: Long) {
            // The 15 ms added lifts values just under a whole second, e.g. 59998 ms left shows 60.
            textView.text = (((time + 15 ) / 1000).toString() + unitString)
        }

        override fun onFinish() {
            textView.isEnabled = true
            textView.text = defaultString
            listener?.finish()
        }
    }

    interface OnFinishListener {
        fun finish()
    }

    private var listener: OnFinishListener? = null

    fun start(){
        textView.isEnabled = false
        countDownTimer.start()
    }

    fun setOnFinishListener(listener: OnFinishListener?) {
        this.listener = listener
    }

}
