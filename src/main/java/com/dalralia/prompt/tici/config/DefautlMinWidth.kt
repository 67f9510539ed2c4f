/*
 * Gives 50% of the current screen width as a Float, e.g. 1080 → 540f.
 */
package com.dalralia.prompt.tici.config

import com.blankj.utilcode.util.ScreenUtils

internal object DefautlMinWidth: () -> Float {
    override fun invoke(): Float {
        return ScreenUtils.getScreenWidth().toFloat() * 0.5f
    }
}
