package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Stand-in for the colour picker library (not served): the picker dialog's positive button. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
