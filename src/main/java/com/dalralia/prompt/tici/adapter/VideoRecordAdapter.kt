/*
 * Lists recorded video files, one row per File, showing its name, formatted size, last-modified
 * time, duration and a cover that Glide loads from the file. Tapping the cover passes the file's
 * absolute path to the itemClickListener. Tapping the delete icon opens a DeleteRecordPopup, whose
 * deleteVideo callback removes the file from disk and from datas and then redraws the list. datas
 * is the caller's own ArrayList, so removals change it in place.
 */
package com.dalralia.prompt.tici.adapter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.prompt.easyfloat.utils.DisplayUtils
import com.dalralia.prompt.tici.dialog.DeleteRecordPopup
import com.dalralia.prompt.tici.utils.BugAppFileUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import java.io.File
import www.textandroid.textcreate.R

/**
 * context must be an Activity, because the delete popup casts it to one; any other Context throws
 * ClassCastException on the first delete tap.
 */
class VideoRecordAdapter(val context: Context, val datas: ArrayList<File>, val listener: itemClickListener) :
    RecyclerView.Adapter<VideoRecordAdapter.MyHolder>() {

    /**
     * Receives the absolute path of the tapped video.
     */
    interface itemClickListener {
        fun openVideo(videopath: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_camera_recored, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val file = datas[position]
        holder.vTitle.text = file.name
        // The size text comes from the file length in bytes; a missing file reports a length of 0.
        holder.vSize.text = BugAppFileUtils.formatFileSizeToString(file.length())
        holder.vCreateTime.text = BugAppFileUtils.getFileLastModifiedTime(file)
        holder.vTimes.text = BugAppFileUtils.getDuration(file.absolutePath)
        // 设置视频封面
        Glide.with(context).load(Uri.fromFile(file)).into(holder.vCover)

        holder.vDelete.setOnClickListener {
            // A new popup is created on every tap, anchored to the root view of the row.
            var delete = DeleteRecordPopup(context as Activity, object : DeleteRecordPopup.DeleteListener {
                override fun deleteVideo() {
                    // The file is deleted first and then dropped from the list by equality, so the
                    // row disappears even if the deletion on disk fails.
                    FileUtils.delete(file)
                    datas.remove(file)
                    // A full rebind is used because the removed row's position is not looked up.
                    notifyDataSetChanged()
                }

                // Left empty, so choosing save in the popup keeps the file and the row unchanged.
                override fun saveVideo() {

                }
            })
            delete.show(holder.itemView.rootView)
        }

        // open the video through the listener
        holder.vCover.setOnClickListener {
            listener.openVideo(file.absolutePath)
        }

        // Item width is a third of the screen width left after 48dp: on a 1080px screen at density
        // 3, (1080 - 144) / 3 = 312px.
        val width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 48F)) / 3

        val params = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = DisplayUtils.dp2px(context, 10F)
        params.bottomMargin = DisplayUtils.dp2px(context, 10F)
        params.gravity = Gravity.CENTER_HORIZONTAL
        // Set on every bind, so each row gets the same width and 10dp top and bottom margins.
        holder.itemroot.layoutParams = params
    }

    /**
     * All views are looked up once when the holder is created; a missing id makes findViewById
     * return null, and assigning that to these non-null properties throws.
     */
    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {

        lateinit var vTimes: TextView
        lateinit var vSize: TextView
        lateinit var vCover: ImageView
        lateinit var vTitle: TextView
        lateinit var vCreateTime: TextView
        lateinit var vDelete: ImageView
        lateinit var itemroot: LinearLayout

        init {
            vTimes = view.findViewById(R.id.tv_video_times)
            vSize = view.findViewById(R.id.tv_video_size)
            vCover = view.findViewById(R.id.video_cover)
            vTitle = view.findViewById(R.id.tv_video_title)
            vCreateTime = view.findViewById(R.id.tv_create_time)
            vDelete = view.findViewById(R.id.icon_video_delete)
            itemroot = view.findViewById(R.id.item_root)
        }
    }
}
