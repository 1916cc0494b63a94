/*
 * Serializable navigation route for the language picker, whose destination type defaults to Child.
 */
package app.language.picker

import kotlinx.serialization.Serializable
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute

@Serializable
data class LanguagePickerDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : NavRoute
