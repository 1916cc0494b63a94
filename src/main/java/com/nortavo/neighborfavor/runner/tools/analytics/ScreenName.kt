package com.nortavo.neighborfavor.runner.tools.analytics

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * CompositionLocal to provide the screen name to all composables.
 */
internal val LocalScreenName = staticCompositionLocalOf<String> {
    // A static local with no default: reading it where no screen name was provided throws at once.
    error("CompositionLocal LocalScreenName not present")
}

/**
 * Extension function to provide the screen identifier from the saved state handle.
 */
val SavedStateHandle.screenId: String
    get() = requireNotNull(get<String>(ARG_SCREEN_NAME)) {
        "screenId is null. Please verify that ViewModel is correctly injected to have access to " +
            "the host screen name"
    }

/**
 * Put the screen name in the defaultCreationExtras.
 */
fun MutableCreationExtras.putScreenName(screenName: String) = set(
    DEFAULT_ARGS_KEY,
    (get(DEFAULT_ARGS_KEY) ?: bundleOf()).apply {
        // Reuses any existing default-args bundle so other arguments are kept; only the screen
        // name key is overwritten.
        putString(ARG_SCREEN_NAME, screenName)
    }
)

/**
 * putScreenName writes and screenId reads this key, so both must keep using it.
 */
const val ARG_SCREEN_NAME = "screen_name"
