/*
 * Enum whose constants Gson writes and reads as the lowercase strings scan and manual.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

import com.google.gson.annotations.SerializedName

enum class VerificationMethod {
    @SerializedName("scan")
    SCAN,

    @SerializedName("manual")
    MANUAL
}
