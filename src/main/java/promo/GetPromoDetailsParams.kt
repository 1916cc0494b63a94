/*
 * Pairs a promo status with a promo id as one value.
 */
package promo

import com.nortavo.neighborfavor.runner.features.promos.data.api.PromoStatus

data class GetPromoDetailsParams(
    val status: PromoStatus,
    val promoId: Int
)
