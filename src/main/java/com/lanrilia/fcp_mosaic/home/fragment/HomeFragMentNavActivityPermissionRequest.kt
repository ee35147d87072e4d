/*
 * Holds a pending external-storage request for HomeFragMent together with its video type. The
 * fragment is kept only through a WeakReference, so once it is gone each callback just returns.
 * proceed re-asks under request code 0, cancel calls onDenied and grant calls navActivity.
 */
package com.lanrilia.fcp_mosaic.home.fragment

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class HomeFragMentNavActivityPermissionRequest(target: HomeFragMent, videotype:String): GrantableRequest {
    private val weakTarget: WeakReference<HomeFragMent>
    private val videotype:String
    override fun proceed() {
        val target: HomeFragMent = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_NAVACTIVITY, 0)
    }

    override fun cancel() {
        val target: HomeFragMent = weakTarget.get() ?: return
        target.onDenied()
    }

    override fun grant() {
        val target: HomeFragMent = weakTarget.get() ?: return
        target.navActivity(videotype)
    }

    init {
        weakTarget = WeakReference<HomeFragMent>(target)
        this.videotype = videotype
    }
}
