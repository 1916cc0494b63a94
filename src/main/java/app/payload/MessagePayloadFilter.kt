package app.payload

/**
 * Which optional parts of each message a message-list request asks the server for.
 */
data class MessagePayloadFilter(
    var includeMetaArray: Boolean = false,
    var includeReactions: Boolean = false,
    var includeThreadInfo: Boolean = false,
    var includeParentMessageInfo: Boolean = false
) {
    fun clone(): MessagePayloadFilter = copy()
}
