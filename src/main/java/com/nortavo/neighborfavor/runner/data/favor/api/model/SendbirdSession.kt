/*
 * Carries a chat user id, channel URL and session token read from JSON by Gson, with private
 * setters, value equality and Java Serializable support.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SendbirdSession : Serializable {

    @SerializedName("user_id")
    var userId: String? = null
        private set

    @SerializedName("channel_url")
    var channelUrl: String? = null
        private set

    @SerializedName("session_token")
    var sessionToken: String? = null
        private set

    /**
     * Two sessions are equal only when all three strings match, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SendbirdSession)
            return false
        if (userId != other.userId)
            return false
        if (channelUrl != other.channelUrl)
            return false
        return if (sessionToken != other.sessionToken) false else true
    }

    /**
     * Folds the three hashes with multiplier 31 and uses 0 for a null, which keeps the result
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (channelUrl?.hashCode() ?: 0)
        result = 31 * result + (sessionToken?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all three fields, the session token included, under the label Sendbird.
     */
    override fun toString(): String =
        "Sendbird(" +
            "userId=$userId, " +
            "channelUrl=$channelUrl, " +
            "sessionToken=$sessionToken" +
            ")"
}
