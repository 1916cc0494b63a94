package changelog

import app.message.MessageChunk
import com.sendbird.android.internal.caching.sync.MessageSync

class MessageSyncResult(

    /**
     * If this notification is for a prev or next direction
     */
    private val direction: MessageSync.Direction,

    /**
     * The new message chunk; may be null.
     */
    val newMessageChunk: MessageChunk?,

    /**
     * If we should run the sync loop again
     */
    val runLoopAgain: Boolean,
) {

    /**
     * Value equality over all three fields, including the private direction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageSyncResult) return false

        if (direction != other.direction) return false
        if (newMessageChunk != other.newMessageChunk) return false
        if (runLoopAgain != other.runLoopAgain) return false

        return true
    }

    /**
     * Consistent with equals. A null chunk contributes 0 and a true runLoopAgain adds 1, so
     * direction hash h with a null chunk and true gives 31 * (31 * h) + 1.
     */
    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + (newMessageChunk?.hashCode() ?: 0)
        result = 31 * result + (if (runLoopAgain) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MessageSyncResult(" +
            "direction=$direction, " +
            "newMessageChunk=$newMessageChunk, " +
            "runLoopAgain=$runLoopAgain" +
            ")"
    }
}
