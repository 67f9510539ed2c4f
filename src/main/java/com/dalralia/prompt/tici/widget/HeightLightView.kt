/*
 * Dims the view outside a vertically centred band: heightlightArea is the band's share of the
 * height in percent, and noheightlightalpha is the mask opacity in percent, both read on each
 * draw.
 */
package com.dalralia.prompt.tici.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalralia.prompt.tici.config.PromptBoardConfig

class HeightLightView : View {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onDraw(canvas: Canvas?) {

        // 初始化画笔
        val paint = Paint()
        // The mask is black; an opacity setting of 50 becomes alpha 127.
        paint.color = Color.BLACK

        // 设置非高亮区域透明度
        paint.alpha = (255 * (PromptBoardConfig.noheightlightalpha * 0.01)).toInt()

        // 绘制高亮区域上下的遮罩

        val height = measuredHeight
        // Each mask gets half of the rest, e.g. height 1000 and area 40 give 300, so the masks
        // cover 0 to 300 and 700 to 1000.
        val effectiveHeight = ((100 - PromptBoardConfig.heightlightArea) * 0.01 * height).toFloat() / 2

        canvas?.drawRect(
                0f, 0f,
                measuredWidth.toFloat(),
                effectiveHeight,
                paint
                )
        canvas?.drawRect(
                0f,
                effectiveHeight + (PromptBoardConfig.heightlightArea * 0.01 * height).toFloat(),
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                paint
                )

        super.onDraw(canvas)

    }

    override fun invalidate() {
        super.invalidate()
    }
}
