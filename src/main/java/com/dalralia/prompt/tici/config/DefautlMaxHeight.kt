/*
 * Gives 95% of the current screen height as a Float, recomputed on each call.
 */
package com.dalralia.prompt.tici.config

import com.blankj.utilcode.util.ScreenUtils

internal object  DefautlMaxHeight: () -> Float {
    override fun invoke(): Float {
        return ScreenUtils.getScreenHeight().toFloat() * 0.95f
    }
}
