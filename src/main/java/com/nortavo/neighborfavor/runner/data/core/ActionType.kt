package com.nortavo.neighborfavor.runner.data.core

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * The kind of a warning or announcement action; the server sends it in lower case.
 */
enum class ActionType {
    @Json(name = "primary")
    @SerializedName("primary")
    PRIMARY,

    @Json(name = "secondary")
    @SerializedName("secondary")
    SECONDARY,

    @Json(name = "unknown")
    @SerializedName("unknown")
    UNKNOWN,
}
