/*
 * Wraps one ActivityResultLauncher taking PassportNfcInput, fixed at construction.
 */
package app.passport

import androidx.activity.result.ActivityResultLauncher

internal class PassportNfcLauncherHolder(
    val passportNfcReaderLauncher: ActivityResultLauncher<PassportNfcInput>,
)
