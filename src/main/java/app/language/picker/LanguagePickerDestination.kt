/*
 * Defines a navigation route with no arguments besides its destination type, which defaults to
 * Child.
 */
package app.language.picker

import Kh.h_2
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute

@h_2
data class LanguagePickerDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : NavRoute
