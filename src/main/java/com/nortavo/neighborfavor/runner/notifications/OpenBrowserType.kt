/*
 * Tells how a browser URL should be opened, read by Moshi's reflective enum adapter.
 */
package com.nortavo.neighborfavor.runner.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OpenBrowserType {
    UNKNOWN,

    @Json(name = "external")
    EXTERNAL
}
