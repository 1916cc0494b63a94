/*
 * Gson model of one active chat, tying a favor ID and a chat type to a Sendbird channel URL.
 */
package com.nortavo.neighborfavor.runner.feature.inbox

import com.google.gson.annotations.SerializedName

data class ChannelInfo(
    @SerializedName("favor_id")
    val favorId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("sendbird_channel_url")
    val channelUrl: String)
