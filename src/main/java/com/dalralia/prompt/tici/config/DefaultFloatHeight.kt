/*
 * Gives 40% of the current screen height as a Float, e.g. 2400 → 960f.
 */
package com.dalralia.prompt.tici.config

import com.blankj.utilcode.util.ScreenUtils

internal object DefaultFloatHeight : () -> Float {
    override fun invoke(): Float {
        return ScreenUtils.getScreenHeight().toFloat() * 0.4f
    }
}
