package com.flask.colorpicker;

/** Stand-in for the colour picker library (not served): told the colour the finger chose. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
