/*
 * Turns the shop credential into a single status badge for the credentials API. requestCredentials
 * passes the caller's request builder to the credential source and maps the data of each store
 * response. The education status picks which of two tables turns the insulation status into a text
 * and a colour. So the same insulation status can read differently: APPROVED shows as approved in
 * green after education is Completed, but as in progress while it is NotCompleted.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopCredentialsApi
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo
import app.resources2.ColorResources
import com.nortavo.neighborfavor.runner.R.string as StringResources
import app.text.resource
import app.store.async.mapData
import shopcredential.GetShopCredential
import shopcredential.ShopCredentialData
import shopcredential.ShopCredentialData.Education.Status.Completed
import shopcredential.ShopCredentialData.Education.Status.NotCompleted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ShopCredentialStatusUseCaseImpl(
    private val getShopCredential: GetShopCredential,
) : ShopCredentialsApi {

    /**
     * The request builder is not called here, only handed on; mapData converts each response's
     * credential into a badge.
     */
    override fun requestCredentials(requestBuilder: () -> StoreReadRequest<Unit>): Flow<StoreReadResponse<CredentialStatusInfo>> {
        return getShopCredential(requestBuilder).map { response ->
            response.mapData { credential ->
                when (credential.education.status) {
                    Completed -> buildStatusBadge(credential.insulation)
                    NotCompleted -> buildEligibilityBadge(credential.insulation)
                }
            }
        }
    }

    /**
     * Applies once education is Completed: only APPROVED gets the approved text in green, BANNED
     * gets not approved, and the four pending or rejected states share the in-progress text.
     */
    private fun buildStatusBadge(insulation: ShopCredentialData.Insulation): CredentialStatusInfo {
        return when (insulation.status) {
            Property.Status.BANNED ->
                CredentialStatusInfo(resource(StringResources.status_shop_not_approved), ColorResources.foreground_secondary)

            Property.Status.ELIGIBILITY_REVOKED,
            Property.Status.NOT_APPROVED,
            Property.Status.NOT_YET_APPROVED,
            Property.Status.REVIEW_IN_PROCESS ->
                CredentialStatusInfo(resource(StringResources.status_shop_in_progress), ColorResources.foreground_secondary)

            Property.Status.APPROVED ->
                CredentialStatusInfo(resource(StringResources.status_shop_approved), ColorResources.green_primary)

            // error throws IllegalStateException inside the flow's map, so UNKNOWN reaches the
            // collector as a failure, not as a badge.
            Property.Status.UNKNOWN -> error("unexpected insulation status")
        }
    }

    /**
     * Applies while education is NotCompleted: revoked, not approved and not yet approved get the
     * see-eligibility text in blue, while REVIEW_IN_PROCESS and APPROVED both show in progress.
     */
    private fun buildEligibilityBadge(insulation: ShopCredentialData.Insulation): CredentialStatusInfo {
        return when (insulation.status) {
            Property.Status.BANNED ->
                CredentialStatusInfo(resource(StringResources.status_shop_not_approved), ColorResources.foreground_secondary)

            Property.Status.ELIGIBILITY_REVOKED,
            Property.Status.NOT_APPROVED,
            Property.Status.NOT_YET_APPROVED ->
                CredentialStatusInfo(resource(StringResources.status_shop_see_eligibility), ColorResources.blue_primary)

            Property.Status.REVIEW_IN_PROCESS,
            Property.Status.APPROVED ->
                CredentialStatusInfo(resource(StringResources.status_shop_in_progress), ColorResources.foreground_secondary)

            // Neither when has an else branch, so a new status fails compilation until it is
            // placed in both tables.
            Property.Status.UNKNOWN -> error("unexpected insulation status")
        }
    }
}
