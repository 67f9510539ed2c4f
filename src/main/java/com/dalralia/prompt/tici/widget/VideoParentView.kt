package com.dalralia.prompt.tici.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

class VideoParentView(context:Context, attrs:AttributeSet?):FrameLayout(context,attrs){

    var ismirror = false

    override fun dispatchDraw(canvas: Canvas?) {
        if (ismirror){
            canvas?.save()
            // Flipping around the centre mirrors the children in place; restore undoes the flip
            // before anything else is drawn.
            canvas?.scale(-1f, 1f, width / 2f, height / 2f)
            super.dispatchDraw(canvas)
            canvas?.restore()
        }else{
            super.dispatchDraw(canvas)
        }
    }

    fun mirrorDraw(ismirror:Boolean) {
        this.ismirror = ismirror
        invalidate()
    }
}
