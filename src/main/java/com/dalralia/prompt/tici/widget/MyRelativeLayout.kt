/*
 * Centres every child within itself and rewrites touch coordinates to undo its own rotation before
 * the children receive them. It always takes the size given by the measure specs, whatever their
 * mode, and measures its children against the same specs.
 */
package com.dalralia.prompt.tici.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import kotlin.math.cos
import kotlin.math.sin

class MyRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Under UNSPECIFIED mode the size taken here may be 0.
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // 获取子View的宽和高
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // 计算子View的左和顶部位置
            val childLeft = (measuredWidth - childWidth) / 2
            // A child larger than the layout gets a negative offset and overflows equally on both
            // sides.
            val childTop = (measuredHeight - childHeight) / 2

            // 设置子View的位置
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
        }
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            val x = ev.x
            val y = ev.y

            // 根据旋转角度计算触摸坐标
            val rotationAngle = rotation
            val cosTheta = cos(Math.toRadians(rotationAngle.toDouble())).toFloat()
            val sinTheta = sin(Math.toRadians(rotationAngle.toDouble())).toFloat()

            // At 90 degrees (cos 0, sin 1) with height 800, a touch at (100, 200) becomes (200,
            // 700).
            val newX = x * cosTheta + y * sinTheta
            // The height shifts y only as far as the frame is turned: all of it at 90 degrees,
            // none with no rotation.
            val newY =  -x * sinTheta + y * cosTheta +height * sinTheta
            // setLocation changes the passed event in place.
            ev.setLocation(newX, newY)
        }

        return super.dispatchTouchEvent(ev)
    }
}
