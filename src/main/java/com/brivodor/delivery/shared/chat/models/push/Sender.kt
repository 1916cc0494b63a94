package com.brivodor.delivery.shared.chat.models.push

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The sender of the message a chat push announces. Keep preserves the field names that Gson fills
 * by reflection.
 */
@Keep
data class Sender(
    val id: String?,
    val metadata: Map<String, String>?,
    val name: String?,
    @SerializedName("profile_url")
    val profileUrl: String?,
    @SerializedName("require_auth_for_profile_image")
    val requireAuthForProfileImage: Boolean
)
