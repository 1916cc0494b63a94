/*
 * Registers LanguagePickerFragment as a destination of the DefaultNavigation graph, keyed by
 * LanguagePickerDestination. contribute needs both an Activity and a ChildDestinationsCollector in
 * context.
 */
package com.nortavo.neighborfavor.runner.features.language.picker.ui.impl

import android.app.Activity
import androidx.navigation.fragment.fragment
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import app.navigation3.DefaultNavigation
import app.language.picker.LanguagePickerDestination

class LanguagePickerNavigation : NavGraphContributor {
    context(Activity, ChildDestinationsCollector)
    override fun contribute() {
        graph(DefaultNavigation) {
            destinations {
                fragment<LanguagePickerFragment, LanguagePickerDestination> {
                    // The title is resolved from the Activity's resources when contribute runs, so
                    // it uses the locale in effect at that moment.
                    label = this@Activity.resources.getString(R.string.screen_title_language)
                }
            }
        }
    }
}
