/*
 * Holds the selfie_url and id_url links, renamed to camelCase, both non-null.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName

data class CustomerIdResponse(
    @SerializedName("selfie_url") val selfieUrl: String,
    @SerializedName("id_url") val idUrl: String,
)
