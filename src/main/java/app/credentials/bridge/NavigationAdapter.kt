package app.credentials.bridge

import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.BatchingCredentialsNavigation
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor

/**
 * Exposes the batching navigation implementation through its [NavGraphContributor] type.
 */
internal object NavigationAdapter {

    /**
     * Returns the same instance, typed as NavGraphContributor; no wrapper is created.
     */
    fun toNavigation(impl: BatchingCredentialsNavigation): NavGraphContributor = impl
}
