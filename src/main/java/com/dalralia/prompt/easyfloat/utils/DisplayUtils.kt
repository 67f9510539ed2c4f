/*
 * Converts dp to whole pixels, rounding half up (2 dp at density 2.75 gives 6), and reads the
 * screen width in pixels.
 */
package com.dalralia.prompt.easyfloat.utils

import android.content.Context

object DisplayUtils {

    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
