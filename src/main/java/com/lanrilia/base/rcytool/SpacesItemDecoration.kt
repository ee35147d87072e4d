/*
 * Gives every list item half the horizontal space on each side, so two neighbours sit a full
 * horizontalSpace apart, with verticalSpace below each item.
 */
package com.lanrilia.base.rcytool

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距：左右各一半的水平间距，下方为垂直间距
 */
class SpacesItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpace / 2
        outRect.right = horizontalSpace / 2
        outRect.bottom = verticalSpace
    }
}
