/*
 * Builds the app's UserSessionProvider by passing the user manager, app scope and encrypted
 * preferences straight into UserSessionProviderImpl, which keeps that internal class out of
 * callers' code.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import app.flow.AppScope
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import session.UserSessionProvider

object UserSessionProviderFactory {

    fun createSessionProvider(
        userManager: UserManager2,
        appScope: AppScope,
        encryptedPreferencesManager: EncryptedPreferencesManager,
    ): UserSessionProvider = UserSessionProviderImpl(userManager, appScope, encryptedPreferencesManager)
}
