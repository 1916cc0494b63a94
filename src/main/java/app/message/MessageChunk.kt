/*
 * Represents a closed range of message createdAt timestamps, plus a flag that is carried along and
 * combined when chunks merge. A chunk is built from a list of messages and then tested against
 * single timestamps, message lists and other chunks. mergeWith widens it in place when two ranges
 * overlap or touch. Both bounds are inclusive throughout.
 */
package app.message

import app.chat.log.Logger
import app.message2.BaseMessage
import com.sendbird.android.internal.log.PredefinedTag

data class MessageChunk(
    public var oldestTs: Long,
    public var latestTs: Long,
    public var prevSyncDone: Boolean
) {
    companion object {
        /**
         * Reads only the first and last messages, so the list must be sorted by createdAt in
         * either direction. For example, createdAt 300, 200, 100 gives [100-300]. An empty list
         * gives null.
         */
        fun fromMessages(messages: List<BaseMessage>, prevSyncDone: Boolean = false): MessageChunk? {
            Logger.debug("messages count: ${messages.size}, prevSyncDone: $prevSyncDone")
            val first = messages.firstOrNull()
            val last = messages.lastOrNull()
            if (last == null || first == null) {
                return null
            }
            return MessageChunk(
                minOf(first.createdAt, last.createdAt),
                maxOf(first.createdAt, last.createdAt),
                prevSyncDone
            )
        }
    }

    fun containsTimestamp(ts: Long): Boolean {
        return oldestTs <= ts && latestTs >= ts
    }

    /**
     * Unlike fromMessages, this scans every element for the minimum and maximum, so order does not
     * matter, and an empty list is never covered.
     */
    fun coversAll(list: List<BaseMessage>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        val oldestTs = list.minOf {
            it.createdAt
        }
        val latestTs = list.maxOf {
            it.createdAt
        }
        return this.oldestTs <= oldestTs && this.latestTs >= latestTs
    }

    private fun intersects(chunk: MessageChunk): Boolean {
        return overlaps(chunk.oldestTs, chunk.latestTs)
    }

    /**
     * Inclusive on both ends, so [100-200] overlaps (200, 300). For [100-200] and (50, 90), the
     * else branch tests 100 <= 90 and returns false.
     */
    fun overlaps(oldestTs: Long, latestTs: Long): Boolean {
        return if (this.oldestTs <= oldestTs) {
            this.latestTs >= oldestTs
        } else {
            this.oldestTs <= latestTs
        }
    }

    /**
     * True only for disjoint chunks where this one starts earlier; overlapping chunks are never
     * older than each other.
     */
    fun isOlderThan(target: MessageChunk): Boolean {
        Logger.debug(
            PredefinedTag.MESSAGE_SYNC,
            "$this isOlderThan target $target, intersects : ${intersects(target)}"
        )
        if (intersects(target)) {
            return false
        }
        return oldestTs < target.oldestTs
    }

    /**
     * Mutates this chunk. It returns false, and changes nothing, for a null or disjoint target.
     */
    fun mergeWith(target: MessageChunk?): Boolean {
        if (target == null) {
            return false
        }
        Logger.debug(
            PredefinedTag.MESSAGE_SYNC,
            "merge $this with target $target, intersects : ${intersects(target)}"
        )
        if (!intersects(target)) {
            return false
        }
        // The flag comes from whichever chunk reaches further back, or is ORed when both start
        // together. For example, this [100-200, false] merged with target [50-150, true] gives
        // [50-200, true].
        prevSyncDone = when {
            target.oldestTs < this.oldestTs -> target.prevSyncDone
            target.oldestTs > this.oldestTs -> this.prevSyncDone
            else -> this.prevSyncDone || target.prevSyncDone
        }
        // Runs after the flag is chosen, because that choice compares against the old oldestTs.
        oldestTs = minOf(this.oldestTs, target.oldestTs)
        latestTs = maxOf(this.latestTs, target.latestTs)
        return true
    }

    fun rangeString(): String {
        return "[$oldestTs-$latestTs]"
    }

    override fun toString(): String {
        return "MessageChunk(range=${rangeString()}, prevSyncDone=$prevSyncDone)"
    }
}
