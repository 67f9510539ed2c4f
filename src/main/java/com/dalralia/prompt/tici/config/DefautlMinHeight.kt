/*
 * Gives 30% of the current screen height as a Float, e.g. 2400 → 720f.
 */
package com.dalralia.prompt.tici.config

import com.blankj.utilcode.util.ScreenUtils

internal object  DefautlMinHeight : () -> Float {
    override fun invoke(): Float {
        return ScreenUtils.getScreenHeight().toFloat() * 0.3f
    }
}
