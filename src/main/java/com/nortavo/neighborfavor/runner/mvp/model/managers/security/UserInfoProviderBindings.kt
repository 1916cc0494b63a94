/*
 * Returns the same UserInfoProviderImpl instance typed as UserInfoSource or CacheKeyManager.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import user.CacheKeyManager
import user.UserInfoSource

internal object UserInfoProviderBindings {
    fun asUserInfoProvider(impl: UserInfoProviderImpl): UserInfoSource = impl

    fun asUserInfoCacheProvider(impl: UserInfoProviderImpl): CacheKeyManager = impl
}
