/*
 * Clips an image view's drawing to its bounds with 5 dp rounded corners.
 */
package com.dalralia.prompt.tici.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dalralia.prompt.easyfloat.utils.DisplayUtils

/** The colour swatch: an image view drawn inside rounded corners. */
class RadiuImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /**
     * Converted once, at construction: 5 dp is 15 px at density 3.
     */
    private val radius = DisplayUtils.dp2px(context, 5f).toFloat()
    private val path = Path()

    override fun draw(canvas: Canvas) {
        // The path is rebuilt on each draw so it follows the current size; save and restore
        // confine the clip to this view's own drawing.
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }
}
