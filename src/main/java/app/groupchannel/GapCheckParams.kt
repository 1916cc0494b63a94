/*
 * Carries the channel URL and type, with the start and end timestamps and the count for the
 * previous and next message ranges used in a gap check. Two instances are equal when the channel
 * URL and all six range values match. The hash is built from the same seven values, so equal
 * instances hash alike, which lets this class work as a set element or map key.
 */
package app.groupchannel

import app.json.HashUtils.hashOf
import com.sendbird.android.channel.ChannelType

class GapCheckParams(
    val channelUrl: String,
    val channelType: ChannelType,
    val prevStartTs: Long,
    val prevEndTs: Long,
    val prevCount: Int,
    val nextStartTs: Long,
    val nextEndTs: Long,
    val nextCount: Int
) {
    /**
     * Equality is by value across those seven properties, not by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GapCheckParams) return false

        if (channelUrl != other.channelUrl) return false
        if (prevStartTs != other.prevStartTs) return false
        if (prevEndTs != other.prevEndTs) return false
        if (prevCount != other.prevCount) return false
        if (nextStartTs != other.nextStartTs) return false
        if (nextEndTs != other.nextEndTs) return false
        if (nextCount != other.nextCount) return false

        return true
    }

    override fun hashCode(): Int {
        return hashOf(
            channelUrl, prevStartTs, prevEndTs, prevCount, nextStartTs, nextEndTs, nextCount
        )
    }

    override fun toString(): String {
        return "GapCheckParams(" +
                "channelUrl=$channelUrl, " +
                "channelType=$channelType, " +
                "prevStartTs=$prevStartTs, " +
                "prevEndTs=$prevEndTs, " +
                "prevCount=$prevCount, " +
                "nextStartTs=$nextStartTs, " +
                "nextEndTs=$nextEndTs, " +
                "nextCount=$nextCount" +
                ")"
    }
}
