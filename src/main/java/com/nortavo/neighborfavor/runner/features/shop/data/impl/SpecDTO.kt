/*
 * Holds a product code and the kind of code it is, as read from JSON.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecDTO (
    val type: Type,
    val identifier: String
) {
    enum class Type {
        UPC,
        PLU,
        UNKNOWN
    }
}
