package com.dalralia.prompt.tici.config

import android.graphics.Color
import com.drake.serialize.serialize.serial

/**
 * The prompt board's settings, kept like FloatWindowConfig's: each is read back on later
 * launches, and its argument is the value until one is stored.
 */
object PromptBoardConfig {
    var ishorizonal by serial(false)
    /**
     * Separate from ShootWindowConfig.isAIpattern, so each screen keeps its own speech switch.
     */
    var isAIpattern by serial(false)
    /** Added to 15 sp for the text. */
    var textSize by serial(10f)
    /** Milliseconds per pixel of scrolling. */
    var scrollSpeed by serial(35L)
    /** Seconds counted down before play. */
    var delayToplay by serial(3)
    var loopscroll by serial(false)
    var referenceline by serial(false)
    var isheightlight by serial(false)
    /** Percent of the height that stays clear. */
    var heightlightArea by serial(40)
    /** Percent of dimming outside the clear area. */
    var noheightlightalpha by serial(50)
    /**
     * ARGB colour ints: white text on a black board until changed.
     */
    var textColor by serial(Color.WHITE)
    var backgroundColor by serial(Color.BLACK)
}
