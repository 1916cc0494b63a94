package com.nortavo.neighborfavor.runner.utils.commons.rx

import rx.subjects.PublishSubject
import java.util.LinkedList
import java.util.function.Predicate
import rx.Observable

/**
 * This class defines a queue whose access is thread-safe and is observable meaning users can
 * register listeners on it that will fire every time an item is emitted from the queue.
 *
 * Items are unique by the key returned from [keySelector].
 */
class KeyedQueue<K, T: Any>(private val keySelector: (T)-> K) {

    /** The queue where all the items will be stored */
    private val backingList = LinkedList<T>()

    /** The binder class that will emit messages in the queue to observers */
    private val queuePublisher: PublishSubject<T> = PublishSubject.create()

    /**
     * Add an item first into the queue, unless an item with the same key is already queued.
     *
     * @param element - an item to be added into the queue
     */
    @Synchronized
    fun addFirstUnique(element: T) {
        // Keys are compared with ==. If a matching key is already queued, the new element is
        // silently dropped and the first copy keeps its place.
        for (current in backingList) {
            if (keySelector(element) == keySelector(current)) {
                return
            }
        }
        backingList.addFirst(element)
    }

    /**
     * Add an item last into the queue, unless an item with the same key is already queued.
     *
     * @param element - an item to be added into the queue
     */
    @Synchronized
    fun addLastUnique(element: T) {
        // Same uniqueness rule as addFirstUnique, with the element appended at the tail.
        for (current in backingList) {
            if (keySelector(element) == keySelector(current)) {
                return
            }
        }
        backingList.addLast(element)
    }

    /**
     * Check if the queue is empty or contains at least one element.
     *
     * @return [Boolean] - {@code true} unless the queue is empty.
     */
    @Synchronized
    fun isNotEmpty(): Boolean {
        return !backingList.isEmpty()
    }

    /**
     * Returns an observable that emits every item sent out by [emitFirst].
     *
     * @return The queue as an [Observable] that can be used to register for new messages.
     */
    fun observe(): Observable<T> {
        // Items reach this stream only through emitFirst.
        return queuePublisher.asObservable()
    }

    /**
     * View one element from the queue or return {@code null} if the queue is empty.
     * @return the first element in the queue or {@code null}.
     */
    @Synchronized
    fun peek(): T? {
        // Reads the head without removing it.
        return if (isNotEmpty()) backingList.peekFirst() else null
    }

    /**
     * Removes all of the elements from the queue that match the given predicate.
     *
     * @param predicate the condition an element must meet to be removed.
     * @return [Boolean] - {@code true} if any element was removed.
     */
    @Synchronized
    fun removeMatching(predicate: Predicate<T>): Boolean {
        // Returns true if at least one element was removed.
        return backingList.removeIf(predicate)
    }

    /**
     * Send the first item in the queue to all of the existing observables.
     */
    fun emitFirst() {
        // The item is removed from the queue before onNext, and onNext is called while the lock is
        // held.
        synchronized(this@KeyedQueue) {
            synchronized(this@KeyedQueue) {
                if (isNotEmpty()) {
                    queuePublisher.onNext(backingList.removeFirst())
                }
            }
        }
    }

    /**
     * Lists keys only, for example "[RxQueue: [id=a], [id=b]]".
     */
    @Synchronized
    override fun toString(): String {
        return backingList.joinToString(
            prefix = "[RxQueue: ",
            postfix = "]",
            transform = { "[id=${keySelector(it)}]" })
    }
}
