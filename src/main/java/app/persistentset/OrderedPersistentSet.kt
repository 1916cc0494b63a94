/*
 * Keeps insertion order on top of a persistent hash map: each element maps to a LinkedEntry that
 * names its neighbours, while first and last mark the two ends. Every add or remove returns a new
 * set built from the updated map and never reassigns fields. Iteration starts at first and follows
 * next links.
 */
package app.persistentset

import persistentcollections.PersistentSet
import persistenthashmap.PersistentHashMap
import persistentutil.EmptyNode

// Insertion order is kept by linking every entry to its previous and next element.
class OrderedPersistentSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap<E, LinkedEntry>
): AbstractSet<E>(), PersistentSet<E> {

    /**
     * A duplicate returns the same instance. Adding c to [a, b] rewrites b's entry so its next is
     * c, gives c an entry whose previous is b, and makes c the last element.
     */
    override fun add(element: E): PersistentSet<E> {
        if (map.containsKey(element)) return this
        if (isEmpty()) {
            val newMap = map.put(element, LinkedEntry())
            return OrderedPersistentSet(element, element, newMap)
        }
        val oldLast = last as E
        val oldLastEntry = map[oldLast]!!

        val newMap = map
            .put(oldLast, oldLastEntry.withNext(element))
            .put(element, LinkedEntry(oldLast))

        return OrderedPersistentSet(first, element, newMap)
    }

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(first, map)
    }

    /**
     * An absent element returns this. Removing b from [a, b, c] relinks a's next to c and c's
     * previous to a. Removing an end element moves first or last to its neighbour.
     */
    override fun remove(element: E): PersistentSet<E> {
        val entry = map[element] ?: return this

        var newMap = map.remove(element)

        if (entry.hasPrevious()) {
            val previousEntry = newMap[entry.previous as E]!!
            newMap = newMap.put(entry.previous as E, previousEntry.withNext(entry.next))
        }

        if (entry.hasNext()) {
            val nextEntry = newMap[entry.next as E]!!
            newMap = newMap.put(entry.next as E, nextEntry.withPrevious(entry.previous))
        }

        val newFirst = if (!entry.hasPrevious()) entry.next else first
        val newLast = if (!entry.hasNext()) entry.previous else last

        return OrderedPersistentSet(newFirst, newLast, newMap)
    }

    companion object {
        /**
         * One shared empty instance serves every element type, with EmptyNode at both ends.
         */
        private val EMPTY = OrderedPersistentSet<Any>(EmptyNode, EmptyNode, PersistentHashMap.empty())

        @Suppress("UNCHECKED_CAST")
        fun <E> empty(): PersistentSet<E> = EMPTY as PersistentSet<E>
    }
}
