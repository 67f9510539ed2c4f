/*
 * Plays one recorded video in a loop and lets the user save it to the system album. The path
 * arrives in the "url" extra. The save button and the popup shown on back both call SaveUtils and
 * set alreadySave only on success. That flag decides whether leaving the screen through back first
 * shows the save prompt. onDestroy suspends the video view.
 */
package com.dalralia.prompt.tici.activity

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dalralia.prompt.tici.dialog.VideoSaveTipsPopup
import com.dalralia.prompt.tici.utils.SaveUtils
import com.blankj.utilcode.util.ToastUtils
import www.textandroid.textcreate.R
import www.textandroid.textcreate.databinding.ActivityShootFinishBinding

class ShootFinishActivity : AppCompatActivity() {

    private lateinit var videoPath: String
    private lateinit var databinding: ActivityShootFinishBinding

    /**
     * 保存成功之后，返回时不再弹出提示弹窗
     */
    private var alreadySave: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_shoot_finish, null, false)
        setContentView(databinding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Together with the translucent-status flag and transparent colour, this lets the video
        // draw underneath the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        // The string template turns a missing extra into the text "null" instead of a null value,
        // so the lateinit field is always assigned.
        videoPath = "${intent.getStringExtra("url")}"
        databinding.videoview.setVideoURI(Uri.parse(videoPath))
        databinding.videoview.start()
        databinding.videoview.setMediaController(MediaController(this))
        // Restarting when playback completes makes the video loop until the screen closes.
        databinding.videoview.setOnCompletionListener { databinding.videoview.start() }
        // This button finishes directly and skips the unsaved prompt, while the back icon below
        // goes through onBackPressed and gets it.
        databinding.tvBackToHome.setOnClickListener { finish() }
        databinding.iconBack.setOnClickListener { onBackPressed() }
        databinding.btnSaveVideo.setOnClickListener {
            //点击保存按钮，将视频保存到系统相册，提示保存成功
            val result = SaveUtils.saveVideoToAlbum(this@ShootFinishActivity, videoPath)
            if (result){
                ToastUtils.showLong(getString(R.string.tv_save_success))
                alreadySave = true
            }else {
                ToastUtils.showLong(getString(R.string.tv_save_failure))
            }
        }
    }


    /**
     * 点击返回之前，弹窗提示用户视频未保存，现在保存还是直接退出
     */
    override fun onBackPressed() {
        // Example: after one successful save the flag is true and back simply finishes; with no
        // save yet, the popup appears instead.
        if (!alreadySave) {
            val videoSaveTipsPopup = VideoSaveTipsPopup(this, object : VideoSaveTipsPopup.DialogClickListener {
                override fun directBack() {
                    finish()
                }

                // This callback does not call finish, so after a successful save the user presses
                // back again, which then finishes at once.
                override fun saveVideotoAlbum() {
                    //点击保存按钮，将视频保存到系统相册，提示保存成功
                    val result = SaveUtils.saveVideoToAlbum(this@ShootFinishActivity, videoPath)
                    if (result){
                        ToastUtils.showLong(getString(R.string.tv_save_success))
                        alreadySave = true
                    }else {
                        ToastUtils.showLong(getString(R.string.tv_save_failure))
                    }
                }
            })
            // The popup is anchored to the root view of this layout.
            videoSaveTipsPopup.show(databinding.root)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Suspending the VideoView frees its playback resources once the screen is destroyed.
        databinding.videoview.suspend()
    }
}
