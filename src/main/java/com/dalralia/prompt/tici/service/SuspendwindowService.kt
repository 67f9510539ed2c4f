/*
 * Shows a floating, auto-scrolling text window from a lifecycle-bound service. Observers
 * registered in onCreate react to FloatWindowViewModel LiveData and to LiveDataBus channels by
 * updating an EasyFloat window tagged suspend, or its minimized counterpart. Most buttons in the
 * window post back to that same LiveData, so a tap reaches the views through an observer. One
 * lazily started coroutine scrolls the text one pixel per tick; currentHeight is shared by that
 * loop, the scroll listener and the recognition jumps. Speech-recognition text greys the matched
 * prefix, and startIndex marks how far final results have advanced. The lateinit view fields are
 * only assigned in showSuspendwindow, so that call must happen before any other observer touches
 * them.
 */
package com.dalralia.prompt.tici.service

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalralia.main.AppMainActivity
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.event.LiveDataBus
import com.dalralia.prompt.easyfloat.EasyFloat
import com.dalralia.prompt.easyfloat.enums.ShowPattern
import com.dalralia.prompt.easyfloat.utils.DisplayUtils
import com.dalralia.prompt.tici.adapter.CameraAdapter
import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.manager.BugAndroidManager
import com.dalralia.prompt.tici.utils.Constants
import com.dalralia.prompt.tici.utils.showCustomToast
import com.dalralia.prompt.tici.viewmodel.FloatWindowViewModel
import com.dalralia.prompt.tici.widget.CountDownButton
import com.dalralia.prompt.tici.widget.CustomRecyclerView
import com.dalralia.prompt.tici.widget.FrameView
import com.dalralia.prompt.tici.widget.MirrorTextView
import com.dalralia.prompt.tici.widget.ScaleImage
import com.blankj.utilcode.util.ConvertUtils

import java.util.ArrayList

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import www.textandroid.textcreate.R

class SuspendwindowService : LifecycleService() {
    /**
     * Tags that EasyFloat uses to find the main window and the minimized window; every show, hide,
     * dismiss and lookup goes through them.
     */
    private val suspend = "suspend"
    private val minize = "mininize"
    /**
     * Assigned only in showSuspendwindow, together with the other lateinit views below.
     */
    lateinit var contentTextView: MirrorTextView
    lateinit var countdown: TextView
    private lateinit var ivFloatClose: ImageView
    private lateinit var ivFloatHorizontal: ImageView
    private lateinit var ivFloatRestart: ImageView
    private lateinit var ivFloatEye: ImageView
    private lateinit var ivFloatCamera: ImageView
    private lateinit var ivFloatSetting: ImageView
    private lateinit var ivFloatPlayPause: ImageView
    private lateinit var ivMoudle: ImageView // 模式
    lateinit var nestedscrollview: NestedScrollView
    private lateinit var ivFloatDrag: ScaleImage
    private lateinit var referencelineView: ImageView
    private lateinit var readingAreaView: View
    private lateinit var frameView: FrameView
    private lateinit var controlTop: GridLayout
    private lateinit var controlBottom: RelativeLayout
    private lateinit var cameraRv: CustomRecyclerView
    lateinit var toastView: TextView

    //当前滚动条位置
    var currentHeight = 0

    //文本高度
    var textHeight = 0
    /**
     * Created once, on the first speedRolling emission, and kept alive afterwards. While paused
     * the loop keeps ticking and only skips the scroll, so a later true just resumes it. The
     * scroll listener writes currentHeight too, so a manual drag moves the point the loop
     * continues from.
     */
    private var moveJob: Job? = null

    //读字位置
    private var endIndex = 0
    /**
     * Offset in the text up to which final recognition results have matched. It is reset to 0 when
     * new text is set, and endIndex is always the full text length.
     */
    private var startIndex = 0

    override fun onCreate() {
        super.onCreate()
        // 初始化Observe
        initObserve()
    }

    private fun initObserve() {
        val mDataModel = FloatWindowViewModel
        mDataModel.isShowSuspendWindow.observe(this) { showSuspendwindow() }
        mDataModel.isScrollToTop.observe(this) {
            // The scroll listener then brings currentHeight back to 0, so the scroll loop restarts
            // from the top.
            nestedscrollview.smoothScrollTo(0, 0)
            // When circulate is on, tapping play again restarts the countdown and playback from
            // the top; a running playback is paused first, so that tap starts it.
            if (FloatWindowConfig.circulate) {
                if (ivFloatPlayPause.isSelected) ivFloatPlayPause.performClick()
                ivFloatPlayPause.performClick()
            }
        }
        mDataModel.ishorizontal.observe(this) {
            // Rotates the main window and copies the resulting angle into the config, so a newly
            // built window in showSuspendwindow starts at the same angle.
            EasyFloat.setAngle(this@SuspendwindowService, suspend)
            FloatWindowConfig.angle =
                EasyFloat.getAngle(suspend)
        }
        mDataModel.speedRolling.observe(this) {
            ivFloatPlayPause.isSelected = it
            // Each tick moves one pixel and then waits scrollSpeed ms; with scrollSpeed 10 that is
            // at most about 100 px per second.
            if (moveJob == null) moveJob = lifecycleScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
                while (isActive) {
                    // The height is read on every tick, so a new text or text size moves this bound.
                    textHeight = contentTextView.measuredHeight
                    if (mDataModel.speedRolling.value == true && currentHeight < textHeight) {
                        nestedscrollview.scrollTo(0, ++currentHeight)
                        // The scroll stops once the position reaches 400 dp above the measured
                        // text end, also when a manual scroll or a recognition jump passed it.
                        // With a 3000 px text and 400 dp = 1200 px, it stops at 1800.
                        when {
                            currentHeight >= (textHeight - DisplayUtils.dp2px(
                                this@SuspendwindowService,
                                400f
                            )) -> {
                                // Only pauses: the loop keeps running and the play icon is cleared
                                // through this same observer.
                                mDataModel.speedRolling.postValue(false)
                                if (FloatWindowConfig.circulate) mDataModel.isScrollToTop.postValue(
                                    true
                                )
                            }
                        }
                    }
                    delay(FloatWindowConfig.scrollSpeed)
                }
            }
            // start() has no effect on a job that is already running, so repeated true values do
            // not launch a second loop; the lazy job does not run until the first true.
            if (it) moveJob?.start()
        }
        mDataModel.suspendisVisible.observe(this) { showminimize(it) }
        mDataModel.textsize.observe(this) {
            // The stored size is offset by 15 in sp units, so a setting of 5 gives 20 sp;
            // showSuspendwindow uses the same mapping.
            contentTextView.textSize = (it + 15).toFloat()
            val handler = Handler(Looper.getMainLooper())
            // frameView is redrawn 100 ms later instead of at once, after the resized text has had
            // a layout pass.
            handler.postDelayed(
                {
                    frameView.invalidate()
                }, 100
            )
        }
        mDataModel.textcolor.observe(this) {
            contentTextView.setTextColor(it)
            frameView.invalidate()
        }
        mDataModel.transparence.observe(
            this@SuspendwindowService
        ) {
            EasyFloat.getFloatView(suspend)
                ?.background
                ?.alpha = (it * 4.5).toInt()
        }
        mDataModel.captionText.observe(this@SuspendwindowService) {
            contentTextView.text = it
            FloatWindowConfig.captionText = it
            // A new text starts recognition matching again from its first character.
            startIndex = 0
        }
        mDataModel.clearMode.observe(this) {
            initClearModeView(it)
        }
        mDataModel.referenceline.observe(this) {
            // The line is one text line tall plus twice the top padding; with lineHeight 60 and
            // padding 10 that is 80 px, placed 80 + controlTop.height below the top. The height is
            // stored for the next window build.
            val refrenceheight =
                contentTextView.lineHeight + 2 * contentTextView.extendedPaddingTop //参照线的高度
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,refrenceheight)
            referencelineView.layoutParams = params
            // params is already attached to the view, so setting the margin after the assignment
            // still takes effect at the next layout.
            params.topMargin = refrenceheight + controlTop.height
            FloatWindowConfig.referencehight = refrenceheight
            referencelineView.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        mDataModel.playMode.observe(this) {
            when (it) {
                // Plain scrolling mode: the reading area becomes readingAreas × 4 dp tall (25
                // gives 100 dp), and speech recognition is switched off.
                Constants.PLAYMODE_DEFAULT -> {
                    ivMoudle.isSelected = false
                    readingAreaView.layoutParams.height = DisplayUtils.dp2px(
                        this@SuspendwindowService,
                        FloatWindowConfig.readingAreas * 4f
                    )
                    mDataModel.isBaidutts.postValue(false)
                    toastView.text = getString(R.string.closing_ai)
                    showCustomToast(toastView)
                }
                // Speech mode hides the reading area and stops any running scroll, since position
                // then comes from recognition.
                Constants.PLAYMODE_BAIDU -> {
                    ivMoudle.isSelected = true
                    readingAreaView.layoutParams.height = 0
                    mDataModel.speedRolling.postValue(false)
                }
            }
            // After either switch the play button shows stopped, so the next tap starts the new
            // mode's countdown.
            ivFloatPlayPause.isSelected = false
            frameView.invalidate()
            readingAreaView.requestLayout()
        }
        mDataModel.readingArea.observe(this@SuspendwindowService) {
            readingAreaView.layoutParams?.height = DisplayUtils.dp2px(
                this@SuspendwindowService,
                it * 4f
            )
            readingAreaView.requestLayout()
        }
        // Interim recognition text only moves the grey highlight, while final text also advances
        // startIndex; both go through baidutts.
        LiveDataBus.getInstance().with("baidu_temp", String::class.java).observe(this) {
            baidutts(0, it)
        }
        LiveDataBus.getInstance().with("baidu_result", String::class.java).observe(this) {
            baidutts(1, it)
        }
        LiveDataBus.getInstance().with("index",Int::class.java).observe(this) {
            // The view scrolls to one line above the recognised offset, so the spoken line stays
            // below the top edge; on the first line it stays at the top.
            val lineAbove = (contentTextView.layout.getLineForOffset(it)-1).coerceAtLeast(0)
            currentHeight = lineAbove*contentTextView.lineHeight
            nestedscrollview.smoothScrollTo(0,currentHeight,1500)
        }
    }

    /**
     * Rebuilds the text as a SpannableString with a grey span from 0 to the recognised position
     * and sets it back; copying the current text keeps earlier spans. It does nothing while no
     * suspend window exists.
     */
    private fun baidutts(key: Int, keyword: String) {
        EasyFloat.getFloatView(suspend) ?: return
        endIndex = contentTextView.text.toString().length
        val textString = SpannableString(contentTextView.text)
        val what = ForegroundColorSpan(Color.GRAY)
        when (key) {
            0 -> { // 百度客户端ASR返回中间值，需要识别AI语音在屏幕中的位置
                // Interim case: the keyword is searched only in the part after startIndex. With
                // text "abcdefgh", startIndex 2 and keyword "de", the remainder "cdefgh" matches
                // at 1, so characters 0 to 5 turn grey. With no match, only the confirmed part up
                // to startIndex stays grey.
                textString.setSpan(
                    what,
                    0,
                    startIndex + baiduttsIndex(key, keyword, contentTextView.text.toString()
                        .substring(startIndex, endIndex)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            1 -> { // 百度客户端ASR返回结果，需要识别AI语音在屏幕中的结束位置
                // The substring is taken with the old startIndex before baiduttsIndex advances it,
                // and the returned value is already absolute.
                textString.setSpan(
                    what,
                    0,
                    baiduttsIndex(key, keyword, contentTextView.text.toString()
                        .substring(startIndex, endIndex)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        contentTextView.text = textString
    }

    /**
     * Returns, for key 0, the end of the keyword relative to content, or 0 when it is not found.
     * For any other key it returns the absolute startIndex. An empty keyword matches at 0 and so
     * moves nothing.
     */
    private fun baiduttsIndex(key: Int, keyword: String, content: String): Int {
        when (key) {
            0 -> {
                val index = content.indexOf(keyword)
                return if (index >=0){
                    index+keyword.length
                }else{
                    0
                }
            }
            else -> {
                // A final result moves startIndex past the match: with startIndex 2, a match at 1
                // and a keyword of length 2, it becomes 5. A miss leaves it unchanged.
                if (key == 1) {
                    val index = content.indexOf(keyword)
                    if (index >= 0) {
                        startIndex += index + keyword.length
                    }
                }
                // Posting the absolute offset makes the index observer scroll to the line above
                // it.
                LiveDataBus.getInstance().with("index",Int::class.java).postValue(startIndex)
                return startIndex
            }
        }
    }

    private fun showSuspendwindow() {
        // Inflated before the window is built so the fields can be bound now; the listeners are
        // set in the setLayout callback, where it is the window's root view.
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.float_suspendwindow, null, false)
        ivFloatClose = inflate.findViewById(R.id.iv_float_close)
        ivFloatHorizontal = inflate.findViewById(R.id.iv_float_horizontal)
        ivFloatRestart = inflate.findViewById(R.id.iv_float_restart)
        ivFloatCamera = inflate.findViewById(R.id.iv_float_camera)
        ivFloatEye = inflate.findViewById(R.id.iv_float_eye)
        ivFloatSetting = inflate.findViewById(R.id.iv_float_setting)
        ivMoudle = inflate.findViewById(R.id.iv_check_moudle)
        ivFloatPlayPause = inflate.findViewById(R.id.iv_float_play_pause)
        contentTextView = inflate.findViewById(R.id.tv_text)
        nestedscrollview = inflate.findViewById(R.id.nestedscrollview)
        ivFloatDrag = inflate.findViewById(R.id.iv_float_drag)
        referencelineView = inflate.findViewById(R.id.referenceline)
        readingAreaView = inflate.findViewById(R.id.reading_area_view)
        frameView = inflate.findViewById(R.id.frameview)
        controlTop = inflate.findViewById(R.id.gridlayout_control)
        controlBottom = inflate.findViewById(R.id.bottom_control)
        countdown = inflate.findViewById(R.id.tv_countdown)
        cameraRv = inflate.findViewById(R.id.rv_camera)
        toastView = inflate.findViewById(R.id.tv_toast)
        // The window is dragged freely, placed 100 px below the top centre, and sized and rotated
        // from the stored config values.
        EasyFloat.with(applicationContext)
            .setTag(suspend)
            .setShowPattern(ShowPattern.ALL_TIME) // 已重复setLayout，不需要在init中设置layoutId
            .setDragEnable(true)
            .setGravity(Gravity.CENTER_HORIZONTAL, offsetY = 100)
            .setAnimator(null)
            .setWidthHeight(
                FloatWindowConfig.floatWidth.toInt(),
                FloatWindowConfig.floatHeight.toInt()
            )
            .setAngle(
                FloatWindowConfig.angle
            )
            .setLayout(inflate) {
            // Closing also switches speech off and brings the main activity forward; NEW_TASK is
            // required to start an activity from a service context.
            ivFloatClose.setOnClickListener {
                EasyFloat.dismiss(suspend)
                FloatWindowViewModel.isBaidutts.postValue(false)
                val intent = Intent(this@SuspendwindowService, AppMainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            // Horizontal and restart only post events; the ishorizontal and isScrollToTop
            // observers do the work.
            ivFloatHorizontal.setOnClickListener { FloatWindowViewModel.ishorizontal.postValue(true) }
            ivFloatRestart.setOnClickListener { FloatWindowViewModel.isScrollToTop.postValue(true) }
            ivFloatCamera.setOnClickListener {
                // Toggles the camera strip; the adapter and layout manager are set again on every
                // tap, also when hiding.
                cameraRv.visibility = if (cameraRv.visibility == View.VISIBLE) View.INVISIBLE
                else {
                    View.VISIBLE
                }
                cameraRv.adapter = CameraAdapter(this)
                cameraRv.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
            }
            // 隐藏悬浮框
            ivFloatEye.setOnClickListener { FloatWindowViewModel.suspendisVisible.postValue(true) }
            ivFloatSetting.setOnClickListener { FloatWindowViewModel.isShowSettingWindow.postValue(true) }
            // The mode icon is selected only in speech mode, which matches the playMode observer.
            ivMoudle.isSelected = FloatWindowConfig.playMode== Constants.PLAYMODE_BAIDU
            // The mode icon opens the same settings window as the setting button.
            ivMoudle.setOnClickListener { FloatWindowViewModel.isShowSettingWindow.postValue(true) }
            //参照线
            if (FloatWindowConfig.referenceline)
                referencelineView.visibility = View.VISIBLE else referencelineView.visibility = View.INVISIBLE
            // Uses the stored reference-line height, the same layout the referenceline observer
            // builds.
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,FloatWindowConfig.referencehight)
            referencelineView.layoutParams = layoutParams
            layoutParams.topMargin = FloatWindowConfig.referencehight + controlTop.height
            readingAreaView.layoutParams?.height = DisplayUtils.dp2px(
                this@SuspendwindowService,
                FloatWindowConfig.readingAreas * 4f
            )
            // 播放/暂停播放
            ivFloatPlayPause.setOnClickListener {
                // Starting is delayed by the countdown, and the icon is selected only when it
                // finishes. Stopping takes effect at once.
                if (!it.isSelected) {
                    countdown.visibility = View.VISIBLE
                    val countDownButton = CountDownButton(countdown, "3", "", 3, 1)
                    countDownButton.start()
                    countDownButton.setOnFinishListener(object : CountDownButton.OnFinishListener {
                        override fun finish() {
                            // Speech mode turns on recognition and plain mode turns on scrolling;
                            // afterwards the stored clear mode hides or shows the controls.
                            when (FloatWindowConfig.playMode) {
                                Constants.PLAYMODE_BAIDU -> {
                                    FloatWindowViewModel.isBaidutts.postValue(true)
                                    toastView.text = getString(R.string.opening_ai)
                                    showCustomToast(toastView)
                                }
                                Constants.PLAYMODE_DEFAULT -> FloatWindowViewModel.speedRolling.postValue(
                                    true
                                )
                            }
                            initClearModeView(FloatWindowConfig.clearMode)
                            countdown.visibility = View.GONE
                            it.isSelected = true
                        }
                    })

                } else {
                    // Stops whichever of the two the current mode uses.
                    when (FloatWindowConfig.playMode) {
                        Constants.PLAYMODE_BAIDU -> FloatWindowViewModel.isBaidutts.postValue(
                            false
                        )
                        Constants.PLAYMODE_DEFAULT -> {
                            FloatWindowViewModel.speedRolling.postValue(false)
                        }
                    }
                    it.isSelected = false
                }
            }
            //滚动文字、相机遮盖处理
            contentTextView.setOnTouchListener { _, event ->
                //抬手或取消时允许拖动悬浮框，其余情况禁止拖动
                EasyFloat.dragEnable(
                    event?.action == MotionEvent.ACTION_UP ||
                            event?.action == MotionEvent.ACTION_CANCEL, suspend
                )
                // Returning false leaves the touch to the scroll view and the click listener.
                false
            }
            // A tap on the text always shows the controls again; FloatWindowConfig.clearMode is
            // left as it is.
            contentTextView.setOnClickListener {
                initClearModeView(false)
            }
            //背景圆角
            val drawable = GradientDrawable()
            // This drawable is the one whose alpha is set from the transparency value below and in
            // the transparence observer.
            drawable.cornerRadius = ConvertUtils.dp2px(12f).toFloat()
            drawable.setColor(FloatWindowConfig.floatBackgroundColor.toInt())
            it.background = drawable
            //   滚动距离
            nestedscrollview.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                currentHeight = scrollY
            })
            //拖动缩放悬浮框大小
            val floatParams = EasyFloat.getParams(suspend)!!
            ivFloatDrag.setOnScaledListener(object : ScaleImage.OnScaledListener {
                override fun onScaled(directionX: Float, directionY: Float, event: MotionEvent) {
                    val direction = EasyFloat.getParentviewDrection(suspend)
                    floatParams.apply {
                        // A new width is applied only while it stays in [DEFAUTL_MIN_WIDTH,
                        // DEFAUTL_MAX_WIDTH); with width 600, dx 20 and a range of 300 to 1000 it
                        // becomes 620. A step that would leave the range is dropped, and the
                        // height follows the same rule. For a direction outside 0..3 the size is
                        // left as it is.
                        if (direction in 0..3) {
                            // 方向1、3时横纵偏移互换
                            val dx = if (direction == 1 || direction == 3) directionY.toInt() else directionX.toInt()
                            val dy = if (direction == 1 || direction == 3) directionX.toInt() else directionY.toInt()
                            if (FloatWindowConfig.DEFAUTL_MIN_WIDTH.toInt() <= width + dx && width + dx < FloatWindowConfig.DEFAUTL_MAX_WIDTH) width += dx
                            if (FloatWindowConfig.DEFAUTL_MIN_HEIGHT.toInt() <= height + dy && height + dy < FloatWindowConfig.DEFAUTL_MAX_HEIGHT.toInt()) height += dy
                        }
                        // The new size is stored so that the next window build in
                        // showSuspendwindow uses it.
                        FloatWindowConfig.floatWidth = width.toFloat()
                        FloatWindowConfig.floatHeight = height.toFloat()
                        Log.i("floating", "updatefloatsize==before=x&y=======${floatParams.x}========${floatParams.y}")
                        Log.i("floating", "updatefloatsize==before=width&height=======${floatParams.width}========${floatParams.height}")
                        // The current position is kept and only the size changes.
                        EasyFloat.updateFloat(suspend, x, y, width, height)
                    }
                }
            })
            with(contentTextView) {
                textSize = (FloatWindowConfig.textSize + 15).toFloat()
                setTextColor(FloatWindowConfig.textColor)
                // The window always opens on the first entry of the caption list, with recognition
                // matching reset.
                text = captionList[0].content
                startIndex = 0
            }
            frameView.invalidate()
            EasyFloat.getFloatView(suspend)?.background?.alpha =
                (FloatWindowConfig.alpha * 4.5).toInt()
        }.show()
    }

    // 文稿列表
    val captionList: ArrayList<WordModel>
        get() = BugAndroidManager.instance.getCaptionList()

    /**
     * 最小化悬浮框
     */
    private fun showminimize(showmin: Boolean) {
        // true hides the main window behind a small icon, which is created once at (1200, 100) and
        // only re-shown later; tapping the icon posts false, which shows the main window again and
        // hides the icon.
        if (showmin) {
            if (EasyFloat.getFloatView(minize) == null) EasyFloat.with(applicationContext)
                .setTag(minize)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setDragEnable(true)
                .setLocation(1200, 100)
                .setAnimator(null)
                .setLayout(
                    LayoutInflater.from(this)
                        .inflate(R.layout.float_suspend_mininize, null, false)
                ) {
                    val minimize: ImageView = it.findViewById(R.id.minimize)
                    minimize.setOnClickListener { FloatWindowViewModel.suspendisVisible.postValue(false) }
                }
                .show()
            else EasyFloat.show(minize)
            EasyFloat.hide(suspend)
        } else {
            EasyFloat.show(suspend)
            EasyFloat.hide(minize)
        }
    }

    override fun onDestroy() {
        // The floating windows and their listeners go with the service.
        EasyFloat.dismiss(suspend)
        EasyFloat.dismiss(minize)
        super.onDestroy()
    }

    /**
     * Shows or hides both control bars together; the clearMode observer, the countdown finish and
     * a tap on the text call it.
     */
    internal fun initClearModeView(clear: Boolean) {
        if (clear) {
            controlTop.visibility = View.GONE
            controlBottom.visibility = View.GONE
        } else {
            controlTop.visibility = View.VISIBLE
            controlBottom.visibility = View.VISIBLE
        }
    }
}
