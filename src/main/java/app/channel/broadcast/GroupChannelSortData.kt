/*
 * Holds a fixed set of values taken from a group channel, namely row id, creation time, last
 * message, name and the channel key, with equality across all of them. The cache hands it to
 * ChannelRepository as the oldest synced sort data, and it is used there as the base value when
 * deciding which unsynced channels to keep.
 */
package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import app.message2.BaseMessage

class GroupChannelSortData(
    val dbRowId: Long?,
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    private val url: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChannelSortData) return false

        // Two instances are equal only when all five fields match, dbRowId included.
        if (dbRowId != other.dbRowId) return false
        if (createdAt != other.createdAt) return false
        if (lastMessage != other.lastMessage) return false
        if (name != other.name) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so equal objects give equal hash codes.
     */
    override fun hashCode(): Int {
        var result = dbRowId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    /**
     * dbRowId is left out here, and the last message appears only through its Z0() value.
     */
    override fun toString(): String {
        return "GroupChannelSortData(" +
            "createdAt=$createdAt, " +
            "lastMessage=${lastMessage?.Z0()}, " +
            "name='$name', " +
            "url='$url')"
    }

    /** The url of the channel the data was taken from. */
    val channelUrl: String
        get() = url

    companion object {
        /**
         * Reads the five values from the channel once, when it is called.
         */
        fun fromChannel(groupChannel: GroupChannel): GroupChannelSortData {
            return GroupChannelSortData(
                dbRowId = groupChannel.X(),
                createdAt = groupChannel.G(),
                lastMessage = groupChannel.C1(),
                name = groupChannel.U(),
                url = groupChannel.W()
            )
        }
    }
}
