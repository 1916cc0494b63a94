/*
 * Reports whether the context's configuration has its night-mode bits set to yes; an undefined or
 * "no" night mode counts as light.
 */
package com.nortavo.neighborfavor.runner.utils

import android.content.Context
import android.content.res.Configuration

@androidx.annotation.Keep
class DarkModeChecker {
    fun isDarkMode(context: Context): Boolean {
        return when (context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }
}
