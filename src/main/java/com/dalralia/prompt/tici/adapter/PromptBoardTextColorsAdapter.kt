/*
 * Shows one swatch per colour from the textcolors string array, then one extra footer item that
 * opens a colour-wheel dialog for picking a custom colour. A swatch tap and a confirmed custom
 * colour both store the colour in PromptBoardConfig.textColor and post it to
 * PromptBoardViewModel.textcolor, so the stored setting and its observers stay in step. Binding
 * compares each swatch with the stored colour to decide where the tick shows. checkedIcon
 * remembers the last tick made visible, so a later tap can hide it before showing its own.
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
import com.dalralia.prompt.tici.config.PromptBoardConfig
import com.dalralia.prompt.tici.viewmodel.PromptBoardViewModel
import com.dalralia.prompt.tici.widget.ColorPickerDialogBuilder
import com.blankj.utilcode.util.ConvertUtils
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener
import www.textandroid.textcreate.R

class PromptBoardTextColorsAdapter(val context: Context) : RecyclerView.Adapter<PromptBoardTextColorsAdapter.MyHolder>() {
    /**
     * Every entry must be a string that Color.parseColor accepts, such as "#FF0000"; a bad entry
     * throws when its row is bound.
     */
    private var datas: Array<String> = context.resources.getStringArray(R.array.textcolors)

    /**
     * View type of the trailing custom-colour item; swatch rows use the default type 0 returned by
     * the superclass.
     */
    private val footView = 1
    /**
     * Tick view of the swatch last marked as selected, shared by all rows so that a tap on one
     * swatch can clear another swatch's tick.
     */
    private var checkedIcon: ImageView? = null

    /**
     * Only the views of its own type are looked up and the others stay null, which is why every
     * access in onBindViewHolder goes through ?.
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
        // One item more than there are colours, for the footer: 12 colours give 13 items.
        return datas.size + 1
    }


    override fun getItemViewType(position: Int): Int {
        // True only for the last position: with 12 colours, position 12 is the footer.
        if (position + 1 == datas.size + 1) {
            return footView
        }

        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (getItemViewType(position) == footView) {
            holder.custom?.setImageResource(R.mipmap.tv_color_custom)
            holder.custom?.setOnClickListener {
                // A new dialog is built on every tap, starting from the stored colour; the
                // colour-selected callback is empty, so only the confirm button applies a choice.
                var builder = ColorPickerDialogBuilder.with(context, R.style.Base_Theme_ColorPicker)
                    .initialColor(PromptBoardConfig.textColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).density(12)
                    .setOnColorSelectedListener(
                        OnColorSelectedListener { }
                    ).setPositiveButton(
                        R.string.tv_confirm
                    ) { dialog, selectedColor, allColors ->
                        val hexColor = "#" + Integer.toHexString(selectedColor)
                        // An opaque colour gives all eight ARGB digits, so 0xFF112233 becomes
                        // "#ff112233", which parseColor reads back as the same colour; a parse
                        // failure is caught and leaves the colour unchanged.
                        try {
                            PromptBoardViewModel.textcolor.postValue(Color.parseColor(hexColor))
                            PromptBoardConfig.textColor = Color.parseColor(hexColor)
                            // Rebinding moves the tick to the swatch of the new colour, if any.
                            notifyDataSetChanged()
                        } catch (e: Exception) {
                        }
                    }
                    .setNegativeButton(R.string.tv_cancel) { dailog, which -> }
                    .showColorEdit(true)
                    .showAlphaSlider(false)
                    .setColorEditTextColor(context.resources.getColor(R.color.editTextColor))
                    .build()

                // The dialog is made an overlay window, TYPE_APPLICATION_OVERLAY from Android O
                // and TYPE_SYSTEM_ALERT before that, so it can show above other apps; this needs
                // the draw-over-other-apps permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.getWindow()?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                } else {
                    builder.getWindow()?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                }

                builder.show()
            }
            return
        }

        // Parsed again on every bind and captured by the click listener below, so each listener
        // publishes its own row's colour.
        val parseColor = Color.parseColor(datas[position])
        // Rebinding resets the tick on recycled holders; if two entries share a colour, both show
        // a tick and checkedIcon keeps the one bound last.
        if (parseColor == PromptBoardConfig.textColor) {
            holder.itemchecked?.visibility = View.VISIBLE
            checkedIcon = holder.itemchecked
        } else {
            holder.itemchecked?.visibility = View.INVISIBLE
        }

        // Only the first swatch gets an image over its colour; the others clear it with resource
        // 0, because a recycled holder may still carry that image.
        when (position) {
            0 -> {
                holder.imageview?.setImageResource(R.mipmap.item_white)
            }
            else -> {
                holder.imageview?.setImageResource(0)
            }
        }

        holder.imageview?.setOnClickListener {
            // it is the swatch image while checkedIcon holds a tick icon, so this comparison is
            // always true and the previous tick is always hidden.
            if (it != checkedIcon) {
                checkedIcon?.visibility = View.INVISIBLE
            }
            // The tapped row's tick becomes the remembered one, then the colour is published the
            // same way as on the custom-colour path.
            checkedIcon = holder.itemchecked
            holder.itemchecked?.visibility = View.VISIBLE
            PromptBoardViewModel.textcolor.postValue(parseColor)
            PromptBoardConfig.textColor = parseColor
        }


        var drawable = GradientDrawable()
        // Rounded background in the swatch colour; at density 2.75, 5dp becomes 14px.
        drawable.cornerRadius = ConvertUtils.dp2px(5F).toFloat()
        drawable.setColor(parseColor)
        holder.imageview?.background = drawable
    }
}
