/*
 * Click listener that runs its block only when more than the interval has passed since the last
 * accepted click.
 */
package com.lanrilia.base.statelayout

import android.view.View
import java.util.concurrent.TimeUnit

class ThrottleClickListener(private val interval: Long = 500, private val unit: TimeUnit = TimeUnit.MILLISECONDS, private var block: (View) -> Unit):View.OnClickListener {
    private var lastTime = 0L // 上次点击的毫秒数
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // Ignored clicks leave lastTime unchanged: with 500 ms, clicks at 1000, 1300 and 1600 run
        // at 1000 and 1600. Because lastTime starts at 0, the first click always runs.
        if (nowTime - lastTime > unit.toMillis(interval)) {
            lastTime = nowTime
            block(v)
        }
    }
}
