package com.dalralia.prompt.tici.listener

import android.widget.SeekBar

/** A SeekBar listener for callers that only need onProgressChanged. */
interface CustomSeekBarListener : SeekBar.OnSeekBarChangeListener {
    /**
     * Touch start and stop are ignored; progress arrives only through onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
