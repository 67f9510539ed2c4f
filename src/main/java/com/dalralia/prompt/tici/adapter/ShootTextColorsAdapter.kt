/*
 * Shows the same swatch list with a custom-colour footer as the prompt-board colour list, but the
 * colour strings come from the caller. The chosen colour is stored in ShootWindowConfig.textColor
 * and posted to ShootPromptModel.textcolor. Each bind places the tick on the swatch that matches
 * the stored colour, and checkedIcon tracks the last tick shown so that a swatch tap can hide it.
 * After a custom colour is confirmed, no rebind is requested, so the ticks stay as they were until
 * the rows are bound again.
 */
package com.dalralia.prompt.tici.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.prompt.tici.config.ShootWindowConfig
import com.dalralia.prompt.tici.viewmodel.ShootPromptModel
import com.dalralia.prompt.tici.widget.ColorPickerDialogBuilder
import com.blankj.utilcode.util.ConvertUtils
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener
import www.textandroid.textcreate.R

/**
 * Each string in datas must be accepted by Color.parseColor; the array is read on every bind, and
 * the item count is taken from its size.
 */
class ShootTextColorsAdapter(val context: Context, val datas: Array<String>) : RecyclerView.Adapter<ShootTextColorsAdapter.MyHolder>() {
    /**
     * Type of the final custom-colour item; swatches use the superclass default of 0.
     */
    private val footView = 1
    private var checkedIcon: ImageView? = null

    /**
     * A holder fills only the views for its type and leaves the others null.
     */
    inner class MyHolder(view: View, viewType: Int) : RecyclerView.ViewHolder(view) {
        var imageview: ImageView? = null
        var itemchecked: ImageView? = null
        var custom: ImageView? = null

        init {
            if (viewType != footView) {
                imageview = view.findViewById(R.id.item_blockcolor)
                itemchecked = view.findViewById(R.id.iv_color_checked)
            } else {
                custom = view.findViewById(R.id.item_custom_color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return if (viewType != footView) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_color_recyclerview, parent, false)
            MyHolder(view, viewType)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_color_custom, parent, false)
            MyHolder(view, viewType)
        }
    }


    override fun getItemCount(): Int {
        // Adds one slot for the footer: 8 colours give 9 items.
        return datas.size + 1
    }


    override fun getItemViewType(position: Int): Int {
        // Matches only position datas.size; with 8 colours, position 8 is the footer.
        if (position + 1 == datas.size + 1) {
            return footView
        }

        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (getItemViewType(position) == footView) {
            holder.custom?.setImageResource(R.mipmap.tv_color_custom)
            holder.custom?.setOnClickListener {
                // Built fresh on each tap from ShootWindowConfig.textColor; only the confirm
                // button applies a colour, because the selection listener does nothing.
                var builder = ColorPickerDialogBuilder.with(context, R.style.Base_Theme_ColorPicker)
                    .initialColor(ShootWindowConfig.textColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).density(12)
                    .setOnColorSelectedListener(
                        OnColorSelectedListener { }
                    ).setPositiveButton(
                        R.string.tv_confirm
                    ) { dialog, selectedColor, allColors ->
                        val hexColor = "#" + Integer.toHexString(selectedColor)
                        // With full alpha, 0xFF00FF00 gives "#ff00ff00"; parseColor turns it back
                        // into the same int, and any exception leaves the stored colour untouched.
                        try {
                            ShootPromptModel.textcolor.postValue(Color.parseColor(hexColor))
                            ShootWindowConfig.textColor = Color.parseColor(hexColor)
                        } catch (e: Exception) {
                        }
                    }
                    .setNegativeButton(R.string.tv_cancel) { dailog, which -> }
                    .showColorEdit(true)
                    .showAlphaSlider(false)
                    .setColorEditTextColor(context.resources.getColor(R.color.editTextColor))
                    .build()

                // TYPE_APPLICATION_OVERLAY is used from Android O and TYPE_SYSTEM_ALERT on older
                // releases, so the dialog can appear over other apps once overlay permission is
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.getWindow()?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                } else {
                    builder.getWindow()?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                }

                builder.show()
            }
            return
        }

        // The parsed colour drives the tick check, the click listener and the background below.
        val parseColor = Color.parseColor(datas[position])
        // Visibility is set both ways on every bind, so a recycled holder never keeps a stale
        // tick.
        if (parseColor == ShootWindowConfig.textColor) {
            holder.itemchecked?.visibility = View.VISIBLE
            checkedIcon = holder.itemchecked
        } else {
            holder.itemchecked?.visibility = View.INVISIBLE
        }

        // Position 0 gets an image drawn over its colour; every other row clears the image with 0
        // so recycled rows drop it.
        when (position) {
            0 -> {
                holder.imageview?.setImageResource(R.mipmap.item_white)
            }
            else -> {
                holder.imageview?.setImageResource(0)
            }
        }

        holder.imageview?.setOnClickListener {
            // Hides whichever tick was shown last before showing this row's tick.
            if (it != checkedIcon) {
                checkedIcon?.visibility = View.INVISIBLE
            }
            checkedIcon = holder.itemchecked
            holder.itemchecked?.visibility = View.VISIBLE
            // Observers receive the colour through postValue, while the config is written
            // directly.
            ShootPromptModel.textcolor.postValue(parseColor)
            ShootWindowConfig.textColor = parseColor
        }


        var drawable = GradientDrawable()
        // 5dp is 15px at density 3, giving the swatch rounded corners.
        drawable.cornerRadius = ConvertUtils.dp2px(5F).toFloat()
        drawable.setColor(parseColor)
        holder.imageview?.background = drawable
    }
}
