package errors

/**
 * Server error codes about channels that the chat layer reacts to.
 */
object ChannelErrorCodes {
    /** The requested resource (here the channel) was not found: it was deleted. */
    const val RESOURCE_NOT_FOUND = 400201

    /** The codes meaning the channel no longer exists. */
    fun channelDeletedCodes(): Set<Int> = setOf(RESOURCE_NOT_FOUND)
}
