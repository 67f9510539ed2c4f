/*
 * Records video with a prompter text area laid over the camera preview, starting on the front
 * camera. onCreate binds a CameraX LifecycleCameraController to video capture only and fills the
 * text from the JSON extra. It then applies the stored ShootWindowConfig settings and observes
 * ShootPromptModel, so changes made in the popups show at once. A press on record runs a
 * countdown, starts a recording into Constants.VIDEO_PATH and starts prompting. Prompting is a
 * one-second clock plus either a pixel-by-pixel scroll or, in speech mode, recognition results
 * from LiveDataBus that grey the heard words and scroll to them. When the recording's Finalize
 * event arrives, its file is deleted or handed to the finish screen.
 */
package com.dalralia.prompt.tici.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.video.AudioConfig
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.event.LiveDataBus
import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.config.ShootWindowConfig
import com.dalralia.prompt.tici.dialog.DeleteBackPopup
import com.dalralia.prompt.tici.dialog.MemberShipDialog
import com.dalralia.prompt.tici.dialog.ShootPromptSettingPopup
import com.dalralia.prompt.tici.dialog.ShootRatioSettingPopup
import com.dalralia.prompt.tici.dialog.ShootTextSettingPopup
import com.dalralia.prompt.tici.manager.BugAndroidManager
import com.dalralia.prompt.tici.service.BaiduTtsService
import com.dalralia.prompt.tici.utils.Constants
import com.dalralia.prompt.tici.utils.showCustomToast
import com.dalralia.prompt.tici.viewmodel.ShootPromptModel
import com.dalralia.prompt.tici.widget.CountDownButton
import com.google.gson.Gson
import io.github.jinxiyang.requestpermission.utils.PermissionUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import www.textandroid.textcreate.R
import www.textandroid.textcreate.databinding.ActivityShootPromptBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records video with the prompter over the camera's preview. The script comes as JSON in the extra
 * "caption"; a finished recording goes to ShootFinishActivity under "url".
 */
class ShootPromptActivity : AppCompatActivity() {

    lateinit var databinding: ActivityShootPromptBinding
    private lateinit var cameraController: LifecycleCameraController
    /**
     * The active or paused recording. It is null before the first start and again once its
     * Finalize event arrives; the camera switch, the back key and the pause button all test it.
     */
    private var recording: Recording? = null
    /**
     * File of the latest recording. It is named when the recording starts and read on Finalize to
     * delete it or pass its path on.
     */
    private var videoFile: File? = null
    /** Set when the recording being stopped is to be deleted rather than kept. */
    private var deleting = false
    /**
     * Set by the back key's delete choice so that the screen closes once the file is deleted.
     */
    private var leaveAfterDelete = false
    /**
     * Seconds shown on the clock. Reset to 0 at each start and kept across pause and resume.
     */
    private var recordSeconds = 0
    /**
     * Ticks the clock; stopPrompting cancels it together with moveJob.
     */
    private var timerJob: Job? = null
    /**
     * Scrolls the text when not in speech mode.
     */
    private var moveJob: Job? = null
    /**
     * Scroll offset of the text area in pixels. The automatic scroll and the speech-mode jump
     * share it, so each carries on from where the other left it.
     */
    private var currentHeight = 0
    /**
     * Character offset up to which final speech results have matched the text. Each search starts
     * here, so words already read are not matched again.
     */
    private var startIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_shoot_prompt)
        cameraController = LifecycleCameraController(this)
        // Only video capture is enabled, which is the use case cameraController.startRecording
        // needs.
        cameraController.setEnabledUseCases(CameraController.VIDEO_CAPTURE)
        cameraController.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        // Binding to this activity lets CameraX open and close the camera with the screen;
        // onDestroy also unbinds it.
        cameraController.bindToLifecycle(this)
        databinding.previewview.controller = cameraController

        // A missing or unreadable caption leaves the text empty.
        val wordModel = try {
            Gson().fromJson(intent.getStringExtra("caption"), WordModel::class.java)
        } catch (e: RuntimeException) {
            null
        }
        databinding.textcontext.text = wordModel?.content
        initParameter()
        initObserve()
        initEvent()
    }

    private fun initParameter() {
        // The stored size is an offset added to 15 sp: the default 10 gives 25 sp.
        databinding.textcontext.textSize = ShootWindowConfig.getTextSize() + 15
        databinding.textcontext.setTextColor(ShootWindowConfig.textColor)
        setAreaAlpha(ShootWindowConfig.alpha)
        // Moving the area and sizing the preview read the parents' width and height, which are 0
        // before layout, so both run in a posted block.
        databinding.nestedscrollview.post {
            moveArea(ShootWindowConfig.adjustLeftRight, ShootWindowConfig.adjustTopBottom)
            setRatio(ShootWindowConfig.getRatio())
        }
        // A scaleX of -1 draws the text mirrored left to right.
        databinding.textcontext.scaleX = if (ShootWindowConfig.getMirror()) -1f else 1f
        databinding.aibutton.isChecked = ShootWindowConfig.isAIpattern
        if (ShootWindowConfig.isAIpattern) {
            // The service is only started here. Listening follows isBaidutts, which startPrompting
            // posts true and stopPrompting posts false.
            BugAndroidManager.instance.checkAndStartService(BaiduTtsService::class.java)
        }
    }

    private fun initObserve() {
        // Each observer is tied to this activity's lifecycle, so popups that change
        // ShootPromptModel update the screen while it is started. The observers are removed on
        // destroy.
        ShootPromptModel.textsize.observe(this, Observer { databinding.textcontext.textSize = it + 15f })
        ShootPromptModel.textcolor.observe(this, Observer { databinding.textcontext.setTextColor(it) })
        ShootPromptModel.transparence.observe(this, Observer { setAreaAlpha(it) })
        // Each axis observer takes the other axis from the stored config, so the area is always
        // placed from both offsets.
        ShootPromptModel.adjustLeftRight.observe(this, Observer { moveArea(it, ShootWindowConfig.adjustTopBottom) })
        ShootPromptModel.adjustTopBottom.observe(this, Observer { moveArea(ShootWindowConfig.adjustLeftRight, it) })
        ShootPromptModel.ismirror.observe(this, Observer { databinding.textcontext.scaleX = if (it) -1f else 1f })
        ShootPromptModel.ratio.observe(this, Observer { setRatio(it) })
        // Results on baidu_temp3 go through baidutts as type 0 and those on baidu_result3 as type
        // 1. Only type 1 moves startIndex.
        LiveDataBus.getInstance().with("baidu_temp3", String::class.java).observe(this, Observer { baidutts(0, it) })
        LiveDataBus.getInstance().with("baidu_result3", String::class.java).observe(this, Observer { baidutts(1, it) })
        // index3 is posted by baidutts itself after a final result matches.
        LiveDataBus.getInstance().with("index3", Int::class.java).observe(this, Observer {
            // Scrolls to one line above the recognised offset, as the prompt board does.
            val lineAbove = (databinding.textcontext.layout.getLineForOffset(it) - 1).coerceAtLeast(0)
            currentHeight = lineAbove * databinding.textcontext.lineHeight
            databinding.nestedscrollview.smoothScrollTo(0, currentHeight, 1500)
        })
    }

    private fun initEvent() {
        databinding.ivBack.setOnClickListener { onBackPressed() }
        // INVISIBLE rather than GONE keeps the hidden area's place and size.
        databinding.boardHide.setOnClickListener {
            it.isSelected = !it.isSelected
            databinding.nestedscrollview.visibility = if (it.isSelected) View.INVISIBLE else View.VISIBLE
        }
        databinding.ivCameraSwitch.setOnClickListener {
            // The camera changes between recordings only.
            if (recording == null) {
                cameraController.cameraSelector =
                    if (cameraController.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) CameraSelector.DEFAULT_BACK_CAMERA
                    else CameraSelector.DEFAULT_FRONT_CAMERA
            }
        }
        databinding.ivCameraRecoreding.setOnClickListener { startActivity(Intent(this, CameraRecordActivity::class.java)) }
        databinding.settingText.setOnClickListener { ShootTextSettingPopup(this).show(databinding.root) }
        databinding.areaPrompt.setOnClickListener { ShootPromptSettingPopup(this).show(databinding.root) }
        databinding.shootRatio.setOnClickListener { ShootRatioSettingPopup(this).show(databinding.root) }
        // Turning speech mode on is refused when no AI uses remain and the user is not a member.
        // The switch is then reset and the membership dialog shown.
        databinding.aibutton.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked && FloatWindowConfig.aiTimes <= 0 && !FloatWindowConfig.membership) {
                // The switch cannot be turned back while it reports a change.
                view.post { view.isChecked = false }
                MemberShipDialog(this).show()
                return@setOnCheckedChangeListener
            }
            ShootWindowConfig.isAIpattern = isChecked
            if (isChecked) {
                BugAndroidManager.instance.checkAndStartService(BaiduTtsService::class.java)
                // Turned on during a recording, startPrompting posts isBaidutts true so that
                // listening begins.
                if (recording != null) startPrompting()
            } else {
                // Turning it off only stops listening; the automatic scroll does not restart until
                // the next start or resume.
                ShootPromptModel.isBaidutts.postValue(false)
                showCustomToast(databinding.tvToast.apply { text = getString(R.string.closing_ai) })
            }
        }
        databinding.iconRecord.setOnClickListener {
            // Disabled so the button cannot be pressed again until the countdown finishes and
            // recording starts.
            it.isEnabled = false
            databinding.tvCountdown.visibility = View.VISIBLE
            val countDownButton = CountDownButton(databinding.tvCountdown, "", "", 3, 1)
            countDownButton.setOnFinishListener(object : CountDownButton.OnFinishListener {
                override fun finish() {
                    databinding.tvCountdown.visibility = View.GONE
                    it.isEnabled = true
                    startRecording()
                }
            })
            countDownButton.start()
        }
        databinding.iconRecording.setOnClickListener {
            // Pause and resume act on the recording and the prompting together. recordSeconds and
            // currentHeight are kept, so the clock and the scroll continue from where they
            // stopped.
            val current = recording ?: return@setOnClickListener
            if (current.isPaused) {
                current.resume()
                startPrompting()
            } else {
                current.pause()
                stopPrompting()
            }
            it.isSelected = current.isPaused
            databinding.tvContinue.visibility = if (current.isPaused) View.VISIBLE else View.INVISIBLE
        }
        // The bin button stays on this screen after a delete, because leave is false.
        databinding.iconDeleteBack.setOnClickListener { askSaveOrDelete(false) }
        databinding.iconFinish.setOnClickListener { stopRecording(delete = false) }
    }

    private fun startRecording() {
        // The name follows the pattern VID_yyyyMMdd_HHmmss.mp4, with digits in the US locale.
        val file = File(Constants.VIDEO_PATH, "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mp4")
        videoFile = file
        // Cleared so that an earlier delete choice does not carry over to this recording.
        deleting = false
        // Audio is recorded only when RECORD_AUDIO is already granted; otherwise the video has no
        // sound. Events arrive on the main executor, so onRecordingFinalized can touch views.
        recording = cameraController.startRecording(
            FileOutputOptions.Builder(file).build(),
            AudioConfig.create(PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)),
            ContextCompat.getMainExecutor(this)
        ) { event -> if (event is VideoRecordEvent.Finalize) onRecordingFinalized() }
        recordSeconds = 0
        databinding.tvRecoredTime.text = formatTime(0)
        // The recording controls replace the start controls, and the pause button starts
        // unselected with the continue label hidden.
        databinding.layoutBeforRecored.visibility = View.GONE
        databinding.layoutRecoreding.visibility = View.VISIBLE
        databinding.iconRecording.isSelected = false
        databinding.tvContinue.visibility = View.INVISIBLE
        startPrompting()
    }

    /** Runs the clock, and scrolls the text or, in speech mode, listens. */
    private fun startPrompting() {
        // Adds one each second it runs. As a lifecycleScope job, it also ends when the activity is
        // destroyed.
        timerJob = lifecycleScope.launch {
            while (isActive) {
                delay(1000)
                recordSeconds++
                databinding.tvRecoredTime.text = formatTime(recordSeconds)
            }
        }
        // Speech mode skips the automatic scroll; the text then moves only when index3 arrives.
        if (ShootWindowConfig.isAIpattern) {
            ShootPromptModel.isBaidutts.postValue(true)
            showCustomToast(databinding.tvToast.apply { text = getString(R.string.opening_ai) })
            return
        }
        moveJob = lifecycleScope.launch {
            while (isActive) {
                // Read on every tick, so a text size change while recording moves the bound.
                val textHeight = databinding.textcontext.measuredHeight
                // The offset grows one pixel per tick until it reaches the text's measured height
                // and then holds. The loop keeps running until it is cancelled.
                if (currentHeight < textHeight) {
                    currentHeight += 1
                    databinding.nestedscrollview.scrollTo(0, currentHeight)
                }
                // The speed is reread every tick, so the text popup's slider acts at once.
                delay(maxOf(1L, 71L - ShootWindowConfig.getScrollSpeed()))
            }
        }
    }

    /**
     * Cancelling freezes the clock and the scroll where they are; the next startPrompting resumes
     * from recordSeconds and currentHeight.
     */
    private fun stopPrompting() {
        timerJob?.cancel()
        moveJob?.cancel()
        if (ShootWindowConfig.isAIpattern) ShootPromptModel.isBaidutts.postValue(false)
    }

    /**
     * Does nothing without an active recording. The delete choice is kept in deleting because the
     * file is only complete when Finalize arrives after stop().
     */
    private fun stopRecording(delete: Boolean) {
        val current = recording ?: return
        deleting = delete
        stopPrompting()
        current.stop()
    }

    /**
     * Called from the recording's event listener when the Finalize event arrives.
     */
    private fun onRecordingFinalized() {
        // Cleared first, so the buttons see no recording even when the screen is already gone.
        recording = null
        // A recording cut short by leaving the screen keeps its file and opens nothing.
        if (isDestroyed) return
        databinding.layoutRecoreding.visibility = View.GONE
        databinding.layoutBeforRecored.visibility = View.VISIBLE
        val file = videoFile ?: return
        if (deleting) {
            // With leaveAfterDelete set by the back key, the screen closes once the file is gone.
            file.delete()
            if (leaveAfterDelete) finish()
        } else {
            // The finish screen opens on top, and this screen stays in the back stack.
            startActivity(Intent(this, ShootFinishActivity::class.java).putExtra("url", file.absolutePath))
        }
    }

    /** During a recording, offers to keep it (to the finish screen) or delete it. */
    private fun askSaveOrDelete(leave: Boolean) {
        // leave is stored only on the delete path; saving opens the finish screen whichever button
        // asked.
        DeleteBackPopup(this, object : DeleteBackPopup.DeleteListener {
            override fun deleteVideo() {
                leaveAfterDelete = leave
                stopRecording(delete = true)
            }

            override fun saveVideo() {
                stopRecording(delete = false)
            }
        }).show(databinding.root)
    }

    override fun onBackPressed() {
        // While recording, back asks first and leaves only after a delete; otherwise it closes the
        // screen as usual.
        if (recording != null) askSaveOrDelete(true) else super.onBackPressed()
    }

    private fun setAreaAlpha(alpha: Int) {
        // The percent becomes an alpha of 0 to 255 by integer maths: the default 30 gives 76, a
        // black background at about 30% opacity.
        databinding.nestedscrollview.setBackgroundColor(Color.argb(alpha * 255 / 100, 0, 0, 0))
    }

    /** Both positions run 0 to 100: across half the width, and down the room below the area. */
    private fun moveArea(leftRight: Long, topBottom: Int) {
        val area = databinding.nestedscrollview
        val parent = area.parent as View
        // Example: in a 1080 px wide parent, 50 moves the area 270 px to the right.
        area.translationX = leftRight * (parent.width / 2f) / 100
        // The downward room is the space between the area's bottom and the parent's bottom, never
        // negative. With a 1920 px parent and the bottom at 1200, 50 moves the area 360 px down.
        area.translationY = topBottom * (parent.height - area.bottom).coerceAtLeast(0) / 100f
    }

    /** The ratio views' tags: 0 full screen, 1 9:16, 2 16:9, 3 3:4, 4 1:1. */
    private fun setRatio(ratio: Int) {
        val preview = databinding.previewview
        // Heights are derived from the parent's width with integer division. At width 1080, ratio
        // 1 gives 1920, 2 gives 607, 3 gives 1440 and 4 gives 1080.
        val width = (preview.parent as View).width
        val params = preview.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Any other value, including 0, fills the parent.
        params.height = when (ratio) {
            1 -> width * 16 / 9
            2 -> width * 9 / 16
            3 -> width * 4 / 3
            4 -> width
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }
        preview.layoutParams = params
    }

    /** Greys the text up to the heard words, as the prompt board does; 0 partial, 1 final. */
    private fun baidutts(type: Int, content: String) {
        // The search covers only the text after startIndex. For "hello world" with startIndex 0
        // and the final result "world", index is 6 and end is 11, so the whole text greys and
        // startIndex moves to 11.
        val text = databinding.textcontext.text.toString()
        val index = text.substring(startIndex).indexOf(content)
        // An unmatched result greys only what was matched before; a matched partial result greys
        // ahead without moving startIndex.
        val end = if (index < 0) startIndex else startIndex + index + content.length
        if (type == 1 && index >= 0) {
            startIndex = end
            LiveDataBus.getInstance().with("index3", Int::class.java).postValue(startIndex)
        }
        val spannable = SpannableString(databinding.textcontext.text)
        spannable.setSpan(ForegroundColorSpan(Color.GRAY), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        databinding.textcontext.text = spannable
    }

    /**
     * 125 seconds gives 02:05. Minutes have no upper limit, so an hour shows as 60:00.
     */
    private fun formatTime(seconds: Int) = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    override fun onDestroy() {
        super.onDestroy()
        stopPrompting()
        // A recording still open is closed, which ends it; the listening state and the speech
        // service are then stopped whether or not speech mode was on.
        recording?.close()
        cameraController.unbind()
        ShootPromptModel.isBaidutts.postValue(false)
        BugAndroidManager.instance.checkAndStopService(BaiduTtsService::class.java)
    }
}
