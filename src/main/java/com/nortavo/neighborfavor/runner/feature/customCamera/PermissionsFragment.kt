/*
 * Checks camera permissions before the camera opens. If any permission in CameraPermissions is
 * missing it requests all of them, otherwise it navigates on to the camera at once. A grant shows
 * a toast and navigates. A denial shows a toast and finishes the activity with result 20003.
 */
package com.nortavo.neighborfavor.runner.feature.customCamera

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.findNavController
import com.nortavo.neighborfavor.runner.utils.LogHelper

internal class PermissionsFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!PermissionsFragment.hasAllPermissions(requireContext())) {
            // Request code 10 is the value onRequestPermissionsResult matches; results for other
            // codes are ignored.
            requestPermissions(CameraPermissions.permissionsRequired, 10)
        } else {
            navigateToCamera()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // Only the first grant entry is read; an empty result array gives null and is treated
            // as a rejection.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    context,
                    getString(R.string.delivery_photo_permissions_granted),
                    Toast.LENGTH_LONG,
                ).show()
                navigateToCamera()
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.delivery_photo_permissions_rejected),
                    Toast.LENGTH_LONG,
                ).show()
                exitWithoutPermissions()
            }
        }
    }

    private fun exitWithoutPermissions() {
        try {
            // requireActivity throws IllegalStateException when the fragment is detached; that
            // case is logged rather than rethrown.
            requireActivity().run {
                setResult(20003)
                finish()
            }
        } catch (e: IllegalStateException) {
            LogHelper.logThrowable("PermissionsFragment", e)
        }
    }

    private fun navigateToCamera() {
        // launchWhenStarted holds the navigation until the fragment is at least started, so the
        // call from onCreate is deferred.
        lifecycleScope.launchWhenStarted {
            (requireActivity()
                .supportFragmentManager
                .findNavController(R.id.nav_host_fragment)
                ?.navigate(CameraNavigationDirections.actionPermissionsToCamera())
                ?: LogHelper.log("PermissionsFragment", "Unable to locate NavController"))
        }
    }

    companion object {
        /**
         * True only when every required permission is granted.
         */
        fun hasAllPermissions(context: Context) =
            CameraPermissions.permissionsRequired.all {
                ContextCompat.checkSelfPermission(context, it) ==
                    PackageManager.PERMISSION_GRANTED
            }
    }
}
