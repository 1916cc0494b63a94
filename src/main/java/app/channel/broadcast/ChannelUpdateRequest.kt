package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder

/**
 * @property order The order of the request.
 * @property channel The channel that will be updated.
 * @property baseValue The sort data the channel is compared against.
 * @property hasMore The value indicating whether the targetList has more channels.
 * @property isListEmpty The value indicating whether the targetList is empty.
 * @property channelBelongsTo The function that determines if the channel is part of the present query.
 * @property containsChannel The function that checks if the channel is contained in the targetList.
 */
public class ChannelUpdateRequest(
    public val order: GroupChannelListQueryOrder,
    public val channel: GroupChannel,
    public val baseValue: GroupChannelSortData?,
    public val hasMore: Boolean,
    public val isListEmpty: Boolean,
    public val channelBelongsTo: (GroupChannel) -> Boolean,
    public val containsChannel: (GroupChannel) -> Boolean,
) {
    /**
     * Requests are equal only when all seven fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelUpdateRequest) return false

        if (order != other.order) return false
        if (channel != other.channel) return false
        if (baseValue != other.baseValue) return false
        if (hasMore != other.hasMore) return false
        if (isListEmpty != other.isListEmpty) return false
        // Function properties compare by reference, so requests built with separately created
        // lambdas are never equal, even when every other field matches.
        if (channelBelongsTo != other.channelBelongsTo) return false
        if (containsChannel != other.containsChannel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + (baseValue?.hashCode() ?: 0)
        result = 31 * result + (if (hasMore) 1 else 0)
        result = 31 * result + (if (isListEmpty) 1 else 0)
        // Lambda hash codes are identity-based, which keeps this consistent with equals.
        result = 31 * result + channelBelongsTo.hashCode()
        result = 31 * result + containsChannel.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupChannelSortData(" +
            "order=$order, " +
            "channel=${channel.W()} / ${channel.U()}, " +
            "baseValue=$baseValue, " +
            "hasMore=$hasMore, " +
            "listEmpty=$isListEmpty, " +
            "channelBelongsTo=$channelBelongsTo, " +
            "containsChannel=$containsChannel)"
    }
}
