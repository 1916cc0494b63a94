/*
 * Returns the given registrar typed as a NavGraphContributor, so it can be supplied wherever that
 * interface is expected.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user

import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor

class SettingsNavigationModule {
    fun bindFeature(impl: SettingsNavigationRegistrar): NavGraphContributor {
        return impl
    }
}
