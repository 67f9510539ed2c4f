/*
 * Alert dialog whose close icon only dismisses it. A tap on its tips row opens AppMainActivity
 * with a "permission" extra of "audio", hides the float tagged "setting" and then dismisses the
 * dialog.
 */
package com.dalralia.prompt.tici.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dalralia.main.AppMainActivity
import com.dalralia.prompt.easyfloat.EasyFloat

import www.textandroid.textcreate.R

class AudioPermissionDialog(context: Context, system:Boolean) : AlertDialog(context) {
private val topside = system
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_audio_permission)
        // With system true, the window becomes an overlay so it can show above other apps. API 26+
        // allows only TYPE_APPLICATION_OVERLAY for that, and older versions use TYPE_SYSTEM_ALERT.
        if (topside) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
       findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismiss()
        }
        findViewById<RelativeLayout>(R.id.tv_permission_tips).setOnClickListener {
            val intent = Intent(context, AppMainActivity::class.java)
            // NEW_TASK is required when the given context is not an Activity, otherwise
            // startActivity throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("permission", "audio")
            context.startActivity(intent)
            EasyFloat.hide("setting")
            dismiss()
        }
    }
}
