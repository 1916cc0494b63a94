/*
 * Chat details read from JSON, with the image key mapped to imageUrl; Serializable lets Java
 * serialization write instances.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Chat(
    val title: String,
    val body: String,
    @SerializedName("image") val imageUrl: String,
    val phone: String,
    val sendbird: Sendbird
) : Serializable
