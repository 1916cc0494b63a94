/*
 * Builds the signed-in user's display information, with a profile-image cache key that changes
 * whenever the signed-in user changes. Each non-null user and the current key are combined into a
 * UserInfo. Equal results are dropped, and the rest are shared eagerly with the latest value
 * replayed. The init block calls resetCacheKey on each session change, and the new key makes a
 * fresh UserInfo emit.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import environment.ApiEnvironment
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import app.flow.AppScope
import kotlinx.coroutines.flow.shareIn
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import app.mapping.getCustomerPictureUrl
import session.UserSessionProvider
import user.CacheKeyManager
import user.UserInfo
import user.UserInfoSource
import user.UserProfileImage

class UserInfoProviderImpl(
    currentUserProvider: CurrentUserProvider,
    preferencesManager: PreferenceStore,
    appScope: AppScope,
    userSessionProvider: UserSessionProvider
) : UserInfoSource, CacheKeyManager {

    /**
     * Read once on first use and cached, even when null, so a null environment leaves every
     * UserInfo without a profile image.
     */
    private val apiEnv: ApiEnvironment? by lazy { preferencesManager.getApiEnvPreference().get() }

    private val userProfileImageCacheKeyStream = MutableStateFlow(UUID.randomUUID().toString())

    init {
        // The first session value always passes the distinct check, so the key is also reset once
        // at startup; the inner flow emits nothing.
        userSessionProvider.withUserIdChanges { flow<Unit> { resetCacheKey() } }.launchIn(appScope)
    }

    /**
     * Contains the information about the current user that should be displayed in the app.
     */
    override val userInfo: SharedFlow<UserInfo> = currentUserProvider.currentUser
        .filterNotNull()
        .combine(userProfileImageCacheKeyStream) { user, cacheKey ->
            val profileImage =
                apiEnv?.let { env -> UserProfileImage(user.getCustomerPictureUrl(env), cacheKey) }
            return@combine UserInfo(
                user.forename,
                user.legalFirstName,
                user.surname,
                user.legalLastName,
                user.email,
                user.phone,
                profileImage
            )
        }
        .distinctUntilChanged()
        .shareIn(appScope, SharingStarted.Eagerly, 1)

    override fun resetCacheKey() {
        // The old key is ignored, and a new random UUID makes the state flow emit, which re-runs
        // combine.
        userProfileImageCacheKeyStream.update { UUID.randomUUID().toString() }
    }
}
