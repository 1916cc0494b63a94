package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName

/**
 * Only contactName is non-null; every other field may be missing from the response.
 */
data class Contact(
    var title: String?,
    var body: String?,
    @SerializedName(value = "name") val contactName: String,
    @SerializedName(value = "call_phone")  val phoneNumber: String?,
    @SerializedName(value = "sms_phone") val smsNumber: String?,
    val image: String?,
    val sendbird: Sendbird?,
    var lastChatMessage: String?
) {
    /**
     * The chat channel URL as the chat client expects it, set on screen from sendbird.channelUrl.
     * Not part of the server data.
     */
    @Transient
    var chatChannelUrl: String? = null
}
