/*
 * Reports whether a session exists: true only when a current user is present and a non-null,
 * non-empty API token is stored.
 */
package com.nortavo.neighborfavor.runner.feature.login.interactors

import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2

class SessionStateInteractor(
    private val userManager: UserManager2,
    private val encryptedPreferencesManager: EncryptedPreferencesManager
) {
    fun isLoggedIn(): Boolean {
        return userManager.currentUser != null && !encryptedPreferencesManager.getApiToken().isNullOrEmpty()
    }
}
