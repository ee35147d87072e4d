/*
 * Guards navigation for HomeFragMent behind runtime read permissions, with two parallel flows
 * keyed by request codes 0 and 1. Each WithPermissionCheck call navigates at once if the
 * permission is held. Otherwise it parks a GrantableRequest in a file-level variable and either
 * passes it to the rationale callback or asks the system. onRequestPermissionsResult must receive
 * the result so the parked request is granted or a denial callback fires.
 */
@file:JvmName("HomeFragMentPermissionsDispatcher")

package com.lanrilia.fcp_mosaic.home.fragment

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_NAVACTIVITY = 0


internal val PERMISSION_NAVACTIVITY = arrayOf("android.permission.READ_EXTERNAL_STORAGE")


/**
 * Because it is top-level, it is shared by every fragment instance, and a second check made before
 * the result arrives replaces the earlier parked request.
 */
private var PENDING_NAVACTIVITY: GrantableRequest? = null

fun HomeFragMent.navActivityWithPermissionCheck(videotype: String) {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_NAVACTIVITY)) {
        this.navActivity(videotype)
    } else {
        // Stored before branching so that both the rationale path and the later result callback
        // reach the same request.
        PENDING_NAVACTIVITY = HomeFragMentNavActivityPermissionRequest(this, videotype)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NAVACTIVITY)) {
            PENDING_NAVACTIVITY?.let { this.onRationale(it) }
        } else {
            this.requestPermissions(PERMISSION_NAVACTIVITY, REQUEST_NAVACTIVITY)
        }
    }
}

fun HomeFragMent.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_NAVACTIVITY -> {
            // Only the grant results are checked, not the permission names; the parked request is
            // cleared below whatever the outcome, so a repeated result finds nothing to grant.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_NAVACTIVITY?.grant()
            } else {
                // If no rationale is offered after a denial, the user is taken to have chosen
                // never to be asked again; otherwise it counts as a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NAVACTIVITY)) {
                    onNeverAsk()
                } else {
                    onDenied()
                }
            }
            PENDING_NAVACTIVITY = null
        }
        REQUEST_NAVACTIVITYTIRAMISU -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_NAVACTIVITYTIRAMISU?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NAVACTIVITYTIRAMISU)) {
                    onNeverAskTiramisu()
                } else {
                    onDeniedTiramisu()
                }
            }
            PENDING_NAVACTIVITYTIRAMISU = null
        }
    }
}

private const val REQUEST_NAVACTIVITYTIRAMISU = 1


internal val PERMISSION_NAVACTIVITYTIRAMISU = arrayOf("android.permission.READ_MEDIA_VIDEO")


private var PENDING_NAVACTIVITYTIRAMISU: GrantableRequest? = null

fun HomeFragMent.navActivityTiramisuWithPermissionCheck(videotype: String) {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_NAVACTIVITYTIRAMISU)) {
        this.navActivityTiramisu(videotype)
    } else {
        PENDING_NAVACTIVITYTIRAMISU = HomeFragMentNavActivityTiramisuPermissionRequest(this, videotype)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NAVACTIVITYTIRAMISU)) {
            PENDING_NAVACTIVITYTIRAMISU?.let { this.onRationaleTiramisu(it) }
        } else {
            this.requestPermissions(PERMISSION_NAVACTIVITYTIRAMISU, REQUEST_NAVACTIVITYTIRAMISU)
        }
    }
}
