/*
 * Shows a fixed row of eight icons and, on a tap, tries to start an activity for that icon. The
 * first icon asks for video capture, and each of the others sends an ACTION_VIEW intent with its
 * own URI. The order of datas and the position numbers in the when block in onBindViewHolder must
 * stay in step, because the position alone picks the intent. When no app can handle the intent,
 * the failure is caught and a short toast is shown.
 */
package com.dalralia.prompt.tici.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils

import www.textandroid.textcreate.R

class CameraAdapter(
    val context: Context
) : RecyclerView.Adapter<CameraAdapter.MyHolder>() {

    /**
     * Holds the intent built by the latest click; each handled position overwrites it before
     * startActivity reads it.
     */
    private var intent: Intent? = null
    /**
     * Icon resources in display order; index i here is matched to branch i of the when in
     * onBindViewHolder, so reordering one means reordering the other.
     */
    private var datas: ArrayList<Int> = arrayListOf(
        R.mipmap.icon_camera,
        R.mipmap.icon_titok,
        R.mipmap.icon_kuaishou,
        R.mipmap.icon_redbook,
        R.mipmap.icon_toutiao,
        R.mipmap.icon_jianyin,
        R.mipmap.icon_wuta,
        R.mipmap.icon_mt
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_camera_recyclerview, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * The listener captures the bound position, so a tap on row 3 builds the intent for the fourth
     * icon, the one from datas[3].
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.imageview.setImageResource(datas[position])
        holder.imageview.setOnClickListener {
            when(position){
                0 -> {
                    // This is the action string of MediaStore.ACTION_VIDEO_CAPTURE; no output
                    // extras are set, so the capture app decides where the video is stored.
                    intent = Intent("android.media.action.VIDEO_CAPTURE")
                }
                1 -> {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent?.data = Uri.parse("snssdk1128://")

                }
                2 -> {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent?.data = Uri.parse("kwai://home")
                }
                3 -> {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent?.data = Uri.parse("xhsdiscover://home")
                }
                4 -> {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent?.data = Uri.parse("snssdk141://")
                }
                5 -> {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent?.data = Uri.parse("videocut://library")
                }
                6 -> {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent?.data = Uri.parse("weitoutiao://camera/shoot")
                }
                7 -> {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent?.data = Uri.parse("mtxx://home")
                }
            }
            // NEW_TASK is needed when context is not an Activity, because starting an activity
            // from a non-Activity context requires it.
            intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // startActivity throws ActivityNotFoundException when nothing installed handles the
            // URI; that case is logged and answered with a toast instead of crashing.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                ToastUtils.showShort("您手机未安装该应用")
            }
        }
    }

    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageview: ImageView = view.findViewById(R.id.item_imageview)
    }
}
