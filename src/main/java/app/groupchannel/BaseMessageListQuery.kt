/*
 * Holds the settings for a message list query, and also works as a filter that tests single
 * messages against them. Constructor arguments pass through defaults and copies into mutable
 * properties, and accepts() then reads those properties on every call. It uses the type filter,
 * the sender IDs, and refinedCustomTypes, which merges the single customType with the customTypes
 * collection. Changing a property after construction changes what later calls to accepts() return.
 */
package app.groupchannel

import app.chat.log.Logger
import app.json.copyToList
import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.SendableMessage
import app.message2.UserMessage
import app.payload.MessagePayloadFilter
import com.sendbird.android.channel.MessageTypeFilter

open class BaseMessageListQuery (
    var previousResultSize: Int = 0,
    var nextResultSize: Int = 0,
    messageTypeFilter: MessageTypeFilter? = null,
    customTypes: Collection<String>? = null,
    senderUserIds: List<String>? = null,
    isInclusive: Boolean = false,
    reverse: Boolean = false,
    messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
) {

    /**
     * A null argument becomes MessageTypeFilter.ALL, so this property is never null.
     */
    var messageTypeFilter: MessageTypeFilter = messageTypeFilter ?: MessageTypeFilter.ALL

    var customType: String? = null

    /**
     * Each read returns a new list from toList(), so a caller that changes the returned collection
     * does not change the stored value.
     */
    var customTypes: Collection<String>? = customTypes.copyToList()
        get() = field?.toList()
        set(value) {
            field = value.copyToList()
        }

    /**
     * The setter stores a toList() copy, so the caller's list can be changed later without
     * affecting the filter.
     */
    var senderUserIds: List<String>? = senderUserIds.copyToList()?.toList()
        set(value) {
            field = value?.toList()
        }

    var inclusive: Boolean = isInclusive

    var reverse: Boolean = reverse

    var messagePayloadFilter: MessagePayloadFilter = messagePayloadFilter.clone()

    /**
     * If customTypes is set, it is returned.
     * Or if customTypes is null, customType is used.
     * Or an empty list is returned.
     *
     * @return refined custom types
     */
    val refinedCustomTypes: Collection<String>
        get() = when {
            // Only the single customType is set, so it becomes a one-element list: customType "a"
            // with customTypes null gives ["a"].
            customTypes == null && customType != null -> listOf(customType!!)
            // Reaching this branch means customTypes is non-null, so it wins and a warning is
            // logged: customType "a" with customTypes ["b"] gives ["b"].
            customType != null -> {
                Logger.warn("customType value $customType will be overwritten by customTypes value.")
                customTypes ?: listOf()
            }
            else -> (customTypes ?: listOf())
        }

    /**
     * Test whether the message matches with this filter.
     *
     * @param message the BaseMessage instance to be matched
     *
     * @return `true` if the message matches to this filter and vice versa
     */
    fun accepts(message: BaseMessage): Boolean {
        // The three type checks return false only for USER, FILE and ADMIN; any other filter
        // value, ALL included, passes every message through.
        if (messageTypeFilter == MessageTypeFilter.USER && message !is UserMessage) {
            Logger.dev("++ Message's message type value doesn't match")
            return false
        }

        // FILE accepts any SendableMessage instance.
        if (messageTypeFilter == MessageTypeFilter.FILE && message !is SendableMessage) {
            Logger.dev("++ Message's message type value doesn't match")
            return false
        }

        if (messageTypeFilter == MessageTypeFilter.ADMIN && message !is AdminMessage) {
            Logger.dev("++ Message's message type value doesn't match")
            return false
        }

        // A null or empty sender list puts no limit on senders; once the list is non-empty, a
        // message with no sender or no sender ID is rejected.
        if (!senderUserIds.isNullOrEmpty()) {
            val senderId = message.sender?.userId
            if (senderId == null) {
                Logger.dev("++ Message's sender id doesn't belongs to this filter")
                return false
            }

            if (senderUserIds?.contains(senderId) == false) {
                Logger.dev("++ Message's sender id doesn't belongs to this filter")
                return false
            }
        }

        val customTypes = refinedCustomTypes
        // An empty list, or a list holding "*", accepts every custom type. For example, ["a","b"]
        // rejects a message whose customType is "c" or null.
        if (customTypes.isNotEmpty() && !customTypes.contains("*")) {
            if (!customTypes.contains(message.customType)) {
                Logger.dev("++ Message's custom type doesn't belongs to this custom types filter")
                return false
            }
        }

        return true
    }

    /**
     * Reading refinedCustomTypes here can log the overwrite warning whenever the query is printed.
     */
    override fun toString(): String {
        return "BaseMessageListParams(" +
                "previousResultSize=$previousResultSize, " +
                "nextResultSize=$nextResultSize, " +
                "messageType=$messageTypeFilter, " +
                "customType=$customType, " +
                "customTypes=$customTypes, " +
                "senderUserIds=$senderUserIds, " +
                "inclusive=$inclusive, " +
                "reverse=$reverse, " +
                "messagePayloadFilter=$messagePayloadFilter, " +
                "refinedCustomTypes=$refinedCustomTypes" +
                ")"
    }
}
