/*
 * Shows a grid of preset text colours followed by one trailing tile that opens a colour picker.
 * Each preset is a colour string from datas, and the swatch whose parsed value equals
 * FloatWindowConfig.textColor shows a tick. Picking a preset or confirming a custom colour writes
 * both FloatWindowViewModel.textcolor and FloatWindowConfig.textColor, so observers and the stored
 * setting change together. checkedIcon remembers the ticked view, so a preset tap can hide it
 * directly without a rebind.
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

import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.viewmodel.FloatWindowViewModel
import com.dalralia.prompt.tici.widget.ColorPickerDialogBuilder
import com.blankj.utilcode.util.ConvertUtils
import com.flask.colorpicker.ColorPickerView

import www.textandroid.textcreate.R

class FloatWindowColorsAdapter(
    val context: Context,
    val datas: Array<String>
) : RecyclerView.Adapter<FloatWindowColorsAdapter.MyHolder>() {

    /**
     * The tick view of the selected swatch; it stays null until a matching swatch is bound or a
     * swatch is tapped.
     */
    private var checkedIcon: ImageView? = null

    /**
     * View type of the custom tile; preset swatches get the default type 0 from
     * super.getItemViewType.
     */
    private val footView = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return if (viewType != footView) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_color_recyclerview, parent, false)
            MyHolder(view, viewType)
        } else {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_color_custom, parent, false)
            MyHolder(view, viewType)
        }
    }

    override fun getItemCount(): Int {
        // One extra item after the presets for the custom tile.
        return datas.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // True only when position equals datas.size. Example: with 6 presets, positions 0 to 5 are
        // swatches and position 6 is the custom tile.
        if (position + 1 == datas.size + 1) {
            return footView
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (getItemViewType(position) != footView) {
            // Color.parseColor throws IllegalArgumentException on a malformed entry, so each entry
            // of datas must be a valid colour string such as #RRGGBB.
            val color = Color.parseColor(datas[position])
            if (color == FloatWindowConfig.textColor) {
                holder.itemchecked?.visibility = View.VISIBLE
                checkedIcon = holder.itemchecked
            } else {
                holder.itemchecked?.visibility = View.INVISIBLE
            }
            // Only the first swatch gets an overlay image; the others clear it with 0, because
            // recycled holders may still show it.
            if (position == 0) {
                holder.imageview?.setImageResource(R.mipmap.item_white)
            } else {
                holder.imageview?.setImageResource(0)
            }
            // Hides the previous tick, shows this one without a full rebind, then publishes the
            // colour to the live data and the stored setting.
            holder.imageview?.setOnClickListener {
                if (it != checkedIcon) {
                    checkedIcon?.visibility = View.INVISIBLE
                }
                checkedIcon = holder.itemchecked
                holder.itemchecked?.visibility = View.VISIBLE
                FloatWindowViewModel.textcolor.postValue(color)
                FloatWindowConfig.textColor = color
            }

            // The swatch colour is drawn as a background with 5 dp corners, converted to pixels
            // for the screen density.
            val drawable = GradientDrawable()
            drawable.cornerRadius = ConvertUtils.dp2px(5f).toFloat()
            drawable.setColor(color)
            holder.imageview?.background = drawable
        } else {
            holder.custom?.setImageResource(R.mipmap.tv_color_custom)
            holder.custom?.setOnClickListener {
                // The dialog starts on the current text colour. The live selection listener does
                // nothing, so only the confirm button applies a colour.
                val colorPickerDialog = ColorPickerDialogBuilder
                    .with(context, R.style.Base_Theme_ColorPicker)
                    .initialColor(FloatWindowConfig.textColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(12)
                    .setOnColorSelectedListener {

                    }
                    .setPositiveButton(R.string.tv_confirm) { _, selectedColor, _ ->
                        val colorHex = "#" + Integer.toHexString(selectedColor)
                        // selectedColor is an ARGB int. For an opaque colour, toHexString gives
                        // eight digits, so 0xFFFF0000 becomes #ffff0000, which parseColor reads as
                        // #AARRGGBB. A parse failure is swallowed and the old colour stays.
                        try {
                            FloatWindowViewModel.textcolor.postValue(Color.parseColor(colorHex))
                            FloatWindowConfig.textColor = Color.parseColor(colorHex)
                            // Rebinding moves the tick to the swatch of the new colour, if any.
                            notifyDataSetChanged()
                        } catch (e: Exception) {
                        }
                    }
                    .setNegativeButton(R.string.tv_cancel) { _, _ -> }
                    .showColorEdit(true)
                    .showAlphaSlider(false)
                    .setColorEditTextColor(context.resources.getColor(R.color.editTextColor))
                    .build()

                // The dialog gets a system overlay window type: TYPE_APPLICATION_OVERLAY from
                // Android O, TYPE_SYSTEM_ALERT before it. Both types require the
                // draw-over-other-apps permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    colorPickerDialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                } else {
                    colorPickerDialog.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                }

                colorPickerDialog.show()
            }
        }
    }

    /**
     * Looks up only the views of its own type. Preset holders fill imageview and itemchecked, and
     * the custom tile fills only custom, so the other fields stay null and are reached through ?.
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

}
