/*
 * A bottom-anchored settings popup that toggles mirroring and selects one of five capture ratios.
 * On construction it inflates its layout and reads the stored mirror flag and ratio from
 * ShootWindowConfig to set the initial UI. It then attaches listeners, so each user change is
 * saved back to ShootWindowConfig and posted through ShootPromptModel for observers.
 */
package com.dalralia.prompt.tici.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.dalralia.prompt.tici.config.ShootWindowConfig
import com.dalralia.prompt.tici.viewmodel.ShootPromptModel
import www.textandroid.textcreate.databinding.ShootRatioSettingBinding

class ShootRatioSettingPopup(private val activity: Activity) :PopupWindow(activity){

    /**
     * Lazy, but the init block reads it at once, so the layout is inflated during construction.
     */
    val databinding by lazy { ShootRatioSettingBinding.inflate(LayoutInflater.from(activity)) }
    /**
     * Tracks the highlighted ratio view. It is first assigned only to a view whose tag equals the
     * stored ratio, and click handlers read it, so one of the tags should match.
     */
    private lateinit var selectRatio:ImageView
    init {
        contentView = databinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable (ColorDrawable(0x55000000))
        initView()
    }
    private fun initView() {
        databinding.ivClose.setOnClickListener{ dismiss() }
        // The stored state is applied before the listener is attached, so this initial value is
        // not written back or posted.
        databinding.btnOpenMirror.isChecked = ShootWindowConfig.getMirror()
        databinding.btnOpenMirror.setOnCheckedChangeListener { _, isOpen ->
            ShootWindowConfig.setMirror(isOpen)
            ShootPromptModel.ismirror.postValue(isOpen)
        }
        selectRatio(databinding.ratioFull,databinding.ratio916,databinding.ratio169,databinding.ratio34,databinding.ratio11)
    }
    // Each view's tag holds its ratio value; marks the configured one and switches selection on click
    private fun selectRatio(vararg imageViews: ImageView){
        for (imageView in imageViews) {
            // Each tag must be an integer string, or toInt throws during setup.
            val ratio = imageView.tag.toString().toInt()
            if (ratio == ShootWindowConfig.getRatio()){
                imageView.isSelected = true
                selectRatio = imageView
            }
            imageView.setOnClickListener {
                // Clears the previous highlight before moving it, so only one ratio view is
                // selected at a time.
                selectRatio.isSelected =false
                selectRatio = it as ImageView
                selectRatio.isSelected =true
                // The view's ratio is saved to config and posted to observers.
                ShootWindowConfig.setRatio(ratio)
                ShootPromptModel.ratio.postValue(ratio)
            }
        }
    }

    fun show(view:View){
        // Skips showing while the activity window has no token, because a popup cannot attach
        // without one.
        if (activity.window.decorView.windowToken != null){
            showAtLocation(view, Gravity.BOTTOM,0,0)
        }
    }
}
