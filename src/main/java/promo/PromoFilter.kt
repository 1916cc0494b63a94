package promo

import com.nortavo.neighborfavor.runner.features.promos.data.api.PromoStatus

/** Which promos to list: the live ones or the ended ones. Also the key of the promos cache. */
data class PromoFilter(val status: PromoStatus)
