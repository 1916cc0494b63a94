/*
 * Holds a merchant's open periods from the schedule key, which may be null.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

data class MerchantHours(
    @SerializedName("schedule")
    val openPeriods: List<OpenPeriod>?
)
