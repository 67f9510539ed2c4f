/*
 * Centered popup with transparent background and two buttons. Each button closes the popup first
 * and then calls the matching DeleteListener method. The binding is inflated lazily, but init
 * reads it at once to set the content view and wire the clicks. Tapping outside dismisses it.
 */
package com.dalralia.prompt.tici.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import www.textandroid.textcreate.databinding.DialogDeleteBackBinding

class DeleteBackPopup(private val activity: Activity, val listener: DeleteListener) : PopupWindow(activity) {
    val databinding: DialogDeleteBackBinding by lazy {
        DialogDeleteBackBinding.inflate(LayoutInflater.from(activity))
    }


    init {
        contentView = databinding.root
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initEvent()
    }

    private fun initEvent() {
        databinding.run {
            tvSaveVideo.setOnClickListener {
                // Dismissing before the callback means the listener always runs with the popup
                // already closed.
                dismiss()
                listener.saveVideo()
            }
            tvDeleteVideo.setOnClickListener {
                dismiss()
                listener.deleteVideo()
            }
        }
    }

    fun show(view: View) {
        // A null token means the activity window is not attached. Showing then would throw
        // BadTokenException, so the call silently does nothing.
        if (activity.window.decorView.windowToken != null) {
            showAtLocation(view, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Implemented by the caller to receive the chosen action. Exactly one method fires per tap.
     */
    interface DeleteListener {
        fun deleteVideo()

        fun saveVideo()
    }

}
