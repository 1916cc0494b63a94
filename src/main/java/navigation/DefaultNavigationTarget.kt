/*
 * A singleton navigation graph identifier, distinct by identity from the alternate target.
 */
package navigation

import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphIdentifier

object DefaultNavigationTarget : NavGraphIdentifier
