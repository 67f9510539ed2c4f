/*
 * Builder collects a window's layout, size, place, angle and drag flag. Its show method wraps the
 * layout in a FloatWindow, stores it in the companion's windows map under its tag and adds it to
 * the WindowManager. The companion's static methods look up a window by tag to show, hide, move,
 * resize, turn or remove it. A tag holds one window at a time, and null is a usable tag. Size
 * changes go through update, which refits the turned layout before updating the window.
 */
package com.dalralia.prompt.easyfloat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.dalralia.prompt.easyfloat.enums.ShowPattern
import kotlin.math.abs

/**
 * Floating windows: each is a view added to the WindowManager as an application overlay and kept
 * under its tag. A window may be turned a quarter at a time: the window then swaps its width and
 * height, and its layout is turned to fit. A drag-enabled window follows the finger.
 */
class EasyFloat private constructor() {

    class Builder internal constructor(private val context: Context) {
        private var tag: String? = null
        private var dragEnable = true
        private var angle = 0
        private var widthMatch = false
        private var heightMatch = false
        /**
         * One params object per builder is handed to the window and kept there, so updateFloat and
         * dragging edit this same object before each updateViewLayout.
         */
        private val params = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            // FLAG_NOT_FOCUSABLE leaves key input to whatever is behind the window.
            // FLAG_LAYOUT_NO_LIMITS lets the window be placed partly off screen.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            // With top-start gravity, x and y are plain offsets from the top and start edges.
            gravity = Gravity.TOP or Gravity.START
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        private var layout: View? = null
        private var invokeView: ((View) -> Unit)? = null

        fun setTag(tag: String?) = apply { this.tag = tag }

        /** Only ALL_TIME is used: the window is an overlay, shown whatever app is in front. */
        fun setShowPattern(showPattern: ShowPattern) = this

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        /**
         * With end or bottom gravity the offsets count from those edges, which the drag code in
         * onTouchEvent accounts for.
         */
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            params.gravity = gravity
            params.x = offsetX
            params.y = offsetY
        }

        fun setLocation(x: Int, y: Int) = apply {
            params.gravity = Gravity.TOP or Gravity.START
            params.x = x
            params.y = y
        }

        fun setWidthHeight(width: Int, height: Int) = apply {
            params.width = width
            params.height = height
        }

        /**
         * Applied in show, these override any setWidthHeight value for that side.
         */
        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        /** The window's turn in degrees, a multiple of 90. */
        fun setAngle(angle: Int) = apply { this.angle = angle }

        /** Windows here open and close without animation. */
        fun setAnimator(animator: Any?) = this

        /** invokeView runs with the layout once the window is shown. */
        fun setLayout(layout: View, invokeView: (View) -> Unit) = apply {
            this.layout = layout
            this.invokeView = invokeView
        }

        fun show() {
            val view = layout ?: throw IllegalStateException("setLayout was not called")
            if (widthMatch) params.width = WindowManager.LayoutParams.MATCH_PARENT
            if (heightMatch) params.height = WindowManager.LayoutParams.MATCH_PARENT
            val window = FloatWindow(context.applicationContext, view, params, dragEnable)
            // floorMod keeps the angle in 0 to 359 even for negatives: -90 becomes 270, and 450
            // becomes 90.
            window.angle = Math.floorMod(angle, 360)
            // An older window with the same tag is removed from the screen and the map before the
            // new one is stored.
            windows[tag]?.let { dismiss(tag) }
            windows[tag] = window
            window.windowManager.addView(window, params)
            // Fitting after the match flags are applied means MATCH_PARENT sides, being negative,
            // make the layout fill the window.
            window.fitLayout()
            invokeView?.invoke(view)
        }
    }

    /** The window's root: it holds the layout, turned by the window's angle, and drags the window. */
    @SuppressLint("ViewConstructor")
    internal class FloatWindow(
        context: Context,
        val layout: View,
        val params: WindowManager.LayoutParams,
        var dragEnable: Boolean
    ) : FrameLayout(context) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var angle = 0
        /**
         * Movement within touchSlop pixels still counts as a tap, so the layout's children keep
         * getting clicks.
         */
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var dragging = false

        init {
            // The layout fills the window and is centred, so turning it rotates it about the
            // window's centre.
            addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }

        /** Sizes the layout to the window, width and height swapped for a quarter or three-quarter turn. */
        fun fitLayout() {
            // 90 and 270 are sideways; 0 and 180 keep the sides as they are.
            val sideways = angle % 180 != 0
            val lp = layout.layoutParams as LayoutParams
            val width = if (sideways) params.height else params.width
            val height = if (sideways) params.width else params.height
            // Non-positive sizes such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) fall back to
            // filling the window. For example, a 300x600 window at 90 degrees gives a 600x300
            // layout, which covers the window once turned.
            lp.width = if (width > 0) width else LayoutParams.MATCH_PARENT
            lp.height = if (height > 0) height else LayoutParams.MATCH_PARENT
            layout.layoutParams = lp
            layout.rotation = angle.toFloat()
        }

        fun update() {
            fitLayout()
            // Before the window is attached, only the layout is refitted, since updateViewLayout
            // on an unattached view throws.
            if (isAttachedToWindow) windowManager.updateViewLayout(this, params)
        }

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    // last is reset here too, because after interception onTouchEvent sees moves
                    // without ever receiving its own DOWN.
                    lastX = downX
                    lastY = downY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> if (dragEnable &&
                    (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)
                ) {
                    dragging = true
                }
            }
            // Once dragging is true the gesture is intercepted: children get a cancel, and the
            // remaining moves come to onTouchEvent.
            return dragging
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> if (dragEnable) {
                    // Gravity at the bottom or end counts the offset the other way.
                    val gravity = Gravity.getAbsoluteGravity(params.gravity, layoutDirection)
                    // Deltas use raw screen coordinates, so the window moving under the finger
                    // does not skew them.
                    val dx = (event.rawX - lastX).toInt()
                    val dy = (event.rawY - lastY).toInt()
                    // For example, with right gravity a 10 px move to the right gives dx = 10, and
                    // x drops by 10, since x counts from the right edge.
                    params.x += if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT) -dx else dx
                    params.y += if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) -dy else dy
                    lastX = event.rawX
                    lastY = event.rawY
                    windowManager.updateViewLayout(this, params)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
            }
            // Returning true claims the whole gesture, including touches on the window's empty
            // areas.
            return true
        }
    }

    companion object {
        /**
         * Keys are tags, null included. An entry leaves only through dismiss, or is replaced by a
         * later show with the same tag.
         */
        private val windows = HashMap<String?, FloatWindow>()

        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        fun show(tag: String?) {
            // Unknown tags are ignored here and in hide. GONE keeps the window in the map and the
            // WindowManager.
            windows[tag]?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hide(tag: String?) {
            windows[tag]?.visibility = View.GONE
        }

        @JvmStatic
        fun dismiss(tag: String?) {
            // removeView runs only for a window that was in the map, so an unknown tag does
            // nothing.
            windows.remove(tag)?.let { it.windowManager.removeView(it) }
        }

        /** The layout that was given to setLayout, or null when no window has this tag. */
        @JvmStatic
        fun getFloatView(tag: String?): View? = windows[tag]?.layout

        @JvmStatic
        fun getParams(tag: String?): WindowManager.LayoutParams? = windows[tag]?.params

        @JvmStatic
        fun updateFloat(tag: String?, x: Int, y: Int, width: Int, height: Int) {
            val window = windows[tag] ?: return
            window.params.x = x
            window.params.y = y
            window.params.width = width
            window.params.height = height
            // Width and height are taken as given, so for a turned window the caller passes the
            // already swapped size.
            window.update()
        }

        @JvmStatic
        fun dragEnable(dragEnable: Boolean, tag: String?) {
            // Takes effect on the next move event, because both touch methods read the flag each
            // time.
            windows[tag]?.dragEnable = dragEnable
        }

        /** Turns the window a quarter turn clockwise. */
        @JvmStatic
        fun setAngle(context: Context, tag: String?) {
            val window = windows[tag] ?: return
            // For example, 270 becomes 0. Width and height swap, so a 300x600 window becomes
            // 600x300 before update refits the layout.
            window.angle = (window.angle + 90) % 360
            val width = window.params.width
            window.params.width = window.params.height
            window.params.height = width
            window.update()
        }

        /** The window's turn in degrees: 0, 90, 180 or 270. */
        @JvmStatic
        fun getAngle(tag: String?): Int = windows[tag]?.angle ?: 0

        /** The window's turn in quarters, 0 to 3. */
        @JvmStatic
        fun getParentviewDrection(tag: String?): Int = getAngle(tag) / 90
    }
}
