/*
 * Drives the floating teleprompter under Robolectric on a 411 by 891 dp xxxhdpi screen, where one
 * dp is four pixels. Each test starts from open(), which clears the shared view model, opens two
 * scripts through BugAndroidManager and runs the services that opening asked for. Each test ends
 * in close(), which dismisses the float tags and stops services. Tests reach views only through
 * EasyFloat's tags: "suspend" for the prompter, "setting" for the panel that settings() opens, and
 * "mininize" for the minimised view. FloatWindowConfig is read after actions to check that a
 * setting reached the shared config and, in one test, its preferences file.
 */
package com.dalralia.prompt.tici

import android.Manifest
import android.content.DialogInterface
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.main.AppMainActivity
import com.dalralia.prompt.easyfloat.EasyFloat
import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.utils.BugSharedPreference
import com.google.gson.Gson
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.manager.BugAndroidManager
import com.dalralia.prompt.tici.service.BaiduTtsService
import com.dalralia.prompt.tici.viewmodel.FloatWindowViewModel
import com.google.android.material.tabs.TabLayout
import com.suke.widget.SwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import www.textandroid.textcreate.Host
import www.textandroid.textcreate.R

/** The floating teleprompter, opened as ATRNPromptPackage's module opens it, on a phone screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxxhdpi")
class FloatWindowTest : Host() {
    /**
     * 120 lines, so the text stands far taller than the 400 dp the scroll keeps back from its end,
     * which leaves the scroll tests room for hundreds of ticks.
     */
    private val longText = (1..120).joinToString("\n") { "第${it}行提词内容" }

    @Before
    fun open() {
        // Android throws when no app answers an intent.
        shadowOf(app).checkActivities(true)
        // A fresh process: no value from an earlier test is left in the shared view model.
        freshLiveData(FloatWindowViewModel)
        // The shorter script here is the one the script-list tab switches to in the last test.
        BugAndroidManager.instance.openFloatTici(listOf(
            WordModel("2", "second", "第二篇稿子", 2000, false),
            WordModel("1", "first", longText, 1000, true)))
        // Services that the open asked for are run here, before any test looks for the "suspend"
        // view.
        runServices()
        idleFor(100)
    }

    @After
    fun close() {
        // Every tag this class uses is dismissed, including ones a test never raised, so no float
        // is left for the next test's lookups.
        listOf("suspend", "mininize", "setting").forEach { EasyFloat.dismiss(it) }
        stopServices()
    }

    /**
     * The !! turns a missing prompter into an immediate NullPointerException that fails the test.
     */
    private fun window() = EasyFloat.getFloatView("suspend")!!
    private fun <T : View> view(id: Int): T = window().findViewById(id)
    private fun text() = view<TextView>(R.id.tv_text)
    /**
     * Scroll position of the prompter's text in pixels; 0 is the top.
     */
    private fun scrollY() = view<NestedScrollView>(R.id.nestedscrollview).scrollY
    /**
     * Converts sp to pixels with the app's display metrics; at this density and the default font
     * scale, one sp is four pixels.
     */
    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, app.resources.displayMetrics)

    /**
     * Clicks the gear, runs the services the click starts and returns the "setting" float; a
     * second call after the panel is closed returns the same view, as the last test checks.
     */
    private fun settings(): View {
        view<View>(R.id.iv_float_setting).performClick()
        runServices()
        idle()
        return EasyFloat.getFloatView("setting")!!
    }

    /**
     * Selects a panel tab by index; the tests use 1 for the switches and 2 for the script list.
     */
    private fun tab(panel: View, position: Int) {
        panel.findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
        idle()
    }

    /**
     * Progress set from code reaches the listener with fromUser false; the tests expect each
     * setting to take effect anyway once idle() runs what the change posted.
     */
    private fun seek(panel: View, id: Int, progress: Int) {
        panel.findViewById<SeekBar>(id).progress = progress
        idle()
    }

    @Test
    fun opensTheFirstScriptAndPlaysPausesAndRestarts() {
        assertEquals(longText, text().text.toString())
        // The view adds 15 sp to the stored text size.
        assertEquals(sp(FloatWindowConfig.textSize + 15f), text().textSize, 0.01f)
        assertEquals(FloatWindowConfig.textColor, text().currentTextColor)
        // The stored alpha is scaled by 4.5 and truncated to give the background's 0 to 255 alpha.
        assertEquals((FloatWindowConfig.alpha * 4.5).toInt(), window().background.alpha)
        // Though given second, the script with id 1 is listed first, and its text is the one
        // shown.
        assertEquals(listOf("1", "2"), BugAndroidManager.instance.getCaptionList().map { it.word_id })

        val play = view<View>(R.id.iv_float_play_pause)
        // Playing starts a countdown before any scroll; 2500 ms in, the text has still not moved.
        play.performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.tv_countdown).visibility)
        idleFor(2500)
        assertEquals(0, scrollY())
        // At 3100 ms the countdown is gone. If the text moves one pixel per scrollSpeed ms, a wait
        // of 20 times scrollSpeed ms moves it about 20 pixels, hence the 15..21 range.
        idleFor(600 + 20 * FloatWindowConfig.scrollSpeed)
        assertEquals(View.GONE, view<View>(R.id.tv_countdown).visibility)
        assertTrue(play.isSelected)
        val moved = scrollY()
        assertTrue("scrolled $moved", moved in 15..21)

        // A second click pauses, so the position holds through another span of the same length.
        play.performClick()
        idleFor(20 * FloatWindowConfig.scrollSpeed)
        assertEquals(moved, scrollY())

        view<View>(R.id.iv_float_restart).performClick()
        // Frames are pumped, not just time, before the position is read; the return to the top is
        // expected within 60 of them.
        frames(window().rootView, 60)
        assertEquals(0, scrollY())
    }

    @Test
    fun theScrollStops400dpBeforeTheEnd() {
        // Progress 55 sets the speed the stop tests rely on, which the comment below takes as one
        // pixel per 16 ms tick.
        seek(settings(), R.id.seekbar_scroll_speed, 55)
        val play = view<View>(R.id.iv_float_play_pause)
        play.performClick()
        idleFor(3100)
        // Stop point: text height minus 400 dp in pixels, rounded to nearest. At density 4 that is
        // 400 × 4 + 0.5 = 1600.5, so 1600 pixels.
        val stop = text().measuredHeight - (400 * app.resources.displayMetrics.density + 0.5f).toInt()
        // A pixel each 16 ms tick: it stops after about stop ticks, well before the text's end.
        var ticks = 0
        // The 2 × stop cap ends the loop even if play never turns off, so a scroll that never
        // stops fails the assertion instead of hanging.
        while (play.isSelected && ticks < 2 * stop) {
            idleFor(16)
            ticks++
        }
        // Allows 100 ticks either way around the expected count.
        assertTrue("stopped after $ticks of $stop", ticks in stop - 100..stop + 100)
    }

    @Test
    fun theScrollStopFollowsANewScript() {
        // The panel is kept because its script tab is used after playing has started and paused.
        val panel = settings()
        seek(panel, R.id.seekbar_scroll_speed, 55)
        val play = view<View>(R.id.iv_float_play_pause)
        play.performClick()
        idleFor(3100)
        play.performClick()
        // A shorter script from the list, then a scroll to just above its stop point.
        val shorter = (1..80).joinToString("\n") { "第${it}行" }
        // Written under the key the list tab is expected to read, so the list now holds only this
        // script.
        BugSharedPreference.putAValue("list_caption", Gson().toJson(listOf(WordModel("3", "third", shorter, 3000, false))))
        tab(panel, 2)
        val list = panel.findViewById<RecyclerView>(R.id.rv_caption)
        // Laying the list out gives it child views; before that, getChildAt(0) would return null.
        lay(list, 1400, 800)
        list.getChildAt(0).findViewById<View>(R.id.tv_switch).performClick()
        idle()
        // Relaid at its own size so that the text's measuredHeight reflects the new script before
        // the stop point is computed.
        lay(window(), window().width, window().height)
        val stop = text().measuredHeight - (400 * app.resources.displayMetrics.density + 0.5f).toInt()
        // The scroll is set ten pixels above the new stop. After the 3100 ms countdown, 40 ticks
        // of 16 ms are ample to reach it. If play stayed on, the stop from the old, taller script
        // would still be in use.
        view<NestedScrollView>(R.id.nestedscrollview).scrollTo(0, stop - 10)
        play.performClick()
        idleFor(3100 + 16 * 40)
        assertFalse(play.isSelected)
    }

    @Test
    fun turnsMinimisesAndResizes() {
        // Drags change width and height on these params, and FloatWindowConfig.floatWidth follows
        // the width.
        val params = EasyFloat.getParams("suspend")!!
        val (width, height) = params.width to params.height
        // Dragging the handle by (40, 60) grows the window by exactly that much.
        drag(40f, 60f)
        assertEquals(width + 40, params.width)
        assertEquals(height + 60, params.height)
        assertEquals(params.width.toFloat(), FloatWindowConfig.floatWidth, 0f)
        // A step past the screen's width is dropped, not clamped.
        drag(10000f, 0f)
        assertEquals(width + 40, params.width)

        // A quarter turn sets angle 90 and swaps the sides, so the new width is the old height,
        // height + 60.
        view<View>(R.id.iv_float_horizontal).performClick()
        idle()
        assertEquals(90, FloatWindowConfig.angle)
        assertEquals(height + 60, params.width)
        // Turned a quarter, the handle's sideways drag makes the window taller.
        drag(10f, 0f)
        // Width + 40 plus the 10-pixel drag gives width + 50.
        assertEquals(width + 50, params.height)

        // The eye button hides the prompter's container and shows the "mininize" float; clicking
        // its minimize view reverses both.
        view<View>(R.id.iv_float_eye).performClick()
        idle()
        assertEquals(View.GONE, (window().parent as View).visibility)
        EasyFloat.getFloatView("mininize")!!.findViewById<View>(R.id.minimize).performClick()
        idle()
        assertEquals(View.VISIBLE, (window().parent as View).visibility)
        assertEquals(View.GONE, (EasyFloat.getFloatView("mininize")!!.parent as View).visibility)
    }

    /**
     * Sends a down, a move and an up from (100, 100) to the handle, sharing one down time with 10
     * ms steps. It then idles so the params are updated before the caller reads them.
     */
    private fun drag(dx: Float, dy: Float) {
        val handle = view<View>(R.id.iv_float_drag)
        val time = SystemClock.uptimeMillis()
        handle.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100f + dx, 100f + dy, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100f + dx, 100f + dy, 0))
        idle()
    }

    @Test
    fun cameraRowClearModeAndClose() {
        // The camera button toggles the app row between VISIBLE and INVISIBLE, not GONE.
        view<View>(R.id.iv_float_camera).performClick()
        val row = view<RecyclerView>(R.id.rv_camera)
        assertEquals(View.VISIBLE, row.visibility)
        // Laid out so that its eight cells exist as children.
        lay(row, 1000, 200)
        assertEquals(8, row.adapter!!.itemCount)
        // With checkActivities(true) from open(), nothing answers the second cell's launch, and
        // the row is expected to show the toast read below.
        row.getChildAt(1).performClick()
        idle()
        // The message is read through the toast's view, so the toast must carry one; the !! fails
        // the test otherwise.
        val toast = ShadowToast.getLatestToast().view!!
        assertTrue(toast.findViewById<TextView>(android.R.id.message).text.toString() == "您手机未安装该应用")
        view<View>(R.id.iv_float_camera).performClick()
        assertEquals(View.INVISIBLE, row.visibility)

        val panel = settings()
        tab(panel, 1)
        // Switch 1 on the second tab is clear mode: both control bars go GONE, and a tap on the
        // text brings them back.
        panel.findViewById<SwitchButton>(R.id.switchbtn1).isChecked = true
        idle()
        assertEquals(View.GONE, view<View>(R.id.gridlayout_control).visibility)
        assertEquals(View.GONE, view<View>(R.id.bottom_control).visibility)
        text().performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.gridlayout_control).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.bottom_control).visibility)

        // Closing removes the "suspend" float and starts AppMainActivity, which is read from the
        // app's queue of started intents.
        view<View>(R.id.iv_float_close).performClick()
        idle()
        assertNull(EasyFloat.getFloatView("suspend"))
        assertEquals(AppMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun textSettingsShowLiveAndAreKept() {
        val panel = settings()
        // Progress 12 shows at 12 + 15 = 27 sp, which is 108 pixels at this density.
        seek(panel, R.id.seekbar_textisze, 12)
        assertEquals(sp(27f), text().textSize, 0.01f)
        // Progress 60 is expected to store a scrollSpeed of 11.
        seek(panel, R.id.seekbar_scroll_speed, 60)
        assertEquals(11L, FloatWindowConfig.scrollSpeed)
        // Progress 40 gives 40 × 4.5 = 180 as the background's alpha.
        seek(panel, R.id.seekbar_alpha, 40)
        assertEquals(180, window().background.alpha)

        val colors = panel.findViewById<RecyclerView>(R.id.rv_colors)
        lay(colors, 1400, 200)
        // The third swatch is applied to the text at once.
        colors.getChildAt(2).findViewById<View>(R.id.item_blockcolor).performClick()
        idle()
        assertEquals(0xFFF44336.toInt(), text().currentTextColor)

        // The custom colour dialog: a colour typed in its hex field is the one confirmed.
        colors.getChildAt(colors.childCount - 1).performClick()
        // The last cell opens the custom colour dialog, and the latest shown dialog is taken to be
        // it.
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.textInputEditText)!!.setText("#FF00FF00")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0xFF00FF00.toInt(), text().currentTextColor)
        // A colour whose hex text Color.parseColor cannot read changes nothing.
        colors.getChildAt(colors.childCount - 1).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.textInputEditText)!!.setText("#0000000F")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Read from the config, which still holds the colour confirmed before.
        assertEquals(0xFF00FF00.toInt(), FloatWindowConfig.textColor)

        // Kept for the next start of the app.
        val kept = app.getSharedPreferences("serialize_" + FloatWindowConfig::class.java.name, 0)
        assertTrue(listOf("textSize", "scrollSpeed", "alpha", "textColor").all { kept.contains(it) })
    }

    @Test
    fun speechModeIsBehindMembershipAndTheAudioPermission() {
        // Membership and aiTimes are set directly to choose which gate the speech button meets.
        val panel = settings()
        val speech = panel.findViewById<View>(R.id.btn_smart_prompt)
        FloatWindowConfig.membership = false
        FloatWindowConfig.aiTimes = 0
        speech.performClick()
        // The play mode stays at 8738 while speech is refused.
        assertEquals(8738, FloatWindowConfig.playMode)
        // With no membership and no uses left, the dialog shown is the one holding
        // tv_open_suspend_permission.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open_suspend_permission) != null)

        // With uses left but no RECORD_AUDIO grant, the mode still stays, and the permission tips
        // dialog appears instead.
        FloatWindowConfig.aiTimes = 3
        speech.performClick()
        assertEquals(8738, FloatWindowConfig.playMode)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_permission_tips) != null)

        // With the grant, the mode becomes 13107, the button and the window's iv_check_moudle are
        // selected, and BaiduTtsService is among the services run.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        speech.performClick()
        assertEquals(13107, FloatWindowConfig.playMode)
        assertTrue(speech.isSelected)
        assertTrue(BaiduTtsService::class.java in runServices())
        assertTrue(view<View>(R.id.iv_check_moudle).isSelected)

        // Constant speed returns the mode to 8738 and shows the closing_ai string in the window's
        // tv_toast.
        panel.findViewById<View>(R.id.btn_constant_speed).performClick()
        idle()
        assertEquals(8738, FloatWindowConfig.playMode)
        assertEquals(app.getString(R.string.closing_ai), view<TextView>(R.id.tv_toast).text.toString())
    }

    @Test
    fun moreSettingsAndTheScriptListApplyAndThePanelReopens() {
        val panel = settings()
        tab(panel, 1)
        // Between them, switches 2 and 3 turn on circulate and the reference line.
        panel.findViewById<SwitchButton>(R.id.switchbtn2).isChecked = true
        panel.findViewById<SwitchButton>(R.id.switchbtn3).isChecked = true
        // Progress 10 is expected to give a 40 dp reading area: 40 × 4 + 0.5 = 160.5, so 160
        // pixels here.
        seek(panel, R.id.seekbar_reading_area, 10)
        assertTrue(FloatWindowConfig.circulate)
        assertEquals(View.VISIBLE, view<View>(R.id.referenceline).visibility)
        assertEquals((40 * app.resources.displayMetrics.density + 0.5f).toInt(), view<View>(R.id.reading_area_view).layoutParams.height)

        tab(panel, 2)
        val list = panel.findViewById<RecyclerView>(R.id.rv_caption)
        lay(list, 1400, 800)
        // The second script's button reads tv_switch before the switch and tv_current after it.
        val second = list.getChildAt(1).findViewById<TextView>(R.id.tv_switch)
        assertEquals(app.getString(R.string.tv_switch), second.text.toString())
        second.performClick()
        idle()
        assertEquals("第二篇稿子", text().text.toString())
        // Laid out again so the list rebinds its rows and the label reflects the switch.
        list.layout(0, 0, 1400, 800)
        assertEquals(app.getString(R.string.tv_current), list.getChildAt(1).findViewById<TextView>(R.id.tv_switch).text.toString())

        // Closing only hides the panel's container; settings() then brings back the same view
        // instead of a new one.
        panel.findViewById<View>(R.id.iv_setting_close).performClick()
        idle()
        assertEquals(View.GONE, (panel.parent as View).visibility)
        assertEquals(panel, settings())
        assertEquals(View.VISIBLE, (panel.parent as View).visibility)
        // The reading-area value set earlier is still non-zero after the panel closes and reopens.
        assertNotEquals(0, FloatWindowConfig.readingAreas)
    }
}
