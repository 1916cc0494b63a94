package persistentcollections

/**
 * A set that is never changed in place: add and remove return the set with the change, and leave
 * this one as it was.
 */
interface PersistentSet<E> : Set<E> {
    fun add(element: E): PersistentSet<E>

    fun remove(element: E): PersistentSet<E>
}
