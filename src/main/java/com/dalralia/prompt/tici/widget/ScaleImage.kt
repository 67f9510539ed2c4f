package com.dalralia.prompt.tici.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/** The resize handle: while dragged it reports each move of the finger, in pixels. */
class ScaleImage(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    interface OnScaledListener {
        fun onScaled(directionX: Float, directionY: Float, event: MotionEvent)
    }

    private var listener: OnScaledListener? = null
    private var lastX = 0f
    private var lastY = 0f

    fun setOnScaledListener(listener: OnScaledListener) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The drag resizes the window, so the window must not move with it.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Raw screen coordinates, so the deltas stay right while the window holding the
                // handle moves or grows.
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move reports only the change since the previous event, then takes the new
                // point as the base.
                listener?.onScaled(event.rawX - lastX, event.rawY - lastY, event)
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        // Consumes every event, so the moves that follow DOWN keep coming to this handle.
        return true
    }
}
