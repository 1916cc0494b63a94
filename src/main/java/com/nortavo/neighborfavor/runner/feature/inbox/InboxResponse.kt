/*
 * Inbox reply holding the Sendbird user ID, the session token and the active chat list, which may
 * be null as well as empty.
 */
package com.nortavo.neighborfavor.runner.feature.inbox

import com.google.gson.annotations.SerializedName

data class InboxResponse(
    @SerializedName("sendbird_user_id")
    val sendbirdUserId: String,
    @SerializedName("sendbird_session_token")
    val sendbirdToken: String,
    @SerializedName("active_chats")
    val activeChats: List<ChannelInfo>?)
