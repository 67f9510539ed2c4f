/*
 * Lists saved captions with their creation time and lets the user make one of them current. One
 * row carries isSelected, and selectId keeps its index so a tap can clear the old flag without
 * scanning the list. Tapping a row posts its content to FloatWindowViewModel.captionText, moves
 * the flag and rebinds every row so the labels follow.
 */
package com.dalralia.prompt.tici.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.viewmodel.FloatWindowViewModel

import java.text.SimpleDateFormat

import www.textandroid.textcreate.R

class CaptionAdapter(
    val context: Context,
    val datas: ArrayList<WordModel>
) : RecyclerView.Adapter<CaptionAdapter.MyHolder>() {

    // The current caption, also when its row has not been bound yet.
    private var selectId = datas.indexOfFirst { it.isSelected }.coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_caption_recyclerview, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.content.text = datas[position].content

        // DateFormat.format(Object) accepts a Date or a Number of epoch milliseconds; any other
        // type for create_time throws IllegalArgumentException.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        holder.date.text = simpleDateFormat.format(datas[position].create_time)

        // Binding a flagged row also writes its index into selectId.
        if(datas[position].isSelected){
            holder.select.text = context.resources.getString(R.string.tv_current)
            holder.select.isSelected = true
            selectId = position
        }else{
            holder.select.text = context.resources.getString(R.string.tv_switch)
            holder.select.isSelected = false
        }

        // The old flag is cleared before selectId is overwritten. Example: with row 2 current, a
        // tap on row 5 sets datas[2] false, sets datas[5] true, stores 5 and rebinds, so row 2
        // shows tv_switch and row 5 shows tv_current. Tapping the current row clears and sets the
        // same flag, so it stays selected.
        holder.select.setOnClickListener{
            // postValue hands the value to the main thread later, so observers see the new caption
            // after this handler returns.
            FloatWindowViewModel.captionText.postValue(datas[position].content)
            datas[selectId].isSelected = false
            datas[position].isSelected = true
            selectId = position
            notifyDataSetChanged()
        }

    }

    /**
     * Each row has its caption text, its creation time and the label that doubles as the select
     * button.
     */
    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var content: TextView = view.findViewById(R.id.tv_caption_content)
        var date: TextView = view.findViewById(R.id.tv_caption_time)
        var select: TextView = view.findViewById(R.id.tv_switch)
    }


}
