package app.broadcast

/**
 * Something that keeps listeners of type [T] by key and broadcasts to them.
 */
interface Broadcastable<T> {
    /**
     * Stores [listener] under [key], replacing any listener already there. Internal listeners
     * belong to the chat layer itself.
     */
    fun register(key: String, listener: T, isInternal: Boolean = false)

    /** Removes [listener], which must have been stored under its identity hash. */
    fun unregister(listener: T)

    /** Removes and returns the listener stored under [key], if any. */
    fun remove(key: String): T?

    /** Removes and returns [listener] when it is stored under its identity hash. */
    fun removeByIdentity(listener: T): T?
}
