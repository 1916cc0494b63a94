/*
 * Pairs a user with a timestamp and a channel URL and type, built from JSON through fromJson.
 * Equality and hashing use the channel URL, timestamp and user but not the channel type. As a
 * result, two statuses that differ only in type compare equal.
 */
package app.notification2

import app.json.HashUtils
import app.json.getJsonObjectOrNull
import app.json.getLongOrNull
import app.json.getStringOrDefault
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.user.User

class ReadStatus(
    val user: User,
    val timestamp: Long,
    private val channelUrl: String?,
    private val channelType: String?,
) {
    companion object {
        /**
         * Returns null when the user object or the ts field is missing. channel_url defaults to an
         * empty string and channel_type to the group channel type's value.
         */
        fun fromJson(context: ConnectionManager, obj: JsonObject): ReadStatus? {
            val userJson = obj.getJsonObjectOrNull("user") ?: return null
            val user = User(context, userJson)

            val timestamp = obj.getLongOrNull("ts") ?: return null
            val channelUrl = obj.getStringOrDefault("channel_url", "")
            val channelType = obj.getStringOrDefault("channel_type", ChannelType.GROUP.value)

            return ReadStatus(user, timestamp, channelUrl, channelType)
        }
    }

    override fun equals(other: Any?): Boolean {
        val that = other as? ReadStatus ?: return false

        return this.channelUrl == that.channelUrl
                && this.timestamp == that.timestamp
                && this.user == that.user
    }

    /**
     * Hashes exactly the three fields that equals compares, so equal statuses get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return HashUtils.hashOf(
            this.channelUrl,
            this.timestamp,
            this.user,
        )
    }

    override fun toString(): String {
        return "ReadStatus{reader=${this.user}, timestamp=${this.timestamp}" +
                ", channelUrl='${this.channelUrl}', channelType='${this.channelType}'}"
    }

}
