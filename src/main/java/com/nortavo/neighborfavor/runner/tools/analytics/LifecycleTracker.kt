package com.nortavo.neighborfavor.runner.tools.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.nortavo.neighborfavor.runner.tools.lifecycle.asForegroundStateFlow
import kotlinx.coroutines.flow.filter

/**
 * LifecycleTracker to track screen shown event.
 */
@Composable
fun LifecycleTracker(analyticsTracker: AnalyticsTracker) {
    // Throws unless a screen name is provided above this composable.
    val screenName = LocalScreenName.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // This effect handles the lifecycle tracking to send screen shown event.
    // We use LaunchedEffect here with the key of the screenName
    LaunchedEffect(key1 = screenName) {
        // Only true values of the foreground state flow trigger a screen shown event.
        lifecycle.asForegroundStateFlow().filter { it }.collect {
            // Sends one event per true value emitted; a new screenName cancels this collection and
            // restarts it with the new name.
            analyticsTracker.invoke(ScreenShownAnalyticsEvent(screenName))
        }
    }
}
