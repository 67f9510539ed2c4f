/*
 * Runs a full-screen teleprompter that shows a script passed as JSON in the launch intent and
 * either scrolls it at a fixed pace or follows speech recognition results delivered over
 * LiveDataBus. onCreate binds the content and settings layouts, loads the saved settings from
 * PromptBoardConfig into the controls before attaching their listeners, and then subscribes to the
 * recognition channels. In constant-speed mode a lazily started coroutine moves the scroll view
 * one pixel per tick. In AI mode final recognition results advance startIndex and gray out the
 * text spoken so far, and that offset is posted back on the bus, where an observer scrolls to it.
 * currentHeight is the scroll position shared by the scroll listener, the auto-scroll loop and the
 * recognition observer.
 */
package com.dalralia.prompt.tici.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.event.LiveDataBus
import com.dalralia.prompt.tici.adapter.PromptBoardBgColorsAdapter
import com.dalralia.prompt.tici.adapter.PromptBoardTextColorsAdapter
import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.config.PromptBoardConfig
import com.dalralia.prompt.tici.dialog.MemberShipDialog
import com.dalralia.prompt.tici.listener.CustomSeekBarListener
import com.dalralia.prompt.tici.manager.BugAndroidManager
import com.dalralia.prompt.tici.service.BaiduTtsService
import com.dalralia.prompt.tici.utils.BugUtils
import com.dalralia.prompt.tici.utils.showCustomToast
import com.dalralia.prompt.tici.viewmodel.PromptBoardViewModel
import com.dalralia.prompt.tici.widget.CountDownButton
import com.google.gson.Gson
import io.github.jinxiyang.requestpermission.OnRequestPermissionResultListener
import io.github.jinxiyang.requestpermission.PermissionRequester
import io.github.jinxiyang.requestpermission.PermissionResult
import io.github.jinxiyang.requestpermission.utils.PermissionUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import www.textandroid.textcreate.R
import www.textandroid.textcreate.databinding.PromptBoardContentBinding
import www.textandroid.textcreate.databinding.PromptBoardSettingBinding

class PromptBoardActivity : AppCompatActivity(){

    /**
     * Both bindings are assigned in onCreate from the included content and settings layouts before
     * any other method reads them.
     */
    lateinit var settingdatabing: PromptBoardSettingBinding
    lateinit var contentdatabing: PromptBoardContentBinding
    /**
     * Vertical scroll position in pixels, written by the scroll listener, the auto-scroll loop and
     * the recognition offset observer, so each one continues from where the others left off.
     */
    private var currentHeight = 0
    private var textHeight = 0
    /**
     * The running auto-scroll coroutine, or null while stopped; the text tap handler uses this to
     * decide between play and stop.
     */
    private var moveJob: Job? = null
    private var drawerlayout: DrawerLayout? = null
    /**
     * True until the first countdown finishes; later plays start without counting down again.
     */
    private var countdown = true
    /**
     * Character offset in the script just past the last final recognition match. Partial results
     * are searched only from here on, and it never moves backward.
     */
    private var startIndex = 0
    /**
     * Text length at the last recognition update; the search window runs from startIndex to
     * endIndex.
     */
    private var endIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prompt_board)
        drawerlayout = findViewById(R.id.drawer_layout)
        // Locked closed so the settings drawer cannot be swiped open; the settings icon still
        // opens it with openDrawer.
        drawerlayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        contentdatabing = DataBindingUtil.bind<PromptBoardContentBinding>(findViewById(R.id.layout_content))!!
        settingdatabing = DataBindingUtil.bind<PromptBoardSettingBinding>(findViewById(R.id.layout_setting))!!
        // Settings are pushed into the controls before initevent attaches the listeners, so
        // restoring seekbar progress and switch states does not fire the handlers and write back
        // to PromptBoardConfig.
        initParameter()
        initevent()
        baiduevent()
        // These LiveData observers are bound to this activity, so color values arrive only while
        // it is started and stop at destroy.
        PromptBoardViewModel.textcolor.observe(this, Observer {
            contentdatabing.textcontext.setTextColor(it)
        })
        PromptBoardViewModel.backgroundColor.observe(this, Observer {
            contentdatabing.textcontext.setBackgroundColor(it)
        })
    }

    /**
     * Wires recognition output to the highlighting: type 0 is a partial result and type 1 a final
     * one. The offset channel is fed back by baiduttsIndex.
     */
    private fun baiduevent(){
        //百度语音识别的临时结果(0)和最终结果(1)
        LiveDataBus.getInstance().with("baidu_temp2", String::class.java).observe(this, Observer {
            baidutts(0, it)
        })
        LiveDataBus.getInstance().with("baidu_result2", String::class.java).observe(this, Observer {
            baidutts(1, it)
        })
        LiveDataBus.getInstance().with("index2", Int::class.java).observe(this, Observer {
            // The bus carries a character offset into the text; one is subtracted from its line so
            // the scroll stops a line above the spoken one, but not above the first line.
            val lineAbove = (contentdatabing.textcontext.layout.getLineForOffset(it) - 1).coerceAtLeast(0)
            currentHeight = lineAbove * contentdatabing.textcontext.lineHeight
            contentdatabing.nestedscrollview.smoothScrollTo(0,currentHeight, 1500)
        })
    }

    /**
     * Grays the script up to the spoken position by setting a ForegroundColorSpan on a
     * SpannableString of the current text and assigning it back. A partial result only previews
     * the span end without moving startIndex; a final result advances startIndex first, and the
     * span ends there.
     */
    private fun baidutts(type: Int, content: String) {
        // Recomputed on each call so the search window always runs from startIndex to the current
        // end of the text.
        endIndex = contentdatabing.textcontext.text.toString().length
        val spannable = SpannableString(contentdatabing.textcontext.text)
        if(type == 0){
            // Example: text "hello world" with startIndex 6 and partial "wor" finds it at 0 in
            // "world", so the span ends at 6 + 3 = 9. If the partial is not found, the span ends
            // at startIndex and the earlier gray text stays as it is.
            contentdatabing.textcontext.text = spannable.apply {
                setSpan(
                    ForegroundColorSpan(Color.GRAY),
                    0, startIndex + baiduttsIndex(type,content,contentdatabing.textcontext.text.toString().substring(startIndex,endIndex)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }else if(type == 1){
            // Here the span end is the absolute startIndex, returned after the final match was
            // folded into it.
            contentdatabing.textcontext.text = spannable.apply {
                setSpan(
                    ForegroundColorSpan(Color.GRAY),
                    0, baiduttsIndex(type,content,contentdatabing.textcontext.text.toString().substring(startIndex,endIndex)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * For type 0, returns the end of the match relative to the window, or 0 when the content is
     * absent, with no side effects. For type 1, moves startIndex past the match, posts the new
     * offset on the bus so the scroll observer can follow, and returns it. An unmatched final
     * result leaves startIndex unchanged but still posts it.
     */
    private fun baiduttsIndex(type: Int, content: String, text:String): Int {
        if(type == 0){
            val index = text.indexOf(content)
            return if(index >= 0){
                index + content.length
            }else{
                0
            }
        }else if(type == 1){
            val index = text.indexOf(content)
            if(index >= 0){
                // Example: with startIndex 0 and window "hello world", the final result "hello" is
                // found at 0, so startIndex becomes 5 and the next search starts at " world".
                startIndex += index + content.length
            }
        }
        // Reached only by type 1 and other type values; type 0 has already returned above.
        LiveDataBus.getInstance().with("index2", Int::class.java).postValue(startIndex)
        return startIndex
    }

    /**
     * Copies the saved settings from PromptBoardConfig into the controls and the content view, and
     * starts the recognition service if AI mode was left on.
     */
    private fun initParameter() {

        PromptBoardConfig.apply {
            contentdatabing.btnHorizonal.isSelected = ishorizonal
            contentdatabing.btnVertical.isSelected = !ishorizonal
            // Only landscape is forced; otherwise the requested orientation is left as it is.
            if (ishorizonal) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            settingdatabing.btnSmartPrompt.isSelected = isAIpattern
            settingdatabing.btnConstantSpeed.isSelected = !isAIpattern
            if(isAIpattern){
                BugAndroidManager.instance.checkAndStartService(BaiduTtsService::class.java)
            }

            // The float size is truncated for the seekbar and its label; the 15 sp offset added on
            // the text view is not shown in the control.
            val correntTextSize = textSize.toInt()
            settingdatabing.tvTextsize.text = correntTextSize.toString()
            settingdatabing.seekbarTextsize.progress = correntTextSize

            // The stored value is a per-pixel delay in milliseconds, and the control shows its
            // inverse: a delay of 21 displays as 50, and a delay of 70 as 1. The play speed
            // listener maps it back with the same 71 minus step.
            val corrspeed = 71L - scrollSpeed
            settingdatabing.tvPlayspeed.text = corrspeed.toString()
            settingdatabing.seekbarPlayspeed.progress = corrspeed.toInt()

            settingdatabing.btnLoopRoll.isChecked = loopscroll
            settingdatabing.btnReference.isChecked = referenceline
            settingdatabing.btnHeightlight.isChecked = isheightlight
            settingdatabing.layoutHeightlight.visibility = if (isheightlight) View.VISIBLE else View.INVISIBLE
            contentdatabing.viewHeightlight.visibility = if (isheightlight) View.VISIBLE else View.INVISIBLE

            // Both adapters get the activity as their context, and the horizontal layout managers
            // put the swatches in one row.
            settingdatabing.rvTextcolors.adapter = PromptBoardTextColorsAdapter(this@PromptBoardActivity)
            settingdatabing.rvTextcolors.layoutManager = LinearLayoutManager(this@PromptBoardActivity, RecyclerView.HORIZONTAL, false)

            settingdatabing.rvBgcolors.adapter = PromptBoardBgColorsAdapter(this@PromptBoardActivity)
            settingdatabing.rvBgcolors.layoutManager = LinearLayoutManager(this@PromptBoardActivity, RecyclerView.HORIZONTAL, false)

            settingdatabing.seekbarLazyplay.progress = delayToplay
            // Seconds of countdown before play, shown with the 秒 suffix.
            settingdatabing.tvLazyplay.text = "${delayToplay}秒"
            settingdatabing.seekbarHightlightcontrol.progress = heightlightArea
            settingdatabing.tvHeightlightcontrol.text = heightlightArea.toString()
            settingdatabing.seekbarNoneHightlightControl.progress = noheightlightalpha
            settingdatabing.tvNoneHightlightControl.text = noheightlightalpha.toString()

            contentdatabing.referenceline.visibility = if (referenceline) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Loads the script and attaches the click, seekbar and switch listeners. Each handler writes
     * its change to PromptBoardConfig at once and updates the affected view.
     */
    private fun initevent() {
        val dataBean =  intent.getStringExtra("caption")
        // A missing or malformed caption extra leaves jsonbean null, so the text view shows
        // nothing instead of throwing.
        val jsonbean = runCatching { Gson().fromJson(dataBean, WordModel::class.java) }.getOrNull()
        contentdatabing.textcontext.text = jsonbean?.content

        contentdatabing.btnHorizonal.setOnClickListener {
            it.isSelected = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // Saved so that initParameter restores the same orientation and button state the next
            // time it runs.
            PromptBoardConfig.ishorizonal = true
        }

        contentdatabing.btnVertical.setOnClickListener {
            it.isSelected = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            PromptBoardConfig.ishorizonal = false

        }

        // The display size is the stored size plus 15 sp, so a stored size of 20 draws at 35 sp;
        // the text size seekbar uses the same offset.
        contentdatabing.textcontext.setTextSize(PromptBoardConfig.textSize + 15)
        contentdatabing.textcontext.setTextColor(PromptBoardConfig.textColor)
        contentdatabing.textcontext.setBackgroundColor(PromptBoardConfig.backgroundColor)

        // Tapping the text toggles the fixed-pace scroll, starting it when no job exists and
        // stopping it otherwise. In AI mode the tap is ignored.
        contentdatabing.textcontext.setOnClickListener {
            if(!PromptBoardConfig.isAIpattern){
                contentScroll(moveJob == null)
            }
        }

        // The play icon hides itself here; contentScroll shows it again when scrolling stops.
        contentdatabing.ivContentPlay.setOnClickListener {
            it.visibility = View.INVISIBLE
            countdownToPlay()
        }

        contentdatabing.iconBack.setOnClickListener { finish() }

        contentdatabing.iconSetting.setOnClickListener {
            drawerlayout?.openDrawer(GravityCompat.END)
        }

        // Every scroll, whether manual, animated or from the loop, is written back to
        // currentHeight, so auto-scroll resumes from the visible position.
        contentdatabing.nestedscrollview.setOnScrollChangeListener(View.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            currentHeight = scrollY
        })

        settingdatabing.btnSmartPrompt.setOnClickListener {
            // AI mode needs remaining free uses or a membership, and then microphone permission;
            // when either is missing, the mode stays unchanged.
            if (FloatWindowConfig.aiTimes <= 0 && !FloatWindowConfig.membership) {
                MemberShipDialog(this).show()
                return@setOnClickListener
            }
            if (PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                it.isSelected = true
                settingdatabing.btnConstantSpeed.isSelected = false
                PromptBoardConfig.isAIpattern = true
                PromptBoardViewModel.isBaidutts.postValue(true)
                // Checked first so that a second tap does not start the service again.
                if (!BugUtils.isServiceRunning(this,BaiduTtsService::class.java.name)) {
                    startService(Intent(this, BaiduTtsService::class.java))
                }
            } else {
                PermissionRequester(this).addPermission(Manifest.permission.RECORD_AUDIO).request(object :
                    OnRequestPermissionResultListener {
                    override fun onResult(result: PermissionResult) {
                        if (result.granted()) {
                            // Re-running the click after the grant repeats the quota check and now
                            // takes the permitted branch.
                            settingdatabing.btnSmartPrompt.performClick()
                        }
                    }
                })
            }
        }

        // Switching to constant speed only clears the AI flag and notifies the view model; it does
        // not start scrolling.
        settingdatabing.btnConstantSpeed.setOnClickListener {
            it.isSelected = true
            settingdatabing.btnSmartPrompt.isSelected = false
            PromptBoardConfig.isAIpattern = false
            PromptBoardViewModel.isBaidutts.postValue(false)
            showCustomToast(contentdatabing.tvToast.apply { text = getString(R.string.closing_ai) })
        }

        settingdatabing.seekbarTextsize.setOnSeekBarChangeListener(object : CustomSeekBarListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                settingdatabing.tvTextsize.text = progress.toString()

                // 设置 textcontext 字体大小
                PromptBoardConfig.textSize = progress.toFloat()
                contentdatabing.textcontext.setTextSize(progress.toFloat() + 15)
            }
        })

        settingdatabing.seekbarPlayspeed.setOnSeekBarChangeListener(object : CustomSeekBarListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                settingdatabing.tvPlayspeed.text = progress.toString()

                // 在SeekBar值变化的时候，更新scrollSpeed的值
                PromptBoardConfig.scrollSpeed = 71L - progress
            }
        })

        settingdatabing.seekbarLazyplay.setOnSeekBarChangeListener(object : CustomSeekBarListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                settingdatabing.tvLazyplay.text = "${progress}秒"
                PromptBoardConfig.delayToplay = progress
            }
        })

        // The scroll loop reads this on each tick, so toggling it takes effect while playing.
        settingdatabing.btnLoopRoll.setOnCheckedChangeListener { compoundButton, b ->
            PromptBoardConfig.loopscroll = b
        }

        settingdatabing.btnReference.setOnCheckedChangeListener { compoundButton, b ->
            PromptBoardConfig.referenceline = b
            contentdatabing.referenceline.visibility = if (b) View.VISIBLE else View.INVISIBLE
        }

        settingdatabing.btnHeightlight.setOnCheckedChangeListener { compoundButton, b ->
            PromptBoardConfig.isheightlight = b
            settingdatabing.layoutHeightlight.visibility = if (b) View.VISIBLE else View.INVISIBLE
            contentdatabing.viewHeightlight.visibility = if (b)  View.VISIBLE else View.INVISIBLE
        }

        settingdatabing.seekbarHightlightcontrol.setOnSeekBarChangeListener(object : CustomSeekBarListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                settingdatabing.tvHeightlightcontrol.text = progress.toString()
                // The new value is stored first, and invalidate then asks the highlight overlay to
                // redraw.
                PromptBoardConfig.heightlightArea = progress
                contentdatabing.viewHeightlight.invalidate()
            }
        })

        settingdatabing.seekbarNoneHightlightControl.setOnSeekBarChangeListener(object :CustomSeekBarListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                settingdatabing.tvNoneHightlightControl.text = progress.toString()
                // Same order as the area control: store the alpha, then request a redraw of the
                // overlay.
                PromptBoardConfig.noheightlightalpha = progress
                contentdatabing.viewHeightlight.invalidate()
            }
        })

    }

    /**
     * Starts playback and counts down only the first time. When the CountDownButton finishes, AI
     * mode posts the recognition flag and constant mode starts scrolling. Later calls skip the
     * countdown, and in AI mode they do nothing.
     */
    private fun countdownToPlay(){
        if(countdown){
            contentdatabing.tvCountdown.visibility = View.VISIBLE
            val countDownButton = CountDownButton(contentdatabing.tvCountdown, PromptBoardConfig.delayToplay.toString(), "", PromptBoardConfig.delayToplay, 1)
            countDownButton.start()
            countDownButton.setOnFinishListener(object : CountDownButton.OnFinishListener {
                override fun finish() {
                    contentdatabing.tvCountdown.visibility = View.GONE
                    // Cleared so that every later play starts at once.
                    countdown = false
                    if(PromptBoardConfig.isAIpattern){
                        PromptBoardViewModel.isBaidutts.postValue(true)
                        showCustomToast(contentdatabing.tvToast.apply { text = getString(R.string.opening_ai) })
                    }else{
                        contentScroll(true)
                    }
                }
            })
        }else{
            if(!PromptBoardConfig.isAIpattern){
                contentScroll(true)
            }
        }
    }

    /**
     * The job is created lazily and started below only when play is true; stopping cancels it and
     * clears the reference so the next play creates a new job.
     */
    private fun contentScroll(play: Boolean) {
        // The null check keeps a second play from creating a parallel job; starting an already
        // started job does nothing.
        if (play && moveJob == null) {
            moveJob = lifecycleScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
                while (isActive) {
                    // Read on every tick, so a text size change while playing moves the bound.
                    textHeight = contentdatabing.textcontext.measuredHeight
                    if (currentHeight < textHeight) {
                        // One pixel per tick, so the speed is 1000 / scrollSpeed pixels per
                        // second, for example 1000 / 21, which is about 48.
                        currentHeight += 1
                        contentdatabing.nestedscrollview.scrollTo(0, currentHeight)
                        // The loop point is 60 percent of the height, also when a manual scroll
                        // went past it.
                        if (currentHeight >= (textHeight * 0.6).toInt()) {
                            if (PromptBoardConfig.loopscroll) {
                                // With textHeight 2000 the bound is 1200. Looping animates back to
                                // the top, and the scroll listener pulls currentHeight down as the
                                // view moves.
                                contentdatabing.nestedscrollview.smoothScrollTo(0, 0)
                            }
                        }
                    }
                    // The delay is read again on every tick, so speed changes apply without a
                    // restart, and cancellation takes effect at this suspension point.
                    delay(PromptBoardConfig.scrollSpeed)
                }
            }
        }

        if (play) {
            moveJob?.start()
            contentdatabing.layoutControl.visibility = View.INVISIBLE
            contentdatabing.ivContentPlay.visibility = View.INVISIBLE
        } else {
            // Cancel and clear on stop; the next play builds a new job that starts from the
            // current currentHeight.
            moveJob?.cancel()
            moveJob = null
            contentdatabing.layoutControl.visibility = View.VISIBLE
            contentdatabing.ivContentPlay.visibility = View.VISIBLE
        }
    }

    /**
     * On exit, turns off recognition in the view model and stops the service, whichever mode the
     * board was in.
     */
    override fun onDestroy() {
        super.onDestroy()
        PromptBoardViewModel.isBaidutts.postValue(false)
        BugAndroidManager.instance.checkAndStopService(BaiduTtsService::class.java)
    }
}
