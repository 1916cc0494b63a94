/*
 * Keeps int keys in an array-backed binary min-heap where each insert returns a handle that stays
 * valid until that key is removed. keys and values are parallel heap arrays, values holding each
 * slot's handle, while handleToIndex maps handles back to slots so swap keeps both directions in
 * step. Handles not in use are recycled through a free list threaded through handleToIndex.
 */
package app.state.snapshot

// Min-heap of int keys; each inserted key gets a stable handle for later removal.
class HandleHeap {
    private var size = 0
    private var freeHead = 0
    private var keys = IntArray(16)
    private var values = IntArray(16)

    // Maps a handle to its heap index; free slots form a linked list starting at freeHead.
    private var handleToIndex = IntArray(16) { it + 1 }

    private fun allocateHandle(): Int {
        if (freeHead >= handleToIndex.size) {
            val newSize = handleToIndex.size * 2
            // Filling with it + 1 extends the free list: the old tail pointed at the old size,
            // which now continues through the new slots.
            val newHandles = IntArray(newSize) { it + 1 }
            handleToIndex.copyInto(newHandles)
            handleToIndex = newHandles
        }
        val next = freeHead
        freeHead = handleToIndex[next]
        return next
    }

    private fun ensureCapacity(required: Int) {
        if (required <= keys.size) return
        val newSize = keys.size * 2
        val newKeys = IntArray(newSize)
        val newValues = IntArray(newSize)
        keys.copyInto(newKeys)
        values.copyInto(newValues)
        keys = newKeys
        values = newValues
    }

    private fun releaseHandle(handle: Int) {
        // The freed handle's slot stores the previous head, pushing the handle onto the free list
        // for reuse.
        handleToIndex[handle] = freeHead
        freeHead = handle
    }

    private fun siftDown(index: Int) {
        val k = keys
        val half = size shr 1
        var i = index
        while (i < half) {
            // (i + 1) shl 1 is the second child 2i+2 and right is the first child 2i+1; the
            // smaller child is picked, falling back to 2i+1 when 2i+2 is past the end.
            var left = (i + 1) shl 1
            val right = left - 1
            if (left >= size || k[left] >= k[right]) left = right
            if (k[left] >= k[i]) break
            swap(left, i)
            i = left
        }
    }

    private fun siftUp(index: Int) {
        val k = keys
        val item = k[index]
        var i = index
        while (i > 0) {
            // Parent of slot i; for example slots 3 and 4 both map to 1.
            val parent = ((i + 1) shr 1) - 1
            if (k[parent] <= item) break
            swap(parent, i)
            i = parent
        }
    }

    private fun swap(i: Int, j: Int) {
        keys[i] = keys[j].also { keys[j] = keys[i] }
        values[i] = values[j].also { values[j] = values[i] }
        // Handles move with their keys, so the map is rewritten for both slots.
        handleToIndex[values[i]] = i
        handleToIndex[values[j]] = j
    }

    fun insert(value: Int): Int {
        ensureCapacity(size + 1)
        val index = size++
        val handle = allocateHandle()
        keys[index] = value
        values[index] = handle
        handleToIndex[handle] = index
        siftUp(index)
        return handle
    }

    /**
     * Returns other when empty; after inserting 5 and then 3 it returns 3.
     */
    fun peekOr(other: Int): Int = if (size > 0) keys[0] else other

    fun remove(handle: Int) {
        val index = handleToIndex[handle]
        // The gap is filled by the last element, which may be smaller or larger than its new
        // neighbours, so both sifts run.
        swap(index, size - 1)
        size--
        siftUp(index)
        siftDown(index)
        releaseHandle(handle)
    }
}
