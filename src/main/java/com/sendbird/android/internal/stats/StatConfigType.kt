/*
 * Groups stats by upload config; value keys the login-provided publish config.
 */
package com.sendbird.android.internal.stats

internal enum class StatConfigType(val value: String) {
    DEFAULT("default"),
    DAILY("daily"),
    NOTIFICATION("realtime");

    companion object
}
