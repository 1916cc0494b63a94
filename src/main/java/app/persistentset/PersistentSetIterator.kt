/*
 * Walks an ordered set's links from its first element and stops after map.size steps, not at a
 * terminal link.
 */
package app.persistentset

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentSetIterator<E>(
    private var next: Any?,
    private val map: Map<E, LinkedEntry>
) : kotlin.collections.Iterator<E> {

    private var count = 0

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean {
        return count < map.size
    }

    override fun next(): E {
        ensureHasNext()
        // An element missing from the map, such as one whose hash code changed after it was added,
        // ends iteration with ConcurrentModificationException.
        val result = next
        count++

        val entry = map[result] ?: throw ConcurrentModificationException(
            "Hash code of an element ($result) has changed after it was added to the persistent set."
        )
        next = entry.next

        return result as E
    }
}
