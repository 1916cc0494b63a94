package com.nortavo.neighborfavor.runner.feature.customCamera

import android.Manifest

/**
 * Only CAMERA is listed here. Location permission is checked separately through PermissionUtils
 * before a fix is requested.
 */
object CameraPermissions {
    private const val TAG = "PermissionsFragment"

    /** Requested permissions for camera app  */
    private val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)
    private const val PERMISSIONS_REQUEST_CODE = 10


    /** Permissions the camera screen needs. */
    val permissionsRequired: Array<String>
        get() = PERMISSIONS_REQUIRED


}
