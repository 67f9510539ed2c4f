/*
 * Builds an AlertDialog around a ColorPickerView through chained setters, each returning the
 * builder. The setters only store options or pass them to the picker and the AlertDialog.Builder;
 * build() lays out the content last. When the hex field is asked for, two listeners keep the field
 * and the wheel in step, and the positive button reads the wheel's colour when it is clicked.
 */
package com.dalralia.prompt.tici.widget

import android.content.DialogInterface
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener
import com.flask.colorpicker.builder.ColorPickerClickListener
import www.textandroid.textcreate.databinding.ColorEditBinding

/**
 * The app's colour dialog: a colour wheel and, when asked for, a hex field (color_edit) that
 * follows the wheel and sets it. The positive button hands on the chosen colour.
 */
class ColorPickerDialogBuilder private constructor(context: Context, theme: Int) {
    /**
     * The dialog and the picker both use this context, so both take the given theme.
     */
    private val themed = ContextThemeWrapper(context, theme)
    private val builder = AlertDialog.Builder(themed, theme)
    private val picker = ColorPickerView(themed)
    private var colorEdit = false
    private var colorEditTextColor: Int? = null

    companion object {
        @JvmStatic
        fun with(context: Context, theme: Int) = ColorPickerDialogBuilder(context, theme)
    }

    /**
     * Called before build, this also seeds the hex field's starting text.
     */
    fun initialColor(color: Int) = apply { picker.setColor(color) }

    fun wheelType(wheelType: ColorPickerView.WHEEL_TYPE) = this

    fun density(density: Int) = apply { picker.setDensity(density) }

    /**
     * Listeners added here stay registered alongside the one build adds for the hex field.
     */
    fun setOnColorSelectedListener(listener: OnColorSelectedListener) = apply {
        picker.addOnColorSelectedListener(listener)
    }

    fun setPositiveButton(text: Int, listener: ColorPickerClickListener) = apply {
        // The listener gets the wheel's colour at the moment of the click, both as a value and as
        // a one-element array.
        builder.setPositiveButton(text) { dialog, _ ->
            listener.onClick(dialog, picker.selectedColor, arrayOf(picker.selectedColor))
        }
    }

    fun setNegativeButton(text: Int, listener: DialogInterface.OnClickListener) = apply {
        builder.setNegativeButton(text, listener)
    }

    fun showColorEdit(showEdit: Boolean) = apply { colorEdit = showEdit }

    /** The dialog has no alpha slider: colours are opaque. */
    fun showAlphaSlider(showAlpha: Boolean) = this

    fun setColorEditTextColor(color: Int) = apply { colorEditTextColor = color }

    /**
     * Call after the setters: the hex field's presence and text colour are read only here.
     */
    fun build(): AlertDialog {
        val content = LinearLayout(themed)
        content.orientation = LinearLayout.VERTICAL
        content.addView(picker)
        if (colorEdit) {
            val edit = ColorEditBinding.inflate(LayoutInflater.from(themed))
            val field = edit.textInputEditText
            colorEditTextColor?.let { field.setTextColor(it) }
            field.setText(hex(picker.selectedColor))
            // Each colour chosen on the wheel is written into the field as hex. That edit also
            // reaches afterTextChanged, which parses it and sets the same colour back on the
            // wheel.
            picker.addOnColorSelectedListener { field.setText(hex(it)) }
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A field that is not a colour yet leaves the wheel's colour as it is.
                    try {
                        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, so
                        // #FF00FF00 gives opaque green; anything it cannot read throws
                        // IllegalArgumentException.
                        picker.setColor(Color.parseColor(s.toString()))
                    } catch (e: IllegalArgumentException) {
                    }
                }
            })
            content.addView(edit.root)
        }
        return builder.setView(content).create()
    }

    /**
     * Eight upper-case hex digits including alpha: opaque white gives #FFFFFFFF.
     */
    private fun hex(color: Int) = String.format("#%08X", color)
}
