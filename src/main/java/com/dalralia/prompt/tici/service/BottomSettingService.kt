/*
 * Runs a bottom floating settings panel, driven by two LiveData in FloatWindowViewModel: one shows
 * the panel (building it on first use) and the other hides it. The panel holds a TabLayout whose
 * selection swaps one of three content views into a FrameLayout. Each content view is inflated
 * once and then cached. Every time a tab is shown, its controls are reloaded from
 * FloatWindowConfig and get fresh listeners. Those listeners write each change back to
 * FloatWindowConfig, and most also post it to a FloatWindowViewModel LiveData for other observers.
 * The panel's window is dismissed when the service is destroyed.
 */
package com.dalralia.prompt.tici.service

import android.Manifest
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.LifecycleService
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalralia.prompt.easyfloat.EasyFloat
import com.dalralia.prompt.easyfloat.enums.ShowPattern
import com.dalralia.prompt.tici.adapter.CaptionAdapter
import com.dalralia.prompt.tici.adapter.FloatWindowColorsAdapter
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.dialog.AudioPermissionDialog
import com.dalralia.prompt.tici.dialog.MemberShipDialog
import com.dalralia.prompt.tici.listener.CustomSeekBarListener
import com.dalralia.prompt.tici.manager.BugAndroidManager
import com.dalralia.prompt.tici.utils.BugUtils
import com.dalralia.prompt.tici.utils.Constants
import com.dalralia.prompt.tici.viewmodel.FloatWindowViewModel
import com.google.android.material.tabs.TabLayout
import com.suke.widget.SwitchButton

import io.github.jinxiyang.requestpermission.utils.PermissionUtils

import www.textandroid.textcreate.R

/**
 * Being a LifecycleService, it is its own LifecycleOwner, which ties every observe(this) call
 * below to the service's lifetime.
 */
class BottomSettingService : LifecycleService() {

    override fun onCreate() {
        super.onCreate()
        initObserve()
    }

    private fun initObserve() {
        // The posted value is ignored, so any emission shows the panel. An existing float view
        // under the tag is shown again; only when none exists is the whole window built.
        FloatWindowViewModel.isShowSettingWindow.observe(this) {
            if (EasyFloat.getFloatView(tag) != null) {
                EasyFloat.show(tag)
            } else {
                showsettingfloat()
            }
        }
        // Any posted value, including the true sent by the close button, hides the window rather
        // than dismissing it.
        FloatWindowViewModel.settingisVisible.observe(this) {
            EasyFloat.hide(tag)
        }
    }

    override fun onDestroy() {
        // The settings window and its listeners go with the service.
        EasyFloat.dismiss(tag)
        super.onDestroy()
    }

    /**
     * The three cached content views below are each inflated the first time their tab is chosen
     * and reused afterwards. Each is detached by removeAllViews before another is added, because a
     * View can have only one parent.
     */
    var floatview: View? = null
    var cameraview: View? = null
    var captionView: View? = null
    /**
     * The same tag identifies the window in show, hide, getFloatView and dismiss, so all of them
     * must agree on it.
     */
    private val tag: String = "setting"
    private fun showsettingfloat() {
        // The layout is inflated with no parent, so its size comes from setMatchParent: full
        // width, with its own height.
        val inflate = LayoutInflater.from(this).inflate(R.layout.float_suspend_setting, null, false)
        val closeView = inflate.findViewById<ImageView>(R.id.iv_setting_close)
        val builder = EasyFloat.with(applicationContext)
            .setTag(tag)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setDragEnable(false)
            .setGravity(Gravity.BOTTOM)
            .setAngle(FloatWindowConfig.angle)
            .setAnimator(null)
            .setMatchParent(widthMatch = true, heightMatch = false)
        // The callback wires the inflated panel. Tab 0 is placed directly because the tab listener
        // only fires on later selections.
        builder.setLayout(inflate)
        { view ->
            closeView.setOnClickListener {
                // Closing does not hide the window here. It posts to settingisVisible, whose
                // observer in initObserve does the hiding.
                FloatWindowViewModel.settingisVisible.postValue(true)
            }
            val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
            val framelayout = view.findViewById<FrameLayout>(R.id.framelayout)
            tabSelectPosition(0, framelayout)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Only positions 0, 1 and 2 are handled; any other position leaves the current
                    // content in place.
                    tabSelectPosition(tab!!.position, framelayout)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }.show()
    }


    /**
     * Each call rebinds every control of the chosen view. The set-listener calls replace the
     * handlers bound on earlier visits, and all values are read again from FloatWindowConfig.
     */
    fun tabSelectPosition(position: Int, framelayout: FrameLayout) {
        if (position == 0) {
            if (floatview == null) {
                floatview =
                    LayoutInflater.from(this).inflate(R.layout.fragment_float_setting, null, false)
            }
            val seekbartextsize = floatview?.findViewById<SeekBar>(R.id.seekbar_textisze)
            val seekbaralpha = floatview?.findViewById<SeekBar>(R.id.seekbar_alpha)
            val seekbarscrollspeed = floatview?.findViewById<SeekBar>(R.id.seekbar_scroll_speed)
            val tvtextsize = floatview?.findViewById<TextView>(R.id.tv_textsize)
            val tvscrollspeed = floatview?.findViewById<TextView>(R.id.tv_speed)
            val tvalpha = floatview?.findViewById<TextView>(R.id.tv_alpha)
            val rvcolor = floatview?.findViewById<RecyclerView>(R.id.rv_colors)
            val btnspeechprompt = floatview?.findViewById<TextView>(R.id.btn_smart_prompt)
            val btnconstantspeed = floatview?.findViewById<TextView>(R.id.btn_constant_speed)

            // The buttons show the stored play mode. A mode other than these two leaves both
            // buttons as they were.
            when (FloatWindowConfig.playMode) {
                Constants.PLAYMODE_DEFAULT -> {
                    btnconstantspeed?.isSelected = true
                    btnspeechprompt?.isSelected = false
                }
                Constants.PLAYMODE_BAIDU -> {
                    btnconstantspeed?.isSelected = false
                    btnspeechprompt?.isSelected = true
                    // The speech mode needs BaiduTtsService, which is started only when BugUtils
                    // reports it is not already running.
                    if (!BugUtils.isServiceRunning(this, BaiduTtsService::class.java.name)) {
                        startService(Intent(this, BaiduTtsService::class.java))
                    }
                }
            }

            btnspeechprompt?.setOnClickListener {
                // When aiTimes is zero or below and membership is off, only the membership dialog
                // appears and the mode stays unchanged. A missing RECORD_AUDIO permission likewise
                // stops at its dialog.
                if (FloatWindowConfig.aiTimes <= 0 && !FloatWindowConfig.membership) {
                    val dialog = MemberShipDialog(this)
                    dialog.show()
                    return@setOnClickListener
                }
                if (!PermissionUtils.hasPermission(
                        this@BottomSettingService,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    val audioPermissionDialog =
                        AudioPermissionDialog(this@BottomSettingService, true)
                    audioPermissionDialog.show()
                    return@setOnClickListener
                }
                // The mode is stored in config and posted so observers can react. The button
                // states are then set to match.
                FloatWindowConfig.playMode = Constants.PLAYMODE_BAIDU
                FloatWindowViewModel.playMode.postValue(Constants.PLAYMODE_BAIDU)
                btnconstantspeed?.isSelected = false
                btnspeechprompt?.isSelected = true
                if (!BugUtils.isServiceRunning(this, BaiduTtsService::class.java.name)) {
                    startService(Intent(this, BaiduTtsService::class.java))
                }
            }
            btnconstantspeed?.setOnClickListener {
                FloatWindowConfig.playMode = Constants.PLAYMODE_DEFAULT
                FloatWindowViewModel.playMode.postValue(Constants.PLAYMODE_DEFAULT)
                btnconstantspeed?.isSelected = true
                btnspeechprompt?.isSelected = false
            }

            val textSize = FloatWindowConfig.textSize
            // The scroll speed bar is inverted against the stored value. A stored 21 shows as 50,
            // and moving the bar to 70 stores 1 (see the listener below), so a larger bar value
            // gives a smaller stored number.
            val scrollSpeed = 71 - FloatWindowConfig.scrollSpeed
            val alpha = FloatWindowConfig.alpha
            seekbartextsize?.progress = textSize
            tvtextsize?.text = textSize.toString()
            tvscrollspeed?.text = scrollSpeed.toString()
            seekbarscrollspeed?.progress = scrollSpeed.toInt()
            tvalpha?.text = alpha.toString()
            seekbaralpha?.progress = alpha
            // Text size and alpha are both posted to the view model and stored. Scroll speed is
            // only stored, so its readers must read FloatWindowConfig.
            seekbartextsize?.setOnSeekBarChangeListener(object : CustomSeekBarListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    FloatWindowViewModel.textsize.postValue(progress)
                    tvtextsize?.text = progress.toString()
                    FloatWindowConfig.textSize = progress
                }
            })
            seekbarscrollspeed?.setOnSeekBarChangeListener(object : CustomSeekBarListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    tvscrollspeed?.text = progress.toString()
                    FloatWindowConfig.scrollSpeed = (71 - progress).toLong()
                }
            })
            seekbaralpha?.setOnSeekBarChangeListener(object : CustomSeekBarListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    FloatWindowViewModel.transparence.postValue(progress)
                    tvalpha?.text = progress.toString()
                    FloatWindowConfig.alpha = progress
                }
            })

            // A new colors adapter is built on every visit to this tab, from the string array
            // textcolors.
            rvcolor?.adapter =
                FloatWindowColorsAdapter(this, resources.getStringArray(R.array.textcolors))
            rvcolor?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            framelayout.removeAllViews()
            framelayout.addView(floatview)
        } else if (position == 1) {
            if (cameraview == null) {
                cameraview =
                    LayoutInflater.from(this).inflate(R.layout.fragment_camera_setting, null, false)
            }
            val seekbar = cameraview?.findViewById<SeekBar>(R.id.seekbar_reading_area)
            val tvreadingares = cameraview?.findViewById<TextView>(R.id.tv_reading_area)
            val clearmode = cameraview?.findViewById<SwitchButton>(R.id.switchbtn1)
            val circulate = cameraview?.findViewById<SwitchButton>(R.id.switchbtn2)
            val referenceline = cameraview?.findViewById<SwitchButton>(R.id.switchbtn3)

            // Circulate can be toggled only in the default play mode. The mode is read when the
            // tab is shown, so a mode change on tab 0 takes effect here on the next visit to this
            // tab.
            circulate?.isEnabled = FloatWindowConfig.playMode == Constants.PLAYMODE_DEFAULT
            circulate?.isChecked = FloatWindowConfig.circulate
            referenceline?.isChecked = FloatWindowConfig.referenceline
            clearmode?.isChecked = FloatWindowConfig.clearMode
            val progress = FloatWindowConfig.readingAreas
            seekbar?.progress = progress
            tvreadingares?.text = progress.toString()
            // Clear mode and reference line are both posted and stored. Circulate is only stored
            // in config.
            clearmode?.setOnCheckedChangeListener { _, isChecked ->
                FloatWindowViewModel.clearMode.postValue(isChecked)
                FloatWindowConfig.clearMode = isChecked
            }
            circulate?.setOnCheckedChangeListener { _, isChecked ->
                FloatWindowConfig.circulate = isChecked
            }
            referenceline?.setOnCheckedChangeListener { _, isChecked ->
                FloatWindowViewModel.referenceline.postValue(isChecked)
                FloatWindowConfig.referenceline = isChecked
            }
            seekbar?.setOnSeekBarChangeListener(object : CustomSeekBarListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    tvreadingares?.text = progress.toString()
                    // The reading area is always stored, but it is posted only in the default play
                    // mode, so in other modes observers see it only through config.
                    FloatWindowConfig.readingAreas = progress
                    if (FloatWindowConfig.playMode == Constants.PLAYMODE_DEFAULT) {
                        FloatWindowViewModel.readingArea.postValue(progress)
                    }
                }
            })
            framelayout.removeAllViews()
            framelayout.addView(cameraview)
        } else if (position == 2) {
            if (captionView == null) {
                captionView = LayoutInflater.from(this)
                    .inflate(R.layout.fragment_switch_over_reading, null, false)
            }
            // A new CaptionAdapter over the manager's caption list is made on every visit, so the
            // list is re-read each time the tab is selected.
            val adapter = CaptionAdapter(this, BugAndroidManager.instance.getCaptionList())

            captionView?.findViewById<RecyclerView>(R.id.rv_caption)
                ?.apply {
                    this.adapter = adapter
                    layoutManager = LinearLayoutManager(this@BottomSettingService)
                }
            // The observer of an earlier selection of this tab, with its adapter, is replaced.
            FloatWindowViewModel.captionId.removeObservers(this)
            // Each new caption id is copied into config, and all rows are redrawn through
            // notifyDataSetChanged.
            FloatWindowViewModel.captionId.observe(this) {
                FloatWindowConfig.captionId = it
                adapter.notifyDataSetChanged()
            }
            framelayout.removeAllViews()
            framelayout.addView(captionView)
        }
    }
}
