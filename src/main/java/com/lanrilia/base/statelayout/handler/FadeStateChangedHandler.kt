/*
 * Fades a state view out over duration milliseconds, 400 by default, and removes it when the fade
 * ends; adding sets alpha 0 and fades to fully opaque.
 */
package com.lanrilia.base.statelayout.handler

import android.view.View
import android.view.ViewGroup
import com.lanrilia.base.statelayout.StateChangedHandler
import com.lanrilia.base.statelayout.Status

/**
 * 渐隐渐显切换状态页面
 */
class FadeStateChangedHandler(private val duration: Long = 400) : StateChangedHandler {
    override fun onRemove(container: ViewGroup, state: View, status: Status, tag: Any?) {
        state.animate().alpha(0f).setDuration(duration).withEndAction { container.removeView(state) }.start()
    }

    override fun onAdd(container: ViewGroup, state: View, status: Status, tag: Any?) {
        // Skips addView when the view already has a parent, since adding a child twice throws.
        if (state.parent == null) container.addView(state)
        state.alpha = 0f
        state.animate().alpha(1f).setDuration(duration).start()
    }
}
