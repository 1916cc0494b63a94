/*
 * Describes how a batch of messages was obtained: either as a whole cache load, or as a chunk that
 * carries a fromChunk flag.
 */
package app.message

internal sealed class CacheState {
    object CacheLoaded : CacheState()
    class CacheChunk(val fromChunk: Boolean) : CacheState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheChunk) return false

            if (fromChunk != other.fromChunk) return false

            return true
        }

        override fun hashCode(): Int = if (fromChunk) 1 else 0

        override fun toString() = "Cache(fromChunk=$fromChunk)"
    }

    /**
     * This is true for CacheLoaded, and for CacheChunk only when fromChunk is true.
     */
    val isFromCache: Boolean
        get() = this is CacheLoaded || (this is CacheChunk && this.fromChunk)
}
