/*
 * Installs a ThrottleClickListener on the view, which replaces any click listener set on it
 * before.
 */
package com.lanrilia.base.statelayout

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 防止重复点击：在指定间隔内只响应第一次点击
 */
fun View.throttleClick(interval: Long = 500, unit: TimeUnit = TimeUnit.MILLISECONDS, block: (View) -> Unit) {
    this.setOnClickListener(ThrottleClickListener(interval, unit, block))
}
