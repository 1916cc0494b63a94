/*
 * Holds the launcher used to request one permission by name.
 */
package app.picker

import androidx.activity.result.ActivityResultLauncher

class PermissionLauncherHolder(
    val requestPermissionResultLauncher: ActivityResultLauncher<String>
)
