package permission

/** Told whether the permissions asked for through [PermissionHelper] were all granted. */
interface PermissionCallback {
    fun onPermissionGranted()

    fun onPermissionDenied()
}
