/*
 * Builds one insulation status model for the UI from one of two credential sources, picked by the
 * route the screen was opened from. The batching route reads the user's "batching" credential,
 * converts it to an insulation property and then to status info. The shop route reads the shop
 * credential and maps its insulation section straight to the same model. Both paths use the same
 * status rules for the icon and the take-photo flag. Each conversion runs through mapData on the
 * store response.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationProperty
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationPropertyMapper
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.api.InsulationRouteType
import credentials.CredentialFetcher
import credentials.CredentialKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import shopcredential.GetShopCredential
import shopcredential.ShopCredentialData
import insulation.StatusTextMapper
import app.store.async.mapData

internal class InsulationVerificationUseCase(
    private val credentialUseCase: CredentialFetcher,
    private val shopCredentialUseCase: GetShopCredential,
    private val getInsulationProperty: InsulationPropertyMapper,
) {

    /**
     * Both branches ask Store5 for cached data with refresh set to false, so opening the screen
     * does not force a network fetch.
     */
    fun observeState(
        origin: InsulationRouteType
    ): Flow<StoreReadResponse<InsulationCredentialStatusInfo>> {
        return when (origin) {
            // The fetcher passes in the user id, which is paired with the fixed "batching" type to
            // form the credential key.
            InsulationRouteType.BATCHING -> credentialUseCase.fetchCredential { userId ->
                StoreReadRequest.cached(CredentialKey("batching", userId), false)
            }.toPropertyFlow().toBatchingStateFlow()

            InsulationRouteType.SHOP -> shopCredentialUseCase {
                // The shop credential takes a Unit key, so there is one cache entry for it, unlike
                // the per-user batching key.
                StoreReadRequest.cached(Unit, false)
            }.toShopStateFlow()
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if the mapper returns null. The flow then
     * fails instead of emitting a credential with no insulation data.
     */
    private fun Flow<StoreReadResponse<Credential>>.toPropertyFlow(): Flow<StoreReadResponse<InsulationProperty>> {
        return this.map { result ->
            result.mapData { credential ->
                requireNotNull(getInsulationProperty.toInsulationProperty(credential)) {
                    "insulation property was invalid, did the BE response change mid-app process?"
                }
            }
        }
    }

    private fun Flow<StoreReadResponse<InsulationProperty>>.toBatchingStateFlow(): Flow<StoreReadResponse<InsulationCredentialStatusInfo>> {
        return this.map { result ->
            result.mapData { data ->
                InsulationCredentialStatusInfo(
                    icon = data.statusInfo.type.toStatusIconRes(),
                    description = data.statusInfo.description,
                    status = StatusTextMapper.text(data.statusInfo.type),
                    statusColor = StatusTextMapper.color(data.statusInfo.type),
                    alert = data.statusInfo.alertText,
                    showTakePhoto = data.statusInfo.type.isActionRequired(),
                    bagRequirement = data.requiredConstraint.value
                )
            }
        }
    }

    private fun Flow<StoreReadResponse<ShopCredentialData>>.toShopStateFlow(): Flow<StoreReadResponse<InsulationCredentialStatusInfo>> {
        return this.map { result ->
            result.mapData { data ->
                InsulationCredentialStatusInfo(
                    icon = data.insulation.status.toStatusIconRes(),
                    description = data.insulation.description,
                    status = StatusTextMapper.text(data.insulation.status),
                    statusColor = StatusTextMapper.color(data.insulation.status),
                    alert = data.insulation.alert,
                    showTakePhoto = data.insulation.status.isActionRequired(),
                    bagRequirement = data.insulation.bagRequirement
                )
            }
        }
    }

    /**
     * The when is exhaustive, so adding a Status value will not compile until it gets an icon.
     * BANNED and ELIGIBILITY_REVOKED share the revoked icon, and UNKNOWN shares the not-started
     * icon.
     */
    private fun Status.toStatusIconRes(): Int {
        return when (this) {
            Status.BANNED -> DrawableIds.ic_credential_status_revoked
            Status.ELIGIBILITY_REVOKED -> DrawableIds.ic_credential_status_revoked
            Status.NOT_APPROVED -> DrawableIds.ic_credential_status_not_approved
            Status.NOT_YET_APPROVED -> DrawableIds.ic_credential_status_not_started
            Status.REVIEW_IN_PROCESS -> DrawableIds.ic_credential_status_processing
            Status.APPROVED -> DrawableIds.ic_credential_status_approved
            Status.UNKNOWN -> DrawableIds.ic_credential_status_not_started
        }
    }

    /**
     * Only ELIGIBILITY_REVOKED, NOT_APPROVED and NOT_YET_APPROVED show the take-photo action. For
     * example, BANNED has the revoked icon but returns false here.
     */
    private fun Status.isActionRequired(): Boolean {
        return when (this) {
            Status.BANNED -> false
            Status.ELIGIBILITY_REVOKED -> true
            Status.NOT_APPROVED -> true
            Status.NOT_YET_APPROVED -> true
            Status.REVIEW_IN_PROCESS -> false
            Status.APPROVED -> false
            Status.UNKNOWN -> false
        }
    }

}
