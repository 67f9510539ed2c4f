package com.dalralia.prompt.tici.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves space pixels between the grid's cells: half of it on each side of every cell. */
class SpaceItemDecoration(context: Context, private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbours add up to space; the outer edges get only half. An odd space loses a pixel: 9
        // gives 4.
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}
