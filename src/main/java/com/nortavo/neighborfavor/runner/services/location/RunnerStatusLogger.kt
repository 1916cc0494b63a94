/*
 * Logs under the FavorLocationService tag, prefixed by the caller's marker, whether a runner is
 * present and clocked in. A null runner reports both as false.
 */
package com.nortavo.neighborfavor.runner.services.location

import com.nortavo.neighborfavor.runner.utils.LogHelper
import user.User2

fun logRunnerStatus(marker: String, runner: User2?) {
    val loggedIn = runner != null
    val clockedIn = runner?.isClockedIn ?: false

    LogHelper.log(
        "FavorLocationService",
        "$marker: loggedIn = $loggedIn; clockedIn = $clockedIn"
    )
}
