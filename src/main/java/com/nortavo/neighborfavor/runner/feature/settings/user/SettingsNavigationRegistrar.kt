/*
 * Registers the settings screen in the app's navigation graph. Under the graph for
 * AlternateNavigationTarget it adds a sub-graph routed by SettingsDestination, whose start
 * destination is SettingsScreenDestination. That destination shows UserSettingsFragment, with a
 * label and a deep link.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user

import android.app.Activity
import androidx.navigation.fragment.fragment
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import navigation.DefaultNavigationTarget as DefaultNavigation
import com.nortavo.neighborfavor.runner.tools.navigation.graph
import com.nortavo.neighborfavor.runner.tools.navigation.subGraph
import navigation.AlternateNavigationTarget

class SettingsNavigationRegistrar : NavGraphContributor {
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        graph(
            navigationTarget = AlternateNavigationTarget
        ) {
            subGraph(
                defaultNavigation = DefaultNavigation,
                startDestination = SettingsScreenDestination(),
                routeName = SettingsDestination::class
            ) {
                fragment<UserSettingsFragment, SettingsScreenDestination>(
                    typeMap = emptyMap()
                ) {
                    // The label is read from the activity's resources when contribute runs, so it
                    // uses the locale that is active at that moment.
                    label = activity.resources.getString(R.string.menu_app_settings)
                    deepLink {
                        // A link with this URI opens the settings fragment directly, without going
                        // through other screens first.
                        uriPattern = "favor-runner://settings"
                    }
                }
            }
        }
    }
}
