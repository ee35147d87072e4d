/*
 * Works like the external-storage request but for the media permissions. proceed asks for
 * PERMISSION_NAVACTIVITYTIRAMISU under request code 1, cancel calls onDeniedTiramisu and grant
 * calls navActivityTiramisu. Each callback does nothing once the weakly held fragment is gone.
 */
package com.lanrilia.fcp_mosaic.home.fragment

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class HomeFragMentNavActivityTiramisuPermissionRequest(target: HomeFragMent, videotype:String): GrantableRequest {
    private val weakTarget: WeakReference<HomeFragMent>
    private val videotype:String
    override fun proceed() {
        val target: HomeFragMent = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_NAVACTIVITYTIRAMISU, 1)
    }

    override fun cancel() {
        val target: HomeFragMent = weakTarget.get() ?: return
        target.onDeniedTiramisu()
    }

    override fun grant() {
        val target: HomeFragMent = weakTarget.get() ?: return
        target.navActivityTiramisu(videotype)
    }

    init {
        weakTarget = WeakReference<HomeFragMent>(target)
        this.videotype = videotype
    }
}
