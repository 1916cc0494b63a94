/*
 * Open BaseMessage subclass built from a channel URL, message id and creation time, with a
 * toString that lists those fields and the request id.
 */
package app.message2

open class CustomizableMessage(
    channelUrl: String,
    messageId: Long,
    createdAt: Long,
    private val requestIdValue: String = ""
) : BaseMessage(
    channelUrl,
    messageId,
    createdAt
) {
    override val requestId: String
        get() = throw NullPointerException()

    override fun toString(): String {
        return "CustomizableMessage{messageId=$messageId, channelUrl='$channelUrl', createdAt=$createdAt, requestId='$requestId'}"
    }
}
