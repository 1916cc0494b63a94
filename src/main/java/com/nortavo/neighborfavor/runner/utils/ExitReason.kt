/*
 * Builds diagnostic text about how the app's process last ended and how important it is right now.
 * getLastExitReason asks ActivityManager, on API 30 and later, for the single newest recorded
 * exit. It keeps that record only if its process name equals the package name, and joins the
 * reason name with a description. Signalled exits show the signal rather than the system text.
 * logProcessState combines the current importance, the location permission check and that exit
 * text into one message through LogHelper.
 */
package com.nortavo.neighborfavor.runner.utils

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
import android.app.ApplicationExitInfo
import android.app.ApplicationExitInfo.REASON_ANR
import android.app.ApplicationExitInfo.REASON_CRASH
import android.app.ApplicationExitInfo.REASON_CRASH_NATIVE
import android.app.ApplicationExitInfo.REASON_DEPENDENCY_DIED
import android.app.ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE
import android.app.ApplicationExitInfo.REASON_EXIT_SELF
import android.app.ApplicationExitInfo.REASON_FREEZER
import android.app.ApplicationExitInfo.REASON_INITIALIZATION_FAILURE
import android.app.ApplicationExitInfo.REASON_LOW_MEMORY
import android.app.ApplicationExitInfo.REASON_OTHER
import android.app.ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE
import android.app.ApplicationExitInfo.REASON_PACKAGE_UPDATED
import android.app.ApplicationExitInfo.REASON_PERMISSION_CHANGE
import android.app.ApplicationExitInfo.REASON_SIGNALED
import android.app.ApplicationExitInfo.REASON_UNKNOWN
import android.app.ApplicationExitInfo.REASON_USER_REQUESTED
import android.app.ApplicationExitInfo.REASON_USER_STOPPED
import android.content.Context
import android.os.Build
import android.system.OsConstants.SIGKILL
import androidx.core.content.getSystemService

/**
 * Read the first [ApplicationExitInfo] from [ActivityManager.getHistoricalProcessExitReasons] for
 * the current app and report it in a human-readable form.
 */
fun Context.getLastExitReason(): String {
    val output = when {
        // getHistoricalProcessExitReasons exists only from API R (30), so older devices get a
        // fixed message.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            // With maxNum 1 only the newest record is fetched. If that record belongs to a process
            // with another name, firstOrNull finds nothing and the fallback text is returned
            // without looking further back.
            getSystemService<ActivityManager>()
                ?.getHistoricalProcessExitReasons(null, 0, 1)
                ?.firstOrNull { it.processName == packageName }
                ?.let {
                    "Last exit reason: " + it.reason.getReasonName() + " - " + it.getExitDescription()
                }
                ?: "Could not find the last exit reason"
        }
        else -> {
            "Last exit reason not supported"
        }
    }
    return output
}

/**
 * For a signalled exit the status field holds the signal number, so the signal is described in
 * place of the system description.
 */
private fun ApplicationExitInfo.getExitDescription(): String {
    return when (reason) {
        REASON_SIGNALED -> "signal: ${describeSignal(status)}"
        else -> description.toString()
    }
}

/**
 * Only SIGKILL gets a name; any other signal is shown as its plain number, e.g. 6 prints as "6".
 */
private fun describeSignal(signal: Int): String {
    return when(signal) {
        SIGKILL -> "SIGKILL"
        else -> "$signal"
    }
}

// Maps ApplicationExitInfo.getReason() to readable names.
private fun Int.getReasonName(): String {
    // Any code not listed falls to UNKNOWN_EXIT_REASON, which differs from the "REASON_UNKNOWN"
    // text returned for the REASON_UNKNOWN constant itself.
    return when (this) {
        REASON_UNKNOWN -> "REASON_UNKNOWN"
        REASON_EXIT_SELF -> "REASON_EXIT_SELF"
        REASON_SIGNALED -> "REASON_SIGNALED"
        REASON_LOW_MEMORY -> "REASON_LOW_MEMORY"
        REASON_CRASH -> "REASON_CRASH"
        REASON_CRASH_NATIVE -> "REASON_CRASH_NATIVE"
        REASON_ANR -> "REASON_ANR"
        REASON_INITIALIZATION_FAILURE -> "REASON_INITIALIZATION_FAILURE"
        REASON_PERMISSION_CHANGE -> "REASON_PERMISSION_CHANGE"
        REASON_EXCESSIVE_RESOURCE_USAGE -> "REASON_EXCESSIVE_RESOURCE_USAGE"
        REASON_USER_REQUESTED -> "REASON_USER_REQUESTED"
        REASON_USER_STOPPED -> "REASON_USER_STOPPED"
        REASON_DEPENDENCY_DIED -> "REASON_DEPENDENCY_DIED"
        REASON_OTHER -> "REASON_OTHER"
        REASON_FREEZER -> "REASON_FREEZER"
        REASON_PACKAGE_STATE_CHANGE -> "REASON_PACKAGE_STATE_CHANGE"
        REASON_PACKAGE_UPDATED -> "REASON_PACKAGE_UPDATED"
        else -> "UNKNOWN_EXIT_REASON"
    }
}

/**
 * The receiver is nullable, so a missing ActivityManager, process list or matching entry still
 * gives a name: null, like any unlisted value, maps to UNKNOWN_IMPORTANCE.
 */
private fun Int?.getImportanceName(): String {
    return when (this) {
        IMPORTANCE_FOREGROUND -> "IMPORTANCE_FOREGROUND"
        IMPORTANCE_FOREGROUND_SERVICE -> "IMPORTANCE_FOREGROUND_SERVICE"
        IMPORTANCE_TOP_SLEEPING -> "IMPORTANCE_TOP_SLEEPING"
        IMPORTANCE_VISIBLE -> "IMPORTANCE_VISIBLE"
        IMPORTANCE_PERCEPTIBLE -> "IMPORTANCE_PERCEPTIBLE"
        IMPORTANCE_CANT_SAVE_STATE -> "IMPORTANCE_CANT_SAVE_STATE"
        IMPORTANCE_SERVICE -> "IMPORTANCE_SERVICE"
        IMPORTANCE_CACHED -> "IMPORTANCE_CACHED"
        IMPORTANCE_GONE -> "IMPORTANCE_GONE"
        else ->  "UNKNOWN_IMPORTANCE"
    }
}

/**
 * Logs the process importance, the location permission state and the last exit reason of the app.
 */
fun Context.logProcessState(tag: String?, marker: String) {
    // The safe-call chain turns any missing link into null before naming. Only the process whose
    // name equals the package name is looked at.
    val processImportance = getSystemService<ActivityManager>()
        ?.runningAppProcesses
        ?.firstOrNull { it.processName == packageName }
        ?.importance
        .getImportanceName()
    val lastExitReason = getLastExitReason()
    // The marker comes first as a heading line, followed by one line each for importance, location
    // permission and exit reason; the tag, which may be null, is passed straight to LogHelper.
    LogHelper.log(
        tag,
        "$marker:\n" +
        "process importance = $processImportance\n" +
        "have location permission = ${PermissionUtils.hasLocationPermission(this)}\n" +
        "$lastExitReason"
    )
}
