package shopcredential

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialDto
import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Streams the signed-in runner's shop credential through the app's one shop credential store (keyed by runner), so a
 * fresh read through any instance reaches every screen that streams it. A request that asks for a refresh reads
 * fresh; any other reads the cached credential.
 */
class GetShopCredential internal constructor(private val source: ShopCredentialSource) {
    operator fun invoke(requestBuilder: () -> StoreReadRequest<Unit>): Flow<StoreReadResponse<ShopCredentialData>> =
        requestBuilder().let { request ->
            source.observeShopCredential { key -> if (request.refresh) StoreReadRequest.fresh(key) else StoreReadRequest.cached(key, false) }
        }
}

internal fun ShopCredentialDto.toData() = ShopCredentialData(
    education = ShopCredentialData.Education(
        status = if (education.status.equals("completed", ignoreCase = true)) {
            ShopCredentialData.Education.Status.Completed
        } else {
            ShopCredentialData.Education.Status.NotCompleted
        },
        url = education.url,
    ),
    insulation = ShopCredentialData.Insulation(
        Credential.Property.Status.entries.firstOrNull { it.name == insulation.status.type }
            ?: Credential.Property.Status.UNKNOWN,
        description = insulation.status.description,
        alert = insulation.status.rejectionReason,
        bagRequirement = insulation.bags,
    ),
)
