/*
 * Request body carrying one UPC string under the upc key.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubstitutionDetailsRequest(val upc: String)
