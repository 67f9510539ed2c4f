/*
 * Holds the floating text window's settings as properties persisted through the serialize
 * library's delegates, so each read or assignment goes through storage; size defaults and bounds
 * come from the system display metrics.
 */
package com.dalralia.prompt.tici.config

import android.content.res.Resources
import android.graphics.Color
import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.utils.Constants
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy

object FloatWindowConfig {
    private const val DEFAULT_FLOAT_BACKGROUND = 0xFF000000L

    /**
     * These bounds are read once from the system display metrics on first access, so a later
     * rotation doesn't update them; only the max width stays an Int.
     */
    val DEFAUTL_MAX_WIDTH by lazy { Resources.getSystem().displayMetrics.widthPixels }
    val DEFAUTL_MAX_HEIGHT by lazy { Resources.getSystem().displayMetrics.heightPixels * 0.65f }
    val DEFAUTL_MIN_WIDTH by lazy { Resources.getSystem().displayMetrics.widthPixels * 0.35f }
    val DEFAUTL_MIN_HEIGHT by lazy { Resources.getSystem().displayMetrics.heightPixels * 0.15f }

    /**
     * At least 1200 px, but never wider than the screen (DEFAUTL_MAX_WIDTH).
     */
    private val DEFAULT_FLOAT_WIDTH by lazy { minOf(DEFAUTL_MAX_WIDTH.toFloat(), maxOf(1200f, (Resources.getSystem().displayMetrics.widthPixels * 0.85f))) }
    /**
     * On a 2400 px tall screen, 0.35 gives 840, which is above the 300 px floor.
     */
    private val DEFAULT_FLOAT_HEIGHT by lazy { maxOf(300f, Resources.getSystem().displayMetrics.heightPixels * 0.35f) }



     /**
      * On a 1080 px wide screen, 0.85 gives 918, which is raised to 1200 and then clamped back to
      * 1080.
      */
     var floatWidth by serialLazy(DEFAULT_FLOAT_WIDTH)
     var floatHeight by serialLazy(DEFAULT_FLOAT_HEIGHT)
     /**
      * Opaque black in ARGB, held as a Long rather than an Int color.
      */
     var floatBackgroundColor by serial(DEFAULT_FLOAT_BACKGROUND)
     var textSize by serial(3)
     var textColor by serial(Color.WHITE)
     var scrollSpeed by serial(35L)
     var alpha by serial(25)
     var captionId by serial(0)
     var captionText by serial("")
     var angle by serial(0)
     var playMode by serial(Constants.PLAYMODE_DEFAULT)
     var circulate by serial(false)
     var clearMode by serial(false)
     var referenceline by serial(false)
    var referencehight by serial(0)
     var wordModelData : ArrayList<WordModel> by serial(ArrayList())
    var readingAreas by serial(0)
    var frameHeight by serial(0f)
    var aiTimes by serial(10)
    var membership by serial(true)
}
