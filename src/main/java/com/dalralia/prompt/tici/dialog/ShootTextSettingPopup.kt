/*
 * A bottom-anchored popup for adjusting the displayed text's size, scroll speed and colour. On
 * construction it copies the stored size and speed from ShootWindowConfig into both the number
 * labels and the seek bars, then attaches listeners. Dragging updates the label and saves the
 * value, and text size is also posted through ShootPromptModel. Scroll speed is only saved to
 * config, so its consumers must read it from there.
 */
package com.dalralia.prompt.tici.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.prompt.tici.adapter.ShootTextColorsAdapter
import com.dalralia.prompt.tici.config.ShootWindowConfig
import com.dalralia.prompt.tici.listener.CustomSeekBarListener
import com.dalralia.prompt.tici.viewmodel.ShootPromptModel
import www.textandroid.textcreate.R
import www.textandroid.textcreate.databinding.ShootTextSettingBinding

class ShootTextSettingPopup (private val activity: Activity) :PopupWindow(activity){

    val binding by lazy { ShootTextSettingBinding.inflate(LayoutInflater.from(activity)) }
    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable (ColorDrawable(0x55000000))
        initView()
    }
    private fun initView() {
        // The stored float is truncated for display and progress; for example, 24.7 shows as 24.
        val textsize = ShootWindowConfig.getTextSize()
        binding.tvTextsize.setText(textsize.toInt().toString())
        // The progress is set before the listener exists, so this initial value does not trigger a
        // save or post.
        binding.seekbarTextsize.progress = textsize.toInt()
        val speed = ShootWindowConfig.getScrollSpeed()
        binding.tvPlayspeed.setText(speed.toInt().toString())
        binding.seekbarPlayspeed.progress = speed.toInt()
        binding.ivClose.setOnClickListener { dismiss() }
        // Colour values come from a string array resource and are shown in a horizontal list by
        // ShootTextColorsAdapter.
        binding.rvTextcolors.adapter = ShootTextColorsAdapter(activity,activity.resources.getStringArray(R.array.textcolors))
        binding.rvTextcolors.layoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false)
        binding.seekbarTextsize.setOnSeekBarChangeListener(object : CustomSeekBarListener {
            // fromUser is ignored, so any progress change is treated as a new setting.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvTextsize.text = progress.toString()
                ShootPromptModel.textsize.postValue(progress)
                // The integer progress is stored as a float, so its range is bounded by the seek
                // bar's maximum.
                ShootWindowConfig.setTextSize(progress.toFloat())
            }
        })
        binding.seekbarPlayspeed.setOnSeekBarChangeListener(object : CustomSeekBarListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvPlayspeed.text = progress.toString()
                // Speed is saved as a Long, and no LiveData is posted for it.
                ShootWindowConfig.setScrollSpeed(progress.toLong())
            }
        })
    }

    fun show(view:View){
        if (activity.window.decorView.windowToken != null){
            showAtLocation(view, Gravity.BOTTOM,0,0)
        }
    }
}
