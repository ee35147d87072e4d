/*
 * Hooks for how a state view leaves and enters its container, for example with an animated fade.
 */
package com.lanrilia.base.statelayout

import android.view.View
import android.view.ViewGroup

/**
 * 状态切换时，状态页面的移除与添加方式
 */
interface StateChangedHandler {
    fun onRemove(container: ViewGroup, state: View, status: Status, tag: Any?)
    fun onAdd(container: ViewGroup, state: View, status: Status, tag: Any?)
}
