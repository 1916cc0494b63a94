package app.state.snapshot

import androidx.compose.runtime.snapshots.e_2
import r0.g_2

abstract class ReadableStateObject : StateObject {
    // Bit mask of the reader kinds that have read this object.
    private val readers = g_2(0)

    fun addReader(readerHandle: Int) {
        while (true) {
            val currentReaders = e_2.a(readers.get())
            // Stops when any bit of readerHandle is already set, not only all of them.
            if ((currentReaders and readerHandle) != 0) break
            val mergedReaders = e_2.a(currentReaders or readerHandle)
            // A failed compare-and-set means another thread changed the mask; retry with the fresh
            // value.
            if (readers.compareAndSet(currentReaders, mergedReaders)) break
        }
    }

    fun hasReader(readerHandle: Int): Boolean {
        return (readerHandle and e_2.a(readers.get())) != 0
    }
}
