/*
 * Gives 90% of the current screen width as a Float, recomputed on each call.
 */
package com.dalralia.prompt.tici.config

import com.blankj.utilcode.util.ScreenUtils

internal object DefaultFloatWidth : () -> Float {
    override fun invoke(): Float {
        return ScreenUtils.getScreenWidth().toFloat() * 0.9f
    }
}
