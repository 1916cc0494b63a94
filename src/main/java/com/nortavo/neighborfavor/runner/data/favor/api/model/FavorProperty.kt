/*
 * Flags a favor may carry, mapped by Moshi from snake_case strings. UNKNOWN matches only its own
 * constant name.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FavorProperty {
    @Json(name = "no_receipt")
    NO_RECEIPT,
    @Json(name = "no_tip")
    NO_TIP,
    @Json(name = "customer_age_verify")
    CUSTOMER_AGE_VERIFY,
    UNKNOWN
}
