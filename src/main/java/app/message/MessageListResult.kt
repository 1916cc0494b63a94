/*
 * Carries one page of loaded messages with optional hasNext and isContinuous flags, where null
 * means unset. Equality and hashing cover all three fields.
 */
package app.message

import app.message2.BaseMessage

internal class MessageListResult(
    val messages: List<BaseMessage>,
    val hasNext: Boolean? = null,
    val isContinuous: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageListResult) return false

        if (messages != other.messages) return false
        if (hasNext != other.hasNext) return false
        if (isContinuous != other.isContinuous) return false
        return true
    }

    override fun hashCode(): Int {
        var result = messages.hashCode()
        // Null flags hash as 0.
        result = 31 * result + (hasNext?.hashCode() ?: 0)
        result = 31 * result + (isContinuous?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the message count, not the messages.
     */
    override fun toString() = "messages: ${messages.size}, hasNext: $hasNext, isContinuous: $isContinuous"
}
