/*
 * Alert dialog always typed as an overlay window, so it can appear outside an activity. Its single
 * button only shows a short toast and leaves the dialog open.
 */
package com.dalralia.prompt.tici.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils

import www.textandroid.textcreate.R

class MemberShipDialog(context: Context) : AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_membership)
        // Overlay type must be set before the window is shown. API 26+ accepts only
        // TYPE_APPLICATION_OVERLAY, and older versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        findViewById<TextView>(R.id.tv_open_suspend_permission).setOnClickListener {
            ToastUtils.showShort("开通会员")
        }
    }
}
