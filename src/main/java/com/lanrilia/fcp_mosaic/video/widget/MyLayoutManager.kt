/*
 * Horizontal linear layout that attaches a LinearSnapHelper when its RecyclerView attaches, so
 * scrolling settles with one item snapped into place. When scrolling goes idle it asks the helper
 * for that view and reports its position to the listener.
 */
package com.lanrilia.fcp_mosaic.video.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向帧列表：停止滚动时停在中间的一帧，并回调它的位置
 */
class MyLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    private var listener: OnItemSelectedListener? = null
    private val snapHelper = LinearSnapHelper()

    interface OnItemSelectedListener {
        fun onItemSelected(layoutPosition: Int)
    }

    fun setSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // findSnapView can return null, for example with no children, and then nothing is
            // reported.
            snapHelper.findSnapView(this)?.let { listener?.onItemSelected(getPosition(it)) }
        }
    }
}
