/*
 * Centres its text and, each time it draws, stores three times its line height plus padding
 * offsets in FloatWindowConfig.frameHeight for FrameView's corner marks.
 */
package com.dalralia.prompt.tici.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.dalralia.prompt.tici.config.FloatWindowConfig

class MirrorTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        this.gravity = Gravity.CENTER
    }

    override fun onDraw(canvas: Canvas?) {
        // For example, lineHeight 60 with no padding offsets stores 180.
        FloatWindowConfig.frameHeight = ((lineHeight + topPaddingOffset + bottomPaddingOffset) * 3).toFloat()
        super.onDraw(canvas)
    }
}
