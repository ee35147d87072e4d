/*
 * Draws a two-thumb range picker whose values low and big lie in 0..max and map to x positions on
 * the track between the thumbs. On touch down it picks the nearer thumb. Each move or up then
 * moves that thumb, clamps it against the other, notifies the listener and redraws. Touches do
 * nothing until setvalue gives a positive length.
 */
package com.lanrilia.base.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.lanrilia.icon.R

/**
 * 区间选择条：左右两个滑块在 0..max 之间选出 low..big，拖动时回调所选区间
 */
class MySeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val leftThumb = ContextCompat.getDrawable(context, R.mipmap.ic_seek_left)!!
    private val rightThumb = ContextCompat.getDrawable(context, R.mipmap.ic_seek_right)!!
    private val rangePaint = Paint().apply { color = Color.parseColor("#60473EF8") }
    private var max = 0f
    private var low = 0f
    private var big = 0f
    private var draggingLow = true
    private var rangeListener: RangeListener? = null

    interface RangeListener {
        fun onRange(low: Float, big: Float)
    }

    fun setRangeListener(listener: RangeListener) {
        rangeListener = listener
    }

    /** 设置总长度，区间重置为全部 */
    fun setvalue(value: Int) {
        max = value.toFloat()
        low = 0f
        big = max
        invalidate()
    }

    private val thumbWidth get() = leftThumb.intrinsicWidth
    /**
     * Track width excludes one thumb width on each side and is at least 1, so toValue never
     * divides by zero.
     */
    private val track get() = (width - thumbWidth * 2).coerceAtLeast(1)

    /**
     * Example: width 300 and thumb 20 give a track of 260; with max 100, value 50 maps to x 20 +
     * 130 = 150.
     */
    private fun toX(value: Float) = thumbWidth + if (max > 0) value / max * track else 0f
    private fun toValue(x: Float) = ((x - thumbWidth) / track * max).coerceIn(0f, max)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val l = toX(low).toInt()
        val r = toX(big).toInt()
        canvas.drawRect(l.toFloat(), 0f, r.toFloat(), height.toFloat(), rangePaint)
        // The left thumb sits just left of low's x and the right thumb just right of big's, so the
        // shaded range lies between them.
        leftThumb.setBounds(l - thumbWidth, 0, l, height)
        leftThumb.draw(canvas)
        rightThumb.setBounds(r, 0, r + thumbWidth, height)
        rightThumb.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (max <= 0) return false
        val value = toValue(event.x)
        when (event.action) {
            // Ties go to the low thumb, so when low equals big a touch moves low.
            MotionEvent.ACTION_DOWN -> draggingLow = Math.abs(value - low) <= Math.abs(value - big)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (draggingLow) low = value.coerceAtMost(big) else big = value.coerceAtLeast(low)
                rangeListener?.onRange(low, big)
                invalidate()
            }
        }
        return true
    }
}
