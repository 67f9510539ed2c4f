/*
 * Builds the layout in code with no attributes and lays it out at 300 by 300 pixels through
 * Host.lay, since it sits in no window. It then dispatches one ACTION_DOWN at (150, 150) straight
 * to the layout and checks that the child's touch listener ran.
 */
package com.dalralia.prompt.tici.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import www.textandroid.textcreate.Host

@RunWith(RobolectricTestRunner::class)
class MyRelativeLayoutTest : Host() {
    @Test
    fun anUnturnedLayoutPassesATouchToTheChildUnderIt() {
        val layout = MyRelativeLayout(app, null)
        var touched = false
        layout.addView(View(app).apply { setOnTouchListener { _, _ -> touched = true; true } }, RelativeLayout.LayoutParams(100, 100))
        lay(layout, 300, 300)
        val time = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 150f, 150f, 0))
        assertTrue(touched)
    }
}
