/*
 * Drives PromptBoardActivity under Robolectric, launched with a JSON-encoded WordModel in its
 * "caption" extra. Each open() builds a new activity through create and resume, so a setting made
 * in one instance is checked by opening another. Kept values live in PromptBoardConfig, while
 * membership and use counts are read from FloatWindowConfig. Timed behaviour is checked by idling
 * for set spans or pumping frames on the window's decor view. The speech mode is traced through
 * the permission request, PromptBoardViewModel.isBaidutts and the services that runServices
 * reports.
 */
package com.dalralia.prompt.tici

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.prompt.tici.activity.PromptBoardActivity
import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.config.PromptBoardConfig
import com.dalralia.prompt.tici.manager.BugAndroidManager
import com.dalralia.prompt.tici.service.BaiduTtsService
import com.dalralia.prompt.tici.viewmodel.PromptBoardViewModel
import com.google.gson.Gson
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import www.textandroid.textcreate.Host
import www.textandroid.textcreate.R

/** The prompt board, opened as ATRNPromptPackage's module opens it. */
@RunWith(RobolectricTestRunner::class)
class PromptBoardTest : Host() {
    /**
     * 80 lines, tall enough that the loop test can scroll to sixty percent of the text's height.
     */
    private val script = (1..80).joinToString("\n") { "提词板第${it}行" }

    /**
     * A null caption sends no extra at all; any other string is sent as is, whether or not it is
     * readable JSON.
     */
    private fun open(caption: String? = Gson().toJson(WordModel("9", "board", script, 9000, false))): PromptBoardActivity {
        val intent = Intent(app, PromptBoardActivity::class.java)
        if (caption != null) intent.putExtra("caption", caption)
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // what those steps posted.
        return Robolectric.buildActivity(PromptBoardActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun <T : View> PromptBoardActivity.view(id: Int): T = findViewById(id)
    private fun PromptBoardActivity.text() = view<TextView>(R.id.textcontext)
    /**
     * Unlike the float window's helper, no idle follows, so the asserts after it see only what the
     * listener does at once.
     */
    private fun PromptBoardActivity.seek(id: Int, progress: Int) = view<SeekBar>(id).setProgress(progress)
    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, app.resources.displayMetrics)

    @Test
    fun opensTheScriptInTheKeptSizeAndColours() {
        val board = open()
        assertEquals(script, board.text().text.toString())
        // The board also adds 15 sp to the stored size.
        assertEquals(sp(PromptBoardConfig.textSize + 15), board.text().textSize, 0.01f)
        assertEquals(PromptBoardConfig.textColor, board.text().currentTextColor)
    }

    @Test
    fun aMissingOrUnreadableCaptionLeavesTheTextEmpty() {
        // Both a missing extra and text that is not a WordModel's JSON leave the view empty, and
        // the launch still completes.
        assertEquals("", open(null).text().text.toString())
        assertEquals("", open("不是稿子").text().text.toString())
    }

    @Test
    fun orientationButtonsTurnTheScreenAndAreKept() {
        val board = open()
        // Landscape is requested and kept in PromptBoardConfig, so a board opened afterwards also
        // starts in landscape.
        board.view<View>(R.id.btn_horizonal).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, board.requestedOrientation)
        assertTrue(PromptBoardConfig.ishorizonal)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, open().requestedOrientation)
        board.view<View>(R.id.btn_vertical).performClick()
        // Vertical releases the lock to UNSPECIFIED instead of forcing portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, board.requestedOrientation)
        assertFalse(PromptBoardConfig.ishorizonal)
    }

    @Test
    fun playCountsDownThenScrollsAndATapPausesAndResumes() {
        val board = open()
        // Delay progress 2 gives a two-second countdown, and tv_lazyplay shows it at once.
        board.seek(R.id.seekbar_lazyplay, 2)
        assertEquals("2秒", board.view<TextView>(R.id.tv_lazyplay).text.toString())
        board.view<View>(R.id.iv_content_play).performClick()
        assertEquals(View.VISIBLE, board.view<View>(R.id.tv_countdown).visibility)
        // At 1900 ms the countdown is still running, so nothing has scrolled.
        idleFor(1900)
        val scroll = board.view<NestedScrollView>(R.id.nestedscrollview)
        assertEquals(0, scroll.scrollY)
        // Another 100 ms ends the countdown. The next 10 × scrollSpeed ms should move the text
        // about ten pixels, hence 6..11, and the controls hide while playing.
        idleFor(100 + 10 * PromptBoardConfig.scrollSpeed)
        assertTrue("scrolled ${scroll.scrollY}", scroll.scrollY in 6..11)
        assertEquals(View.INVISIBLE, board.view<View>(R.id.layout_control).visibility)

        // A tap on the text pauses and shows the controls; the position then holds through the
        // same span, and a second tap resumes.
        board.text().performClick()
        val paused = scroll.scrollY
        idleFor(10 * PromptBoardConfig.scrollSpeed)
        assertEquals(paused, scroll.scrollY)
        assertEquals(View.VISIBLE, board.view<View>(R.id.layout_control).visibility)
        board.text().performClick()
        idleFor(10 * PromptBoardConfig.scrollSpeed)
        assertTrue(scroll.scrollY > paused)
    }

    @Test
    fun loopScrollJumpsBackToTheTopAtSixtyPercent() {
        val board = open()
        board.seek(R.id.seekbar_playspeed, 70)
        // Speed and loop mode are set before playing starts.
        board.view<SwitchButton>(R.id.btn_loop_roll).isChecked = true
        idleFor(500)
        board.view<View>(R.id.iv_content_play).performClick()
        idleFor(3100)
        val scroll = board.view<NestedScrollView>(R.id.nestedscrollview)
        // Sixty percent of the text's height, truncated: a 3000-pixel text gives 1800.
        val sixty = (board.text().measuredHeight * 0.6).toInt()
        var frames = 0
        // Frames are pumped one at a time until the scroll is within 50 pixels of that mark. The
        // 2000-frame cap keeps a stalled scroll from hanging the test, and 120 more frames then
        // let the jump happen.
        while (scroll.scrollY < sixty - 50 && frames++ < 2000) frames(board.window.decorView, 1)
        frames(board.window.decorView, 120)
        // Back near the top means below half the mark; in the 3000-pixel example, under 900.
        assertTrue("at ${scroll.scrollY} of $sixty", scroll.scrollY < sixty / 2)
    }

    @Test
    fun settingsShowAtOnceAndAreKeptForTheNextOpening() {
        val board = open()
        // The drawer opens from the END edge, and 40 frames let it finish before it is checked.
        board.view<View>(R.id.icon_setting).performClick()
        frames(board.window.decorView, 40)
        assertTrue(board.view<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.END))

        board.seek(R.id.seekbar_textsize, 20)
        // 20 + 15 = 35 sp.
        assertEquals(sp(35f), board.text().textSize, 0.01f)
        board.seek(R.id.seekbar_playspeed, 61)
        // Progress 61 is expected to store a scrollSpeed of 10.
        assertEquals(10L, PromptBoardConfig.scrollSpeed)
        board.view<SwitchButton>(R.id.btn_reference).isChecked = true
        idleFor(500)
        assertEquals(View.VISIBLE, board.view<View>(R.id.referenceline).visibility)
        board.view<SwitchButton>(R.id.btn_heightlight).isChecked = true
        idleFor(500)
        assertEquals(View.VISIBLE, board.view<View>(R.id.view_heightlight).visibility)
        assertEquals(View.VISIBLE, board.view<View>(R.id.layout_heightlight).visibility)
        // These two highlight bars are checked only after the reopen below.
        board.seek(R.id.seekbar_hightlightcontrol, 30)
        board.seek(R.id.seekbar_none_hightlight_control, 70)
        board.view<SwitchButton>(R.id.btn_loop_roll).isChecked = true
        idleFor(500)

        // The fourth text swatch and the sixth background swatch. The background is read as a
        // ColorDrawable, so it must be set as a plain colour.
        pick(board.view(R.id.rv_textcolors), 3)
        idle()
        assertEquals(0xFFFFEB3B.toInt(), board.text().currentTextColor)
        pick(board.view(R.id.rv_bgcolors), 5)
        idle()
        assertEquals(0xFF2196F3.toInt(), (board.text().background as android.graphics.drawable.ColorDrawable).color)

        // The new board reads everything back from PromptBoardConfig: labels, progress, switches,
        // visibility and the text colour.
        val again = open()
        assertEquals("20", again.view<TextView>(R.id.tv_textsize).text.toString())
        assertEquals(61, again.view<SeekBar>(R.id.seekbar_playspeed).progress)
        assertEquals(30, again.view<SeekBar>(R.id.seekbar_hightlightcontrol).progress)
        assertEquals(70, again.view<SeekBar>(R.id.seekbar_none_hightlight_control).progress)
        assertTrue(again.view<SwitchButton>(R.id.btn_loop_roll).isChecked)
        assertEquals(View.VISIBLE, again.view<View>(R.id.view_heightlight).visibility)
        assertEquals(0xFFFFEB3B.toInt(), again.text().currentTextColor)
    }

    private fun pick(colors: RecyclerView, position: Int) {
        // Laid out wide so the picked position has a bound child view.
        lay(colors, 2000, 200)
        colors.getChildAt(position).findViewById<View>(R.id.item_blockcolor).performClick()
    }

    @Test
    fun smartPromptIsBehindMembershipAndTheAudioPermission() {
        val board = open()
        val smart = board.view<View>(R.id.btn_smart_prompt)
        // The gate is FloatWindowConfig's, the same one the floating window uses.
        FloatWindowConfig.membership = false
        FloatWindowConfig.aiTimes = 0
        smart.performClick()
        assertFalse(PromptBoardConfig.isAIpattern)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open_suspend_permission) != null)

        // With one use left, the board asks for RECORD_AUDIO and keeps the mode off until that
        // request is answered.
        FloatWindowConfig.aiTimes = 1
        smart.performClick()
        idle()
        val request = shadowOf(board).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertFalse(PromptBoardConfig.isAIpattern)
        // The user allows it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric shows no system dialog, so the answer is handed straight to the activity;
        // granting first makes any later permission check agree with it.
        board.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue(PromptBoardConfig.isAIpattern)
        // Speech mode also sets isBaidutts and runs BaiduTtsService.
        assertEquals(true, PromptBoardViewModel.isBaidutts.value)
        assertTrue(BaiduTtsService::class.java in runServices())

        // Constant speed turns the mode off and shows closing_ai in tv_toast.
        board.view<View>(R.id.btn_constant_speed).performClick()
        idle()
        assertFalse(PromptBoardConfig.isAIpattern)
        assertEquals(app.getString(R.string.closing_ai), board.view<TextView>(R.id.tv_toast).text.toString())
    }

    @Test
    fun backFinishesAndStopsTheSpeechService() {
        // The speech service is started and run before any board exists, and the board here is
        // opened with no caption.
        BugAndroidManager.instance.checkAndStartService(BaiduTtsService::class.java)
        runServices()
        val controller = Robolectric.buildActivity(PromptBoardActivity::class.java, Intent(app, PromptBoardActivity::class.java)).setup()
        // Back only finishes the activity; destroy() then runs the teardown, after which
        // isBaidutts is false and the service no longer runs.
        controller.get().findViewById<View>(R.id.icon_back).performClick()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        idle()
        assertEquals(false, PromptBoardViewModel.isBaidutts.value)
        assertFalse(BaiduTtsService::class.java in runServices())
    }
}
