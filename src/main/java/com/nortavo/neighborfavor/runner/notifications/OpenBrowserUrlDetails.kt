/*
 * A URL with its kind and open mode; the generated Moshi adapter rejects any field that is missing
 * or null.
 */
package com.nortavo.neighborfavor.runner.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenBrowserUrlDetails(
    val url: String,
    @Json(name = "url_type") val openBrowserUrlType: OpenBrowserUrlType,
    @Json(name = "open_type") val openBrowserType: OpenBrowserType
)
