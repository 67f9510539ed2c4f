/*
 * Drives CameraRecordActivity and ShootFinishActivity over real files written under
 * Constants.VIDEO_PATH. record() writes a zero-filled file of a given size, and list() opens the
 * grid and lays it out so its cells exist. finish() opens the finished screen with a file's path
 * in its "url" extra. Durations come from ShadowMediaMetadataRetriever. Results are read from
 * toasts, popup windows and the activities' finishing state.
 */
package com.dalralia.prompt.tici

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.prompt.tici.activity.CameraRecordActivity
import com.dalralia.prompt.tici.activity.ShootFinishActivity
import com.dalralia.prompt.tici.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import www.textandroid.textcreate.Host
import www.textandroid.textcreate.R
import java.io.File

/** The recorded-videos screen and the finished-recording screen. */
@RunWith(RobolectricTestRunner::class)
class RecordingsTest : Host() {

    /** A recording, as ShootPromptActivity leaves one; the folder outlives each test's files. */
    private fun record(name: String, bytes: Int): File =
        File(Constants.VIDEO_PATH, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /**
     * Laid out at phone size so the grid binds its cells, which must be bound before they can be
     * found by title.
     */
    private fun list(): Pair<CameraRecordActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(CameraRecordActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.lv_shoot)
        lay(grid, 1080, 1800)
        return activity to grid
    }

    /**
     * Reads the message through the toast's view, which these screens' toasts must have.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun listsEachRecordingThreeToARowAndDeletesThroughItsPopup() {
        val first = record("a.mp4", 2048)
        record("b.mp4", 512)
        // Only a.mp4 gets a duration: 65000 ms is 65 seconds, shown as 01:05.
        ShadowMediaMetadataRetriever.addMetadata(first.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        val (activity, grid) = list()
        // Two files give two items; b.mp4 is there only to make that count.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, grid.adapter!!.itemCount)
        // Cells are looked up by title, so the test does not depend on the order in which the
        // folder lists its files.
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_video_title).text == "a.mp4" }
        // 2048 bytes / 1024 = 2.00 KB, printed with two decimals.
        assertEquals("2.00KB", cell.findViewById<TextView>(R.id.tv_video_size).text.toString())
        assertEquals("01:05", cell.findViewById<TextView>(R.id.tv_video_times).text.toString())
        // The creation time is checked by shape only: a four-digit year, month, day, hours and
        // minutes.
        assertTrue(cell.findViewById<TextView>(R.id.tv_create_time).text.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")))

        cell.findViewById<View>(R.id.video_cover).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ShootFinishActivity::class.java.name, opened.component!!.className)
        assertEquals(first.absolutePath, opened.getStringExtra("url"))

        // Deleting goes through a popup, and its tv_delete_video removes both the file and the
        // item.
        cell.findViewById<View>(R.id.icon_video_delete).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete_video).performClick()
        assertFalse(first.exists())
        assertEquals(1, grid.adapter!!.itemCount)
    }

    @Test
    fun anEmptyOrMissingFolderShowsAnEmptyScreen() {
        // An emptied folder gives an adapter with no items; once the folder is gone, no adapter is
        // set at all.
        File(Constants.VIDEO_PATH).apply { mkdirs() }.listFiles()!!.forEach { it.delete() }
        assertEquals(0, list().second.adapter!!.itemCount)
        File(Constants.VIDEO_PATH).delete()
        assertNull(list().second.adapter)
    }

    /**
     * Opens the finished screen for a path, whether or not a file exists there.
     */
    private fun finish(path: String) =
        Robolectric.buildActivity(ShootFinishActivity::class.java, Intent(app, ShootFinishActivity::class.java).putExtra("url", path)).setup().get()

    @Test
    fun theFinishedRecordingPlaysAndSavesToTheAlbum() {
        val video = record("done.mp4", 1024)
        val screen = finish(video.absolutePath)
        val player = shadowOf(screen.findViewById<android.widget.VideoView>(R.id.videoview))
        assertEquals(video.absolutePath, player.videoURIString)
        // The video view is given the path and started on open.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, player.currentVideoState)

        // Back first offers a popup. Saving from it shows the success toast and leaves the screen
        // open, and the next back finishes it.
        screen.onBackPressed()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_save).performClick()
        idle()
        assertEquals(app.getString(R.string.tv_save_success), toast())
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aMissingFileFailsToSaveAndBackCanLeaveWithoutSaving() {
        val screen = finish(File(Constants.VIDEO_PATH, "gone.mp4").absolutePath)
        // With no file at the path, saving shows the failure toast.
        screen.findViewById<View>(R.id.btn_save_video).performClick()
        idle()
        assertEquals(app.getString(R.string.tv_save_failure), toast())
        // The back icon's popup can also leave without saving, through tv_back.
        screen.findViewById<View>(R.id.icon_back).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_back).performClick()
        assertTrue(screen.isFinishing)

        val other = finish(record("home.mp4", 10).absolutePath)
        // tv_back_to_home finishes the screen directly, with no popup.
        other.findViewById<View>(R.id.tv_back_to_home).performClick()
        assertTrue(other.isFinishing)
    }
}
