/*
 * Wraps a screen's composable content so that it runs with the navigation controller and screen
 * name supplied as composition locals. It calls LifecycleTracker with the given analytics tracker,
 * then draws the content inside a Box whose test tags are exposed as resource ids.
 */
package com.nortavo.neighborfavor.runner.tools.feature.setup

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.LifecycleTracker
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import androidx.navigation.NavController

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FeatureScreenRoot(
    navController: NavController,
    screenName: String,
    analyticsTracker: AnalyticsTracker,
    content: @Composable () -> Unit,
) {
    // Both values are visible to LifecycleTracker and to the content below, because they are
    // called inside this provider.
    CompositionLocalProvider(
        LocalNavController provides navController,
        LocalScreenName provides screenName,
    ) {
        LifecycleTracker(analyticsTracker)

        Box(
            // Exposes test tags of the screen content as resource ids
            modifier = Modifier
                .semantics { testTagsAsResourceId = true },
        ) {
            content()
        }
    }
}
