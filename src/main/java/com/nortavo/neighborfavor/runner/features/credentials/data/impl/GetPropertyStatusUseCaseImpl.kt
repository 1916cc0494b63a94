/*
 * Turns one property of one credential into a stream of status results for whichever user session
 * is current, merging a locally saved status with the status carried by the credential loaded
 * through the store. Each session emission swaps in a new inner flow: an unauthenticated session
 * yields a single error, and an authenticated one combines the saved status map with a cached
 * store read. Every new value from either source re-runs the decision in resolveStatusResult,
 * which reads the store response as already reduced by extractPropertyStatus.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.data.api.ApprovedPropertyStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.CachedPropertyStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property
import com.nortavo.neighborfavor.runner.features.credentials.data.api.InvalidCredentialException
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository.StatusResult
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository.StatusResult.CacheAndNetworkStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository.StatusResult.ErrorStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository.StatusResult.LoadingStatus
import credentials.CredentialKey
import credentials.CredentialRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import logging.Logger
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest as StoreRequest
import session.UserSession
import session.UserSessionProvider

internal class GetPropertyStatusUseCaseImpl(
    private val userSessionProvider: UserSessionProvider,
    private val propertyStatusDataStoreProvider: CredentialRepository,
    private val credentialStore: Store<CredentialKey, Credential>
) : StatusRepository {

    /**
     * flatMapLatest cancels the previous session's inner flow when the session changes, so results
     * for an earlier user stop as soon as a new session arrives.
     */
    override fun observeStatus(credentialKey: String, propertyKey: String): Flow<StatusResult> {
        return userSessionProvider.session.flatMapLatest { session ->
            when (session) {
                UserSession.Unauthenticated -> {
                    flowOf(
                        ErrorStatus(
                            IllegalStateException(formatErrorMessage(propertyKey, "user was not authenticated"))
                        )
                    )
                }

                is UserSession.AuthenticatedSession -> {
                    // combine emits only after both sources have produced a value, then again on
                    // each new value from either; the saved map lookup is null when no status was
                    // ever stored for propertyKey.
                    combine(propertyStatusDataStoreProvider.getCredential(
                        credentialKey,
                        session.user.id
                    ).observeStatuses(), credentialStore.stream(
                        StoreRequest.cached(
                            CredentialKey(
                                credentialKey,
                                session.user.id
                            ),
                            refresh = false
                        )
                    )) { statuses, response ->
                        resolveStatusResult(statuses.statusMap[propertyKey], extractPropertyStatus(propertyKey, response))
                    }
                }
            }
        }
    }

    private fun formatErrorMessage(propertyKey: String, errorMessage: String) =
        "failed getting property status for $propertyKey: $errorMessage"

    /**
     * A null network result means the store is still loading, giving LoadingStatus with whatever
     * is cached. A success gives ApprovedPropertyStatus when nothing is cached, else
     * CacheAndNetworkStatus with both. A failure gives ErrorStatus when nothing is cached, else
     * falls back to the cached value.
     */
    private fun resolveStatusResult(
        cachedStatus: Property.Status?,
        networkStatusResult: Result<Property.Status>?
    ): StatusResult {
        return if (networkStatusResult != null) {
            val networkStatusError = networkStatusResult.exceptionOrNull()
            if (networkStatusError == null) {
                // With no exception the Result is a success, so getOrNull returns the fetched
                // status here.
                val networkStatus = networkStatusResult.getOrNull() as Property.Status
                if (cachedStatus == null) {
                    ApprovedPropertyStatus(networkStatus)
                } else {
                    CacheAndNetworkStatus(cachedStatus, networkStatus)
                }
            } else {
                if (cachedStatus == null) {
                    ErrorStatus(networkStatusError)
                } else {
                    // The failure is logged because falling back to the cached status hides it
                    // from the caller.
                    Logger.warn(networkStatusError, "returning cached status")
                    CachedPropertyStatus(
                        cachedStatus,
                    )
                }
            }
        } else {
            LoadingStatus(
                cachedStatus,
            )
        }
    }

    /**
     * Returns null while the store is loading, a failure for error responses or an unmatched
     * property, and a success with the property's status otherwise.
     */
    private fun extractPropertyStatus(
        propertyKey: String,
        response: ApiResponse<Credential>
    ): Result<Property.Status>? {
        return when (response) {
            is ApiResponse.Error.Message -> {
                // Message errors carry only text, so they are wrapped with the property key in the
                // message.
                Result.failure(
                    RuntimeException(formatErrorMessage(propertyKey, response.message))
                )
            }

            is ApiResponse.Error.Exception -> {
                Result.failure(response.error)
            }

            is ApiResponse.Loading -> {
                null
            }

            is ApiResponse.NoNewData -> {
                // A NoNewData response throws IllegalStateException here instead of producing a
                // result.
                error("unreachable")
            }

            is ApiResponse.Data<Credential> -> {
                // Takes the first property whose subject equals propertyKey; a missing property,
                // statusInfo or type all lead to the failure branch.
                val propertyStatus = response.value.properties
                    .find { it.subject == propertyKey }?.statusInfo?.type
                if (propertyStatus != null) {
                    Result.success(propertyStatus)
                } else {
                    val unknownNickname = InvalidCredentialException(
                        "no property found for key: $propertyKey"
                    )
                    Result.failure(unknownNickname)
                }
            }
        }
    }
}
