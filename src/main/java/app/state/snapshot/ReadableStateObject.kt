/*
 * Records in an atomic bit mask which reader kinds have read this state object, without locking;
 * each reader handle acts as a bit flag.
 */
package app.state.snapshot

import java.util.concurrent.atomic.AtomicInteger

abstract class ReadableStateObject : StateObject {
    // Bit mask of the reader kinds that have read this object.
    private val readers = AtomicInteger(0)

    fun addReader(readerHandle: Int) {
        // Compare-and-set retry: exits once the bits are present, otherwise retries until the OR
        // lands with no concurrent change.
        while (true) {
            val currentReaders = readers.get()
            if ((currentReaders and readerHandle) != 0) break
            val mergedReaders = (currentReaders or readerHandle)
            if (readers.compareAndSet(currentReaders, mergedReaders)) break
        }
    }

    fun hasReader(readerHandle: Int): Boolean {
        return (readerHandle and readers.get()) != 0
    }
}
