package shopcredentialremote

import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialDto
import shopcredential.ShopCredentialData
import shopcredential.toData

/**
 * Maps the service's DTO to ShopCredentialData, the same mapping GetShopCredential uses.
 */
internal class ShopCredentialMapper {
    fun map(dto: ShopCredentialDto): ShopCredentialData = dto.toData()
}
