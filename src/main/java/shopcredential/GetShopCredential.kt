package shopcredential

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialDto
import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialService
import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/** Streams the runner's shop credential from ShopCredentialService through one cached store. */
class GetShopCredential internal constructor(service: ShopCredentialService) {
    private val store = StoreBuilder.from(
        Fetcher.of { _: Unit -> service.fetchShopCredential().toData() }
    ).build()

    operator fun invoke(requestBuilder: () -> StoreReadRequest<Unit>): Flow<StoreReadResponse<ShopCredentialData>> =
        store.stream(requestBuilder())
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
