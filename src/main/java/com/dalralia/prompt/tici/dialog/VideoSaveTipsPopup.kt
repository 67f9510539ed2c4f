/*
 * A centered popup that offers two choices for a recorded video: save it to the album or go back.
 * Each button dismisses the popup first and then calls the matching method on the caller's
 * DialogClickListener.
 */
package com.dalralia.prompt.tici.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import www.textandroid.textcreate.databinding.DialogVideoSaveTipsBinding

class VideoSaveTipsPopup (private val activity: Activity, val listener: DialogClickListener) :PopupWindow(activity){

    val databinding by lazy { DialogVideoSaveTipsBinding.inflate(LayoutInflater.from(activity)) }
    init {
        contentView = databinding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // The transparent background lets the layout's own shape show, while still giving the
        // popup a background for outside-touch dismissal.
        setBackgroundDrawable (ColorDrawable(Color.TRANSPARENT))
        initEvent()
    }
    private fun initEvent(){
        databinding.tvSave.setOnClickListener {
            // Dismissing before the callback closes the popup regardless of what the listener does
            // next.
            dismiss()
            listener.saveVideotoAlbum()
        }
        databinding.tvBack.setOnClickListener {
            dismiss()
            listener.directBack()
        }
    }

    fun show(view:View){
        if (activity.window.decorView.windowToken != null){
            showAtLocation(view, Gravity.CENTER,0,0)
        }
    }


    /**
     * The host implements this interface. Each button tap calls exactly one method, and an outside
     * tap dismisses the popup without calling either.
     */
    interface DialogClickListener{
        fun saveVideotoAlbum()
        fun directBack()
    }
}
