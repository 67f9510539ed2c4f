package com.dalralia.prompt.tici.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** The camera-shortcut row: it scrolls sideways, so its touches do not drag the floating window. */
class CustomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Claimed on ACTION_DOWN so no ancestor intercepts the gesture; Android clears the request
        // when the next gesture begins.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
