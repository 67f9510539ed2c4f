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
        val bounds = Rect(0, 0, canvas.width, canvas.height)
        // The text is fixed; the TextView's own text is drawn first by super.onDraw and the blue
        // fill then covers it.
        val text = "Hello World!"
        // getTextBounds overwrites bounds with the text's own box, so the centre used below is the
        // text's centre, not the canvas centre.
        paint.getTextBounds(text, 0, text.length, bounds)
        canvas.drawText(text, bounds.centerX().toFloat(), bounds.centerY().toFloat(), paint)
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
