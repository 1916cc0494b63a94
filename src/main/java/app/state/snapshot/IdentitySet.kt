/*
 * Stores values in parallel arrays sorted by System.identityHashCode, wrapping each in a
 * WeakReference so the set does not keep it alive. add binary-searches the hashes through
 * findIndex, which on a hash match checks reference identity and falls back to findInBucket to
 * scan equal-hash neighbours. Both searches return the slot when found, otherwise minus one minus
 * the insertion point, which add decodes before shifting the arrays.
 */
package app.state.snapshot

import java.lang.ref.WeakReference

// Set of weakly held values, kept sorted by identity hash.
class IdentitySet<T> {
    var size = 0
    var hashes: IntArray = IntArray(16)
        private set
    var refs: Array<WeakReference<T>?> = arrayOfNulls(16)
        private set

    private fun findIndex(value: T, hash: Int): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            // Unsigned shift keeps the midpoint correct even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = hashes[mid]

            when {
                midVal < hash -> low = mid + 1
                midVal > hash -> high = mid - 1
                else -> {
                    if (value === refs[mid]?.get()) {
                        return mid
                    }
                    return findInBucket(mid, value, hash)
                }
            }
        }
        // Not found: low is the insertion point; searching hash 7 in [3, 9] ends with low 1 and
        // returns -2.
        return -(low + 1)
    }

    // Scans the neighbours sharing the same hash; returns -(insertion point + 1) when absent.
    private fun findInBucket(midIndex: Int, value: T, valueHash: Int): Int {
        var i = midIndex - 1
        while (i > -1 && hashes[i] == valueHash) {
            if (refs[i]?.get() === value) return i
            i--
        }

        var j = midIndex + 1
        while (j < size && hashes[j] == valueHash) {
            if (refs[j]?.get() === value) return j
            j++
        }

        // j is the first slot after the equal-hash run, so a new value goes after its bucket.
        return -(j + 1)
    }

    fun add(value: T): Boolean {
        val count = size
        val valueHash = System.identityHashCode(value)

        // An empty set skips the search; -1 decodes to insertion point 0.
        val index = if (count > 0) {
            val foundIndex = findIndex(value, valueHash)
            // A value already present by identity leaves the set unchanged.
            if (foundIndex >= 0) return false
            foundIndex
        } else {
            -1
        }

        // Decodes the negative search result; for example -2 becomes slot 1.
        val insertion = -(index + 1)

        // When full, growth and opening the gap happen in one pass: entries from the insertion
        // point on land one slot right, earlier ones keep their place.
        if (count == this.refs.size) {
            val newCapacity = this.refs.size * 2
            val newRefs = arrayOfNulls<WeakReference<T>>(newCapacity)
            val newHashes = IntArray(newCapacity)

            refs.copyInto(newRefs, destinationOffset = insertion + 1, startIndex = insertion, endIndex = count)
            this.refs.copyInto(newRefs, endIndex = insertion)
            hashes.copyInto(newHashes, destinationOffset = insertion + 1, startIndex = insertion, endIndex = count)
            hashes.copyInto(newHashes, endIndex = insertion)

            refs = newRefs
            hashes = newHashes
        } else {
            // copyInto copies correctly when source and destination ranges overlap in the same
            // array.
            refs.copyInto(destination = refs, destinationOffset = insertion + 1, startIndex = insertion, endIndex = count)
            hashes.copyInto(destination = hashes, destinationOffset = insertion + 1, startIndex = insertion, endIndex = count)
        }

        refs[insertion] = WeakReference(value)
        hashes[insertion] = valueHash
        size++
        return true
    }
}
