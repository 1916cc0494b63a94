package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions from a fragment and hands the answer to the caller's callback: at once
 * when everything is already granted, else when the fragment passes on its permission result.
 */
object PermissionHelper {
    private const val REQUEST_CODE = 0x5e7
    private var appContext: Context? = null
    private var pending: PermissionCallback? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun requestPermissions(fragment: Fragment, permissions: Array<String>, callback: PermissionCallback) {
        val context = appContext ?: fragment.requireContext()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted()
            return
        }
        pending = callback
        @Suppress("DEPRECATION")
        fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val callback = pending ?: return
        pending = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.onPermissionGranted()
        } else {
            callback.onPermissionDenied()
        }
    }
}
