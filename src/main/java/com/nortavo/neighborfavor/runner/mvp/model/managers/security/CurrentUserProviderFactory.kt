/*
 * Builds a CurrentUserProvider whose shared current-user flow runs in the given AppScope.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import app.flow.AppScope

/**
 * Creates [CurrentUserProvider] instances.
 */
object CurrentUserProviderFactory {
    fun create(
        userManager: UserManager2,
        scope: AppScope
        ): CurrentUserProvider = CurrentUserProvider(userManager, scope)
}
