/*
 * Holds one favor's screen state; merchant and banner may be null, while address, customer and
 * trip rows are always given.
 */
package app.favor.ui

import com.nortavo.neighborfavor.runner.feature.favor.models.TripOrderInfo

data class FavorUiData(
    val favorId: String, 
    val deliveryAddress: AddressUiData, 
    val stageId: Float, 
    val merchant: MerchantUiData?, 
    val customer: CustomerUIData, 
    val tripOrderInfoList: List<TripOrderInfo>, 
    val bannerUiData: BannerUiData?
)
