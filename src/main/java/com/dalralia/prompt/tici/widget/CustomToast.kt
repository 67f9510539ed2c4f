package com.dalralia.prompt.tici.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.CountDownTimer
import android.widget.TextView

/**
 * 自定义文字展示的Toast
 *
 * @params [context] 上下文
 */
class CustomToast(context: Context) : TextView(context) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 设置背景色
        canvas.drawColor(Color.BLUE)

        // 初始化画笔
        val paint = Paint()
        paint.textSize = 50f
        paint.color = Color.WHITE

        // 绘制文本
        val bounds = Rect()
        // The blue fill covers what super.onDraw drew, so the view's own text is drawn again here,
        // its box centred in the view.
        val text = text.toString()
        paint.getTextBounds(text, 0, text.length, bounds)
        canvas.drawText(text, (width - bounds.width()) / 2f - bounds.left, (height - bounds.height()) / 2f - bounds.top, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 设置Toast显示时间
        object : CountDownTimer(3000, 1000) {
            override fun onFinish() {
                this@CustomToast.visibility = GONE
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }
}
