/*
 * Gives the full screen width, returned as Int, unlike the Float-returning siblings.
 */
package com.dalralia.prompt.tici.config

import com.blankj.utilcode.util.ScreenUtils

internal object DefautlMaxWidth: () -> Int {
    override fun invoke(): Int {
        return ScreenUtils.getScreenWidth()
    }
}
