/*
 * Reads screen width and height in pixels from the display metrics and converts pixels to dp.
 */
package com.lanrilia.fcp_mosaic.chuan

import android.content.Context

/**
 * 屏幕尺寸换算（开屏广告位尺寸）
 */
object UIUtils {
    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenWidthDp(context: Context): Int = px2dip(context, getScreenWidthInPx(context))

    /**
     * Adding 0.5 before truncating rounds to nearest: 1080 px at density 2.75 is 392.7, giving 393
     * dp.
     */
    fun px2dip(context: Context, pxValue: Int): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
}
