/*
 * Kinds of browser URL, read reflectively by Moshi; only GENERIC and BETA_PROGRAM_FEEDBACK carry
 * JSON names.
 */
package com.nortavo.neighborfavor.runner.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OpenBrowserUrlType {
    UNKNOWN,

    @Json(name = "generic")
    GENERIC,

    @Json(name = "beta_program_feedback")
    BETA_PROGRAM_FEEDBACK
}
