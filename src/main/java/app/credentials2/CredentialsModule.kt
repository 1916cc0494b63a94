/*
 * Hands out concrete classes as the interfaces callers ask for: RunnerDateFormatter serves as
 * EliteDateFormatter, and EliteRatingNavigation as NavGraphContributor.
 */
package app.credentials2

import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteDateFormatter
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteRatingNavigation
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerDateFormatter
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor

internal class CredentialsModule {
    /**
     * The instance passed in is returned as is, only seen through the interface type.
     */
    fun provideEliteCredentialsView(impl: RunnerDateFormatter): EliteDateFormatter = impl
    fun provideNavigator(impl: EliteRatingNavigation): NavGraphContributor = impl
}
