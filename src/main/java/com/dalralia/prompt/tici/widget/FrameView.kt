/*
 * Draws four corner brackets, each arm 10 dp, in the configured text colour, marking a box from
 * the top of the view down to FloatWindowConfig.frameHeight. The overridden invalidate copies that
 * height, and whether the play mode is PLAYMODE_BAIDU, into fields, and onDraw reads only those
 * fields, so a config change shows only after invalidate is called.
 */
package com.dalralia.prompt.tici.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalralia.prompt.easyfloat.utils.DisplayUtils
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.utils.Constants

class FrameView : View {

    private var frame = false
    private var textHeight = 0f

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * The corner marks are drawn only in speech mode, and their height comes from the frame
     * height that MirrorTextView records.
     */
    override fun onDraw(canvas: Canvas?) {
        // Until the first invalidate call, frame is false, so nothing is drawn.
        if (frame) {
            val paint = Paint()
            paint.color = FloatWindowConfig.textColor
            paint.strokeWidth = 5f
            val len =
                    DisplayUtils.dp2px(context, 10f).toFloat()
            val left = 0f
            val top = 0f
            // Left arms sit 10 px in from the left edge, right arms 5 px in from the right edge.
            val right = measuredWidth.toFloat() - 5f
            val bottom = textHeight
            canvas?.drawLine(left + 10, top, left + 10 + len, top, paint)
            canvas?.drawLine(left + 10, top, left + 10, top + len, paint)
            canvas?.drawLine(measuredWidth - len, top, right, top, paint)
            canvas?.drawLine(right, top, right, top + len, paint)
            canvas?.drawLine(left + 10, bottom - len, left + 10, bottom, paint)
            canvas?.drawLine(left + 10, bottom, left + 10 + len, bottom, paint)
            canvas?.drawLine(right, bottom - len, right, bottom, paint)
            canvas?.drawLine(right - len, bottom, right, bottom, paint)
        }
        super.onDraw(canvas)
    }

    override fun invalidate() {
        textHeight = FloatWindowConfig.frameHeight
        frame = FloatWindowConfig.playMode == Constants.PLAYMODE_BAIDU
        super.invalidate()
    }
}
