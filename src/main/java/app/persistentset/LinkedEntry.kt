package app.persistentset

import persistentutil.EmptyNode

/**
 * The links of one element of an OrderedPersistentSet to the elements added just before and just
 * after it; EmptyNode where there is none.
 */
class LinkedEntry(
    val previous: Any? = EmptyNode,
    val next: Any? = EmptyNode,
) {
    fun hasPrevious(): Boolean = previous !== EmptyNode

    fun hasNext(): Boolean = next !== EmptyNode

    fun withNext(newNext: Any?): LinkedEntry = LinkedEntry(previous, newNext)

    fun withPrevious(newPrevious: Any?): LinkedEntry = LinkedEntry(newPrevious, next)
}
