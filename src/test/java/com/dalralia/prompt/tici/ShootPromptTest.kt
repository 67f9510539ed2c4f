/*
 * Drives ShootPromptActivity under Robolectric. open passes a serialised WordModel as the
 * "caption" extra. Each test then clicks views, advances main-looper time and checks the views,
 * the values kept in ShootWindowConfig and FloatWindowConfig, the files in Constants.VIDEO_PATH
 * and the activities started. ShootPromptModel's LiveData is replaced before every test, but kept
 * config values persist, so a second open in one test sees what the first one changed.
 */
package com.dalralia.prompt.tici

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.widget.NestedScrollView
import com.dalralia.prompt.tici.activity.ShootFinishActivity
import com.dalralia.prompt.tici.activity.ShootPromptActivity
import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.config.ShootWindowConfig
import com.dalralia.prompt.tici.service.BaiduTtsService
import com.dalralia.prompt.tici.utils.Constants
import com.dalralia.prompt.tici.viewmodel.ShootPromptModel
import com.google.gson.Gson
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import www.textandroid.textcreate.Host
import www.textandroid.textcreate.R
import java.io.File

/** Recording with the prompter over the camera, opened as ATRNPromptPackage's module opens it. */
@RunWith(RobolectricTestRunner::class)
class ShootPromptTest : Host() {
    private val script = (1..80).joinToString("\n") { "拍摄提词第${it}行" }

    /**
     * ShootPromptModel is one shared object; this swaps each of its MutableLiveData fields for a
     * new one so that no value leaks in from the last test.
     */
    @Before
    fun fresh() = freshLiveData(ShootPromptModel)

    /**
     * A null caption leaves the extra out entirely. setup runs the activity up to resumed, and
     * idle then runs what it posted, so callers see its settled state.
     */
    private fun open(caption: String? = Gson().toJson(WordModel("5", "shoot", script, 5000, false))): ActivityController<ShootPromptActivity> {
        val intent = Intent(app, ShootPromptActivity::class.java)
        if (caption != null) intent.putExtra("caption", caption)
        return Robolectric.buildActivity(ShootPromptActivity::class.java, intent).setup().also { idle() }
    }

    private fun <T : View> ShootPromptActivity.view(id: Int): T = findViewById(id)
    private fun ShootPromptActivity.controller() = view<PreviewView>(R.id.previewview).controller as LifecycleCameraController
    /**
     * TextView.textSize reports pixels, so expected sizes go through the same sp conversion with
     * the app's display metrics.
     */
    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, app.resources.displayMetrics)
    private fun popup() = shadowOf(app).latestPopupWindow.contentView

    /**
     * 3100 ms of looper time is enough for the countdown to give way to the recording layout,
     * which the second assertion checks.
     */
    private fun record(shoot: ShootPromptActivity) {
        shoot.view<View>(R.id.icon_record).performClick()
        assertEquals(View.VISIBLE, shoot.view<View>(R.id.tv_countdown).visibility)
        idleFor(3100)
        assertEquals(View.VISIBLE, shoot.view<View>(R.id.layout_recoreding).visibility)
    }

    /**
     * listFiles gives null if the folder is missing, which fails here; comparing sets picks out
     * the files a test added.
     */
    private fun recordings() = File(Constants.VIDEO_PATH).listFiles()!!.toSet()

    @Test
    fun opensThePreviewWithTheScriptAsKept() {
        val shoot = open().get()
        assertTrue(shoot.controller().isBound)
        assertEquals(script, shoot.view<TextView>(R.id.textcontext).text.toString())
        // The shown size is the kept size plus 15 sp, so a kept 20 shows as 35 sp.
        assertEquals(sp(ShootWindowConfig.getTextSize() + 15), shoot.view<TextView>(R.id.textcontext).textSize, 0.01f)
        // The kept alpha is a percentage scaled to 0..255 with integer division: 80 gives 80 * 255
        // / 100 = 204.
        assertEquals(ShootWindowConfig.alpha * 255 / 100, (shoot.view<View>(R.id.nestedscrollview).background as ColorDrawable).alpha)
        assertEquals("", open(null).get().view<TextView>(R.id.textcontext).text.toString())
    }

    @Test
    fun recordsScrollsPausesAndFinishesToTheFinishScreen() {
        val shoot = open().get()
        val before = recordings()
        // The first click, before recording, lands on the back camera. The second, during
        // recording, leaves it there, so switching is ignored while recording.
        shoot.view<View>(R.id.iv_camera_switch).performClick()
        assertEquals(CameraSelector.DEFAULT_BACK_CAMERA, shoot.controller().cameraSelector)
        record(shoot)
        shoot.view<View>(R.id.iv_camera_switch).performClick()
        assertEquals(CameraSelector.DEFAULT_BACK_CAMERA, shoot.controller().cameraSelector)
        // The 50 ms past two seconds lets the second timer tick run before the label is read.
        idleFor(2050)
        assertEquals("00:02", shoot.view<TextView>(R.id.tv_recored_time).text.toString())
        val scroll = shoot.view<NestedScrollView>(R.id.nestedscrollview)
        assertTrue(scroll.scrollY > 0)

        // The same icon pauses: for 2000 ms neither the scroll nor the timer moves. A second click
        // resumes, and one more second reads 00:03, so paused time is not counted.
        shoot.view<View>(R.id.icon_recording).performClick()
        assertEquals(View.VISIBLE, shoot.view<View>(R.id.tv_continue).visibility)
        val paused = scroll.scrollY
        idleFor(2000)
        assertEquals(paused, scroll.scrollY)
        assertEquals("00:02", shoot.view<TextView>(R.id.tv_recored_time).text.toString())
        shoot.view<View>(R.id.icon_recording).performClick()
        idleFor(1000)
        assertEquals("00:03", shoot.view<TextView>(R.id.tv_recored_time).text.toString())

        shoot.view<View>(R.id.icon_finish).performClick()
        idle()
        // single throws unless stopping wrote exactly one new file, and that file's absolute path
        // is what the finish screen receives as "url".
        val saved = (recordings() - before).single()
        val next = shadowOf(shoot).nextStartedActivity
        assertEquals(ShootFinishActivity::class.java.name, next.component!!.className)
        assertEquals(saved.absolutePath, next.getStringExtra("url"))
        assertEquals(View.VISIBLE, shoot.view<View>(R.id.layout_befor_recored).visibility)
    }

    @Test
    fun deletingOrBackDuringARecordingOffersSaveOrDelete() {
        val controller = open()
        val shoot = controller.get()
        val before = recordings()
        record(shoot)
        // Delete and back during a recording open the same popup, and choosing delete leaves no
        // new file. After the delete icon the screen stays; after back it finishes.
        shoot.view<View>(R.id.icon_delete_back).performClick()
        popup().findViewById<View>(R.id.tv_delete_video).performClick()
        idle()
        assertEquals(before, recordings())
        assertFalse(shoot.isFinishing)
        assertEquals(View.VISIBLE, shoot.view<View>(R.id.layout_befor_recored).visibility)

        record(shoot)
        shoot.onBackPressed()
        popup().findViewById<View>(R.id.tv_delete_video).performClick()
        idle()
        assertEquals(before, recordings())
        assertTrue(shoot.isFinishing)
        controller.destroy()
        assertFalse(shoot.controller().isBound)
    }

    @Test
    fun popupsChangeThePrompterLiveAndAreKept() {
        val shoot = open().get()
        shoot.view<View>(R.id.setting_text).performClick()
        // Progress set in code still reaches the popups' listeners. A text-size progress of 20
        // becomes 20 + 15 = 35 sp, and a speed progress of 50 is kept unchanged as the scroll
        // speed.
        popup().findViewById<SeekBar>(R.id.seekbar_textsize).progress = 20
        popup().findViewById<SeekBar>(R.id.seekbar_playspeed).progress = 50
        idle()
        assertEquals(sp(35f), shoot.view<TextView>(R.id.textcontext).textSize, 0.01f)
        assertEquals(50L, ShootWindowConfig.getScrollSpeed())

        shoot.view<View>(R.id.area_prompt).performClick()
        popup().findViewById<SeekBar>(R.id.seekbar_alpha).progress = 80
        popup().findViewById<SeekBar>(R.id.seekbar_adjust_left_right).progress = 50
        idle()
        val area = shoot.view<View>(R.id.nestedscrollview)
        // An alpha of 80 gives 80 * 255 / 100 = 204, and the left-right bar at 50 shifts the text
        // area by a quarter of its parent's width.
        assertEquals(204, (area.background as ColorDrawable).alpha)
        assertEquals((area.parent as View).width / 4f, area.translationX, 0.5f)

        shoot.view<View>(R.id.shoot_ratio).performClick()
        idle()
        // The 1:1 choice makes the preview as tall as its parent is wide and is kept as ratio 4;
        // mirroring flips the text with scaleX -1.
        popup().findViewById<View>(R.id.ratio_11).performClick()
        popup().findViewById<SwitchButton>(R.id.btn_open_mirror).isChecked = true
        idleFor(500)
        val preview = shoot.view<View>(R.id.previewview)
        assertEquals((preview.parent as View).width, preview.layoutParams.height)
        assertEquals(-1f, shoot.view<View>(R.id.textcontext).scaleX, 0f)

        val again = open().get()
        assertEquals(sp(35f), again.view<TextView>(R.id.textcontext).textSize, 0.01f)
        assertEquals(-1f, again.view<View>(R.id.textcontext).scaleX, 0f)
        assertEquals(4, ShootWindowConfig.getRatio())
        assertEquals(80, ShootWindowConfig.alpha)
    }

    @Test
    fun hideBoardAndTheSpeechSwitchBehindMembership() {
        val shoot = open().get()
        shoot.view<View>(R.id.board_hide).performClick()
        // Hiding uses INVISIBLE, so the text area keeps its space.
        assertEquals(View.INVISIBLE, shoot.view<View>(R.id.nestedscrollview).visibility)
        shoot.view<View>(R.id.board_hide).performClick()
        assertEquals(View.VISIBLE, shoot.view<View>(R.id.nestedscrollview).visibility)

        val ai = shoot.view<SwitchButton>(R.id.aibutton)
        // With no membership and aiTimes at 0, the switch leaves AI pattern off and opens a dialog
        // instead.
        FloatWindowConfig.membership = false
        FloatWindowConfig.aiTimes = 0
        ai.isChecked = true
        idleFor(500)
        assertFalse(ShootWindowConfig.isAIpattern)
        assertNotEquals(null, ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open_suspend_permission))

        // With aiTimes at 2 it turns AI pattern on, which starts BaiduTtsService, and runServices
        // then creates that service.
        FloatWindowConfig.aiTimes = 2
        ai.isChecked = true
        idleFor(500)
        assertTrue(ShootWindowConfig.isAIpattern)
        assertTrue(BaiduTtsService::class.java in runServices())
    }
}
