/*
 * Full-width bottom popup with three seek bars: alpha, left-right adjustment and top-bottom
 * adjustment. On construction each bar and its label are loaded from ShootWindowConfig. Every
 * later progress change writes the value back to ShootWindowConfig, posts it to the matching
 * ShootPromptModel field for other observers, and refreshes the label. Config and model therefore
 * stay in step only through these listeners.
 */
package com.dalralia.prompt.tici.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar

import com.dalralia.prompt.tici.config.ShootWindowConfig
import com.dalralia.prompt.tici.listener.CustomSeekBarListener
import com.dalralia.prompt.tici.viewmodel.ShootPromptModel

import www.textandroid.textcreate.databinding.ShootPromptSettingBinding

class ShootPromptSettingPopup(private val activity: Activity) : PopupWindow(activity) {
    val binding: ShootPromptSettingBinding by lazy {
        ShootPromptSettingBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Both initView and initEvent run here, so the popup is fully wired before any show call.
     */
    init {
        contentView = binding.root
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x55000000))
        initView()
        initEvent()
    }

    private fun initEvent() {

    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Initial progress is assigned before the listeners are attached, so loading does not
        // trigger write-backs.
        binding.seekbarAlpha.progress = ShootWindowConfig.alpha
        binding.tvAlpha.text = ShootWindowConfig.alpha.toString()
        // adjustLeftRight is held as a Long but the bar takes an Int; toInt truncates values
        // outside Int range. The listener converts back with toLong.
        binding.seekbarAdjustLeftRight.progress = ShootWindowConfig.adjustLeftRight.toInt()
        binding.tvAdjust2.text = ShootWindowConfig.adjustLeftRight.toString()
        binding.seekbarAdjustTop.progress = ShootWindowConfig.adjustTopBottom
        binding.tvAdjust3.text = ShootWindowConfig.adjustTopBottom.toString()
        // Only onProgressChanged is overridden, so CustomSeekBarListener must supply bodies for
        // the other SeekBar callbacks.
        binding.seekbarAlpha.setOnSeekBarChangeListener(object :
            CustomSeekBarListener {
            // fromUser is ignored, so programmatic progress changes made after this point also
            // update config and model.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                ShootWindowConfig.alpha = progress
                ShootPromptModel.transparence.postValue(progress)
                binding.tvAlpha.text = progress.toString()
            }
        })
        binding.seekbarAdjustLeftRight.setOnSeekBarChangeListener(object :
            CustomSeekBarListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                ShootWindowConfig.adjustLeftRight = progress.toLong()
                ShootPromptModel.adjustLeftRight.postValue(progress.toLong())
                binding.tvAdjust2.text = progress.toString()
            }
        })
        binding.seekbarAdjustTop.setOnSeekBarChangeListener(object :
            CustomSeekBarListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                ShootWindowConfig.adjustTopBottom = progress
                ShootPromptModel.adjustTopBottom.postValue(progress)
                binding.tvAdjust3.text = progress.toString()
            }
        })
    }


    /**
     * Shown at the bottom of the anchor's window, and only while the activity window still has a
     * token.
     */
    fun show(view: View) {
        if (activity.window.decorView.windowToken != null) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }
    }

}
