/*
 * Centered transparent popup offering save and delete buttons. Either tap closes it and then calls
 * the matching DeleteListener method. init forces the lazy binding to inflate immediately,
 * installs it as content and wires both clicks. It is focusable and dismisses on outside touch.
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

import www.textandroid.textcreate.databinding.DialogDeleteRecordBinding

class DeleteRecordPopup(private val activity: Activity, val listener: DeleteListener) : PopupWindow(activity) {
    val databinding: DialogDeleteRecordBinding by lazy {
        DialogDeleteRecordBinding.inflate(LayoutInflater.from(activity))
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
                // The close happens before the listener call, so handlers never see the popup
                // still showing.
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
        // Skips showing while the activity has no window token, since showAtLocation would
        // otherwise throw.
        if (activity.window.decorView.windowToken != null) {
            showAtLocation(view, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Caller-supplied callbacks, one per button.
     */
    interface DeleteListener {
        fun deleteVideo()

        fun saveVideo()
    }

}
