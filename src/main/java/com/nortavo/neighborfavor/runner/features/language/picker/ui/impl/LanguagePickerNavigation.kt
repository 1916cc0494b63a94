/*
 * Registers the language picker screen with the app's navigation graph. contribute adds a fragment
 * destination under the default navigation graph that binds LanguagePickerDestination to
 * LanguagePickerFragment.
 */
package com.nortavo.neighborfavor.runner.features.language.picker.ui.impl

import android.app.Activity
import androidx.navigation.fragment.fragment
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.graph
import com.nortavo.neighborfavor.runner.tools.navigation.destinations
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import navigation.DefaultNavigationTarget as DefaultNavigation
import app.language.picker.LanguagePickerDestination

class LanguagePickerNavigation : NavGraphContributor {
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        graph(DefaultNavigation) {
            destinations {
                fragment<LanguagePickerFragment, LanguagePickerDestination> {
                    // The label is read from the activity's resources, so it follows the locale
                    // those resources use.
                    label = activity.resources.getString(R.string.screen_title_language)
                }
            }
        }
    }
}
