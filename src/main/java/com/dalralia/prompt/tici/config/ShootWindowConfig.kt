package com.dalralia.prompt.tici.config

import android.graphics.Color
import com.drake.serialize.serialize.serial

/** The shoot prompt screen's settings, kept like FloatWindowConfig's. */
object ShootWindowConfig {
    /** Transparency of the prompt area's background, 0 to 100. */
    var alpha by serial(30)
    /** Left-right position of the prompt area, 0 to 100. */
    var adjustLeftRight by serial(0L)
    /** Top-bottom position of the prompt area, 0 to 100. */
    var adjustTopBottom by serial(0)
    /**
     * Separate from PromptBoardConfig.textColor, so the two screens keep their own colours.
     */
    var textColor by serial(Color.WHITE)
    var isAIpattern by serial(false)
    private var keptMirror by serial(false)
    /**
     * 0 is full screen; ShootPromptActivity.setRatio also shows any unknown value full screen.
     */
    private var keptRatio by serial(0)
    private var keptTextSize by serial(10f)
    /**
     * The default 36 moves the text a pixel every 35 ms.
     */
    private var keptScrollSpeed by serial(36L)

    fun getMirror() = keptMirror
    fun setMirror(mirror: Boolean) { keptMirror = mirror }

    /** The preview's ratio, as the ratio views' tags give it: 0 full screen, 1 9:16, 2 16:9, 3 3:4, 4 1:1. */
    fun getRatio() = keptRatio
    fun setRatio(ratio: Int) { keptRatio = ratio }

    /** Added to 15 sp for the text. */
    fun getTextSize() = keptTextSize
    fun setTextSize(textSize: Float) { keptTextSize = textSize }

    /** Scrolling speed, 1 to 70: the text moves a pixel every 71 - speed milliseconds. */
    fun getScrollSpeed() = keptScrollSpeed
    fun setScrollSpeed(scrollSpeed: Long) { keptScrollSpeed = scrollSpeed }
}
