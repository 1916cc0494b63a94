/*
 * Declares a repository that streams the status of one property, addressed by a credential key and
 * a property key, as a flow of StatusResult values. The results form a closed set: a loading state
 * that may carry a cached status, a pair of cached and network statuses, or an error holding its
 * cause. Each result class implements value equality by hand, so equal results compare equal.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.api

import kotlinx.coroutines.flow.Flow

interface StatusRepository {
    fun observeStatus(credentialKey: String, propertyKey: String): Flow<StatusResult>

    sealed interface StatusResult {
        // Both statuses are non-null here; order matters, so swapping the cached and network
        // values gives an unequal result with a different hash.
        class CacheAndNetworkStatus(
            val cachedStatus: Credential.Property.Status,
            val networkStatus: Credential.Property.Status
        ) : StatusResult {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is CacheAndNetworkStatus) return false

                if (cachedStatus != other.cachedStatus) return false
                if (networkStatus != other.networkStatus) return false

                return true
            }

            override fun hashCode(): Int {
                var result = cachedStatus.hashCode()
                result = 31 * result + networkStatus.hashCode()
                return result
            }

            override fun toString(): String {
                return "CacheAndNetwork(cachedStatus=$cachedStatus, networkStatus=$networkStatus)"
            }
        }

        // Equality delegates to the cause; for exception types that don't override equals, two
        // errors are equal only when they hold the same exception instance.
        class ErrorStatus(val cause: Throwable) : StatusResult {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is ErrorStatus) return false

                if (cause != other.cause) return false

                return true
            }

            override fun hashCode(): Int {
                return cause.hashCode()
            }

            override fun toString(): String {
                return "Error(cause=$cause)"
            }
        }

        // cachedStatus is null when no cached value accompanies the load; a null one hashes to 0
        // and equals only another null.
        class LoadingStatus(val cachedStatus: Credential.Property.Status?) : StatusResult {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is LoadingStatus) return false

                if (cachedStatus != other.cachedStatus) return false

                return true
            }

            override fun hashCode(): Int {
                return cachedStatus?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "Loading(cachedStatus=$cachedStatus)"
            }
        }
    }
}
