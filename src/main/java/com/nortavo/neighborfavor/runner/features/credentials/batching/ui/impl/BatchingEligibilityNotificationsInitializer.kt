/*
 * Keeps one app bar notification flag in step with the batching property status for bags.
 * initialize() maps the StatusRepository stream to a Boolean and wraps it with whileForegrounded
 * on the app lifecycle. It then drops repeats and pushes each new value to the
 * ProviderNotificationListener under the key hasBatchingEligibilityUpdate. The pipeline runs in
 * appScope for as long as that scope lives.
 */
package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl

import androidx.lifecycle.Lifecycle
import com.nortavo.neighborfavor.runner.features.credentials.data.api.ApprovedPropertyStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.CachedPropertyStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository.StatusResult
import com.nortavo.neighborfavor.runner.tools.lifecycle.whileForegrounded
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.notification.ProviderNotificationListener
import app.flow.AppScope
import startup.Initializer

/**
 * Tells the app bar notification manager whether the batching eligibility status has an update
 * that should be surfaced to the user.
 */
class BatchingEligibilityNotificationsInitializer(
    private val appScope: AppScope,
    private val appLifecycle: Lifecycle,
    private val getPropertyStatusUseCase: StatusRepository,
    private val appBarNotificationManager: ProviderNotificationListener,
) : Initializer {

    override fun initialize() {
        // distinctUntilChanged stops the listener from being called again with the same flag, so
        // true, true, false reaches it as true, false.
        appLifecycle.whileForegrounded { hasEligibilityUpdateStream() }
            .distinctUntilChanged()
            .onEach { hasUpdate ->
                appBarNotificationManager.onNotificationChanged("hasBatchingEligibilityUpdate", hasUpdate)
            }
            .launchIn(appScope)
    }

    private fun hasEligibilityUpdateStream(): Flow<Boolean> {
        // Only CacheAndNetworkStatus and ApprovedPropertyStatus can raise the flag, while
        // cached-only, loading and error results map to false. The when has no else branch, so a
        // new result type needs a branch here.
        return getPropertyStatusUseCase.observeStatus("batching", "bags")
            .map { value ->
                when (value) {
                    is StatusResult.CacheAndNetworkStatus -> isEligibilityNotifiable(
                        status = value.networkStatus,
                        cachedStatus = value.cachedStatus,
                    )

                    is ApprovedPropertyStatus -> isEligibilityNotifiable(value.status, null)

                    is CachedPropertyStatus,
                    is StatusResult.LoadingStatus,
                    is StatusResult.ErrorStatus -> false
                }
            }
    }

    /**
     * Returns true only for the four negative statuses, and only when they differ from
     * cachedStatus. A null cachedStatus, as passed for ApprovedPropertyStatus, never equals a
     * status, so any of the four yields true.
     */
    private fun isEligibilityNotifiable(
        status: Status,
        cachedStatus: Status?,
    ): Boolean {
        // For example, network BANNED with cached BANNED gives false, while network BANNED with
        // cached NOT_APPROVED gives true.
        return when (status) {
            // notifications for all similar statuses during status change
            Status.BANNED,
            Status.ELIGIBILITY_REVOKED,
            Status.NOT_APPROVED,
            Status.NOT_YET_APPROVED -> status != cachedStatus

            Status.REVIEW_IN_PROCESS,
            Status.APPROVED,
            Status.UNKNOWN -> false
        }
    }
}
