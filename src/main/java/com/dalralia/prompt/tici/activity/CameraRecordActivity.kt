/*
 * Shows every entry in the recorded-video directory as a three-column grid and opens the tapped
 * one in ShootFinishActivity. onCreate binds the layout, makes the back icon finish the screen,
 * lists the directory and, only when a listing comes back, attaches the adapter, layout manager
 * and spacing. A tap passes the item's path to the next screen under the "url" extra.
 */
package com.dalralia.prompt.tici.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.dalralia.prompt.easyfloat.utils.DisplayUtils
import com.dalralia.prompt.tici.adapter.VideoRecordAdapter
import com.dalralia.prompt.tici.utils.Constants
import com.dalralia.prompt.tici.widget.SpaceItemDecoration
import java.io.File
import www.textandroid.textcreate.R
import www.textandroid.textcreate.databinding.ActivityCameraRecordBinding

class CameraRecordActivity : AppCompatActivity() {

    private lateinit var dataBinding: ActivityCameraRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_record)
        dataBinding.iconBack.setOnClickListener { finish() }

        // listFiles returns null when the directory is missing or cannot be read; then no adapter
        // or layout manager is attached and the grid stays empty.
        getListFiles()?.let {
            val adapter = VideoRecordAdapter(this, ArrayList(it), object : VideoRecordAdapter.itemClickListener {
                override fun openVideo(videopath: String) {
                    val intent = Intent(this@CameraRecordActivity, ShootFinishActivity::class.java)
                    // ShootFinishActivity reads the path back under this same "url" key.
                    intent.putExtra("url", videopath)
                    startActivity(intent)
                }
            })

            dataBinding.lvShoot.adapter = adapter
            dataBinding.lvShoot.layoutManager = GridLayoutManager(this, 3)
            // The 8 dp gap is converted to pixels for the current screen density before it reaches
            // the decoration.
            dataBinding.lvShoot.addItemDecoration(SpaceItemDecoration(this, DisplayUtils.dp2px(this, 8f)))


        }

    }

    private fun getListFiles(): List<File>? {
        // Nothing is filtered by type, so subdirectories are listed too, and the order follows
        // whatever listFiles returns.
        return File(Constants.VIDEO_PATH).listFiles()?.toList()


    }
}
