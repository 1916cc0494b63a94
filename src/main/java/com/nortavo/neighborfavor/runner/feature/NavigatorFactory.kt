/*
 * Wraps a set of NavGraphContributor instances in a new NavGraphPopulator on each createNavigator
 * call.
 */
package com.nortavo.neighborfavor.runner.feature

import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphPopulator

class NavigatorFactory {
    fun createNavigator(contributors: Set<NavGraphContributor>) : NavGraphPopulator = NavGraphPopulator(contributors)
}
