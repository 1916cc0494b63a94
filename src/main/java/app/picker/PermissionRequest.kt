/*
 * Registers a single-permission request and passes its granted result to a new ExitCommand's
 * execute.
 */
package app.picker

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission

fun createPermissionRequest(): ResultLauncher<String, Boolean> = registerForResult(RequestPermission()) { result: Boolean ->
    sendResult(result)
}

private fun sendResult(status: Boolean) {
    ExitCommand()
        .execute(status)
}
