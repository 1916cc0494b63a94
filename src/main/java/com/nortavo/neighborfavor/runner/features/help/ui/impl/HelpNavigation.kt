/*
 * Registers the help topics screen in two navigation graphs, the default target and the alternate
 * target, so either graph can reach it. Each registration binds HelpTopicsFragment to
 * HelpTopicsDestination. It labels the screen with the localized help string, which is read from
 * the activity when contribute runs.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl

import android.app.Activity
import androidx.navigation.fragment.fragment
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.graph
import com.nortavo.neighborfavor.runner.tools.navigation.destinations
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import helptopics.HelpTopicsDestination
import navigation.AlternateNavigationTarget
import navigation.DefaultNavigationTarget

class HelpNavigation : NavGraphContributor {
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        graph(DefaultNavigationTarget) {
            destinations {
                fragment<HelpTopicsFragment, HelpTopicsDestination> {
                    label = activity.getString(R.string.help)
                }
            }
        }

        // This block matches the one above, so a change to the label or destination has to be made
        // in both places.
        graph(AlternateNavigationTarget) {
            destinations {
                fragment<HelpTopicsFragment, HelpTopicsDestination> {
                    label = activity.getString(R.string.help)
                }
            }
        }
    }
}
