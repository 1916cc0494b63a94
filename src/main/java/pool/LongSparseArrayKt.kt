/*
 * Adds an iterator over the keys of an Android LongSparseArray, in index order.
 */
package pool

import android.util.LongSparseArray

public inline fun <T> LongSparseArray<T>.keyIterator(): LongIterator = object : LongIterator() {
    private var index = 0
    override fun nextLong(): Long = keyAt(index++)
    // size() is read on every check, so the bound follows the array's current size.
    override fun hasNext(): Boolean = index < size()
}
