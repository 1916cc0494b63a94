/*
 * Converts favor, address, customer, merchant and trip summary models into UI data objects, using
 * one extension function per source type. The banner and trip-list mappers turn each element of a
 * list into one UI entry, keeping the list's order.
 */
package app.favor.ui

import app.mapping.MerchantCoordinateMapper.toLocation
import app.returns.model.FavorSummary
import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorBanner
import com.nortavo.neighborfavor.runner.data.favor.api.model.DeliveryAddress
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant
import com.nortavo.neighborfavor.runner.data.favor.api.model.TripFavorSummary
import com.nortavo.neighborfavor.runner.feature.favor.getStageStyle
import com.nortavo.neighborfavor.runner.feature.favor.isFinished
import com.nortavo.neighborfavor.runner.feature.favor.models.TripOrderInfo
import user.User2

/**
 * The banner text stays null when the summary has no banner, and each entry of dranoTro becomes
 * one detail item.
 */
fun FavorSummary.toBannerUiData(dranoTro: List<FavorBanner>): BannerUiData {
    return BannerUiData(banner?.text, descriptionText, id, toFavorDetailUiDataList(dranoTro))
}

/**
 * Keeps the order of dranoTro, and an empty list gives an empty list.
 */
private fun toFavorDetailUiDataList(dranoTro: List<FavorBanner>): List<FavorDetailUiData> {
    return dranoTro.map { FavorDetailUiData(it.title, it.description, it.iconUrl) }
}

fun DeliveryAddress.toAddressUiData(): AddressUiData {
    return AddressUiData(toLocation(), getFullAddress())
}

fun User2.toCustomerUiData(): CustomerUIData {
    return CustomerUIData(phone)
}

fun Merchant.toMerchantUiData(): MerchantUiData {
    return MerchantUiData(toLocation(), formatAddressZip(), phone)
}

/**
 * Only entries whose id equals selectedId are marked selected, so an unmatched id selects none and
 * duplicate ids are all selected. The item count is passed to the string resource to build the
 * count text.
 */
fun List<TripFavorSummary>.toTripOrderInfoList(selectedId: String): List<TripOrderInfo> {
    return map { summary ->
        TripOrderInfo(
            id = summary.id, 
            tripOrdinal = summary.tripOrdinal, 
            customerName = summary.customerName, 
            itemCountText = resource(R.string.featured_order_item_fragment_name_and_count_orders, summary.itemCount), 
            status = summary.getStageStyle(), 
            isFinished = summary.isFinished(), 
            isSelected = summary.id == selectedId
        )
    }
}
