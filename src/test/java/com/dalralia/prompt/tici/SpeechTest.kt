/*
 * Checks that each screen greys its script as the reader speaks. Before every test a three-line
 * words file is written and named through EventManagerFactory.WORDS_FILE_PROPERTY, and
 * RECORD_AUDIO is granted. Each screen test then turns speech following on, starts reading,
 * advances main-looper time and uses greyed to measure how far the ForegroundColorSpans reach.
 * After every test both float windows and all services made by runServices are closed, so none
 * carries into the next.
 */
package com.dalralia.prompt.tici

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.baidu.speech.EventManagerFactory
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.event.LiveDataBus
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.inputstream.InPipedStream
import com.dalralia.prompt.easyfloat.EasyFloat
import com.dalralia.prompt.tici.activity.PromptBoardActivity
import com.dalralia.prompt.tici.activity.ShootPromptActivity
import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.config.PromptBoardConfig
import com.dalralia.prompt.tici.config.ShootWindowConfig
import com.dalralia.prompt.tici.manager.BugAndroidManager
import com.dalralia.prompt.tici.service.BaiduTtsService
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import www.textandroid.textcreate.Host
import www.textandroid.textcreate.R
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Speech following on each screen. The speech SDK's stand-in "hears" the lines of a words file,
 * each as growing partial results and then a final one, 100 ms apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxxhdpi")
class SpeechTest : Host() {
    /**
     * Only the second and third lines are ever heard; the opening line and the 60 numbered ones
     * are not.
     */
    private val script = "开场白\n今天天气很好\n我们出发吧\n" + (1..60).joinToString("\n") { "第${it}段" }
    /**
     * These are the offsets where each heard line ends. "开场白\n" takes 4 chars, so the first heard
     * line runs from 4 to 10 and the next from 11 to 16.
     */
    private val firstLine = script.indexOf("今天天气很好") + 6
    private val lastLine = script.indexOf("我们出发吧") + 5

    @Before
    fun hear() {
        val words = File(app.filesDir, "heard.txt")
        // The middle line is not in the script, so greying should hold at the first line until the
        // last one is heard.
        words.writeText("今天天气很好\n不在稿子里的话\n我们出发吧\n")
        System.setProperty(EventManagerFactory.WORDS_FILE_PROPERTY, words.absolutePath)
        // The user has let the app use the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun close() {
        // Dismisses both float windows by tag and destroys the services runServices created, so
        // none outlives the test.
        listOf("suspend", "setting").forEach { EasyFloat.dismiss(it) }
        stopServices()
    }

    /** How far the text is greyed as read. */
    private fun greyed(text: TextView): Int =
        (text.text as? Spanned)?.let { spanned -> spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).maxOfOrNull { spanned.getSpanEnd(it) } } ?: 0

    /** Listens through the three heard lines: the first, one not in the script, then the last. */
    private fun follow(text: TextView) {
        // At 750 ms the first heard line is matched; 800 ms later the off-script line has changed
        // nothing; after 700 ms more the last line is matched.
        idleFor(750)
        assertEquals(firstLine, greyed(text))
        idleFor(800)
        assertEquals(firstLine, greyed(text))
        idleFor(700)
        assertEquals(lastLine, greyed(text))
    }

    @Test
    fun theFloatWindowFollowsTheReader() {
        BugAndroidManager.instance.openFloatTici(listOf(WordModel("1", "speech", script, 1, true)))
        // Opening the float window starts services, and each runServices call creates them before
        // the next view is looked up.
        runServices()
        val window = EasyFloat.getFloatView("suspend")!!
        window.findViewById<View>(R.id.iv_float_setting).performClick()
        runServices()
        EasyFloat.getFloatView("setting")!!.findViewById<View>(R.id.btn_smart_prompt).performClick()
        runServices()
        assertEquals(13107, FloatWindowConfig.playMode)

        window.findViewById<View>(R.id.iv_float_play_pause).performClick()
        idleFor(3050)
        val text = window.findViewById<TextView>(R.id.tv_text)
        idleFor(750)
        assertEquals(firstLine, greyed(text))
        idleFor(800)
        assertEquals(firstLine, greyed(text))
        // Pausing stops the recognizer: the last line is never heard.
        window.findViewById<View>(R.id.iv_float_play_pause).performClick()
        idleFor(1000)
        assertEquals(firstLine, greyed(text))
    }

    @Test
    fun thePromptBoardFollowsTheReaderAndStopsWhenLeft() {
        PromptBoardConfig.isAIpattern = true
        val intent = Intent(app, PromptBoardActivity::class.java).putExtra("caption", Gson().toJson(WordModel("2", "b", script, 2, false)))
        val controller = Robolectric.buildActivity(PromptBoardActivity::class.java, intent).setup()
        // With AI pattern kept on, opening the board alone starts BaiduTtsService.
        assertTrue(BaiduTtsService::class.java in runServices())
        controller.get().findViewById<View>(R.id.iv_content_play).performClick()
        idleFor(3050)
        follow(controller.get().findViewById(R.id.textcontext))

        // Leaving the board stops the service, and runServices then destroys it and drops it from
        // the map.
        controller.pause().stop().destroy()
        idle()
        assertTrue(BaiduTtsService::class.java !in runServices())
    }

    @Test
    fun theShootPromptScreenFollowsTheReader() {
        ShootWindowConfig.isAIpattern = true
        val intent = Intent(app, ShootPromptActivity::class.java).putExtra("caption", Gson().toJson(WordModel("3", "s", script, 3, false)))
        val shoot = Robolectric.buildActivity(ShootPromptActivity::class.java, intent).setup().get()
        runServices()
        shoot.findViewById<View>(R.id.icon_record).performClick()
        idleFor(3050)
        follow(shoot.findViewById(R.id.textcontext))
    }

    @Test
    fun aPipedSoundFileThatCannotBeReadEndsItsStreamWithoutACrash() {
        var crash: Throwable? = null
        // Records an exception thrown on any thread instead of letting it end the run, so a
        // failure on the reader thread can be asserted.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // These sources ship no outfile.pcm asset.
        val stream = InPipedStream.createAndStart(app)
        // read runs on another thread with a 5 second limit, so a read that blocks fails the test
        // by timeout instead of hanging it; -1 marks the end of the stream.
        assertEquals(-1, Executors.newSingleThreadExecutor().submit<Int> { stream.read() }.get(5, TimeUnit.SECONDS))
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertNull(crash)
    }

    @Test
    fun theServiceReleasesTheRecognizerWhenItEnds() {
        PromptBoardConfig.isAIpattern = true
        // Starts the service directly, without any screen, and lets runServices create it.
        BugAndroidManager.instance.checkAndStartService(BaiduTtsService::class.java)
        val service = runServices()[BaiduTtsService::class.java]!!
        var heard = 0
        LiveDataBus.getInstance().with("baidu_temp2", String::class.java).observeForever { heard++ }
        com.dalralia.prompt.tici.viewmodel.PromptBoardViewModel.isBaidutts.value = true
        idleFor(350)
        assertTrue(heard > 0)
        // Three seconds with no further results after onDestroy show that the recognizer has
        // stopped.
        service.onDestroy()
        val before = heard
        idleFor(3000)
        assertEquals(before, heard)
    }
}
