/*
 * Caches bitmaps only through weak references, so entries lapse once their bitmaps are garbage
 * collected. Each key holds a list ordered largest size first, and get returns the first live
 * bitmap in that list. Gets and puts feed a counter that periodically runs trim, which drops
 * cleared references and empty keys.
 */
package bitmap.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import java.lang.ref.WeakReference

class WeakBitmapCache : SizedBitmapCache {
    private var putCount = 0
    private val entries = LinkedHashMap<BitmapCacheTypes.Key, ArrayList<BitmapEntry>>()

    // Prunes collected references once every few operations.
    private fun maybeTrim() {
        // Post-increment compares the old count, so trim runs on the eleventh call after a reset,
        // and trim sets the count back to 0.
        if (putCount++ >= CLEAR_THRESHOLD) {
            trim()
        }
    }

    // Prunes on memory pressure, but not when the UI is merely hidden.
    @Synchronized
    override fun trimToLevel(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN is above TRIM_MEMORY_RUNNING_LOW, so it needs its own check; lower
        // levels such as TRIM_MEMORY_RUNNING_MODERATE are ignored.
        if (level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW ||
            level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        ) {
            return
        }
        trim()
    }

    @Synchronized
    override fun clear() {
        putCount = 0
        entries.clear()
    }

    @Synchronized
    override fun get(key: BitmapCacheTypes.Key): BitmapCacheTypes.Value? {
        val list = entries[key] ?: return null
        var result: BitmapCacheTypes.Value? = null
        // Because of the stored order, the largest surviving bitmap wins; cleared references are
        // skipped here, not removed.
        for (entry in list) {
            val bitmap = entry.bitmapRef.get()
            if (bitmap != null) {
                result = BitmapCacheTypes.Value(bitmap, entry.extras)
                break
            }
        }
        maybeTrim()
        return result
    }

    // Entries per key are kept ordered by size, largest first; re-putting the same bitmap replaces its entry.
    @Synchronized
    override fun put(key: BitmapCacheTypes.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        val list = entries.getOrPut(key) { ArrayList() }
        val bitmapHash = System.identityHashCode(bitmap)
        val entry = BitmapEntry(
            identityHashCode = bitmapHash,
            bitmapRef = WeakReference(bitmap),
            extras = extras,
            size = size,
        )

        for (i in list.indices) {
            val check = list[i]
            // Inserts before the first entry that is not larger than size: sizes [300, 200] plus a
            // new 200 give [300, new 200, 200].
            if (size < check.size) continue
            // The identity hash is a cheap prefilter; === on the dereferenced bitmap confirms it
            // is the same object.
            if (check.identityHashCode == bitmapHash &&
                check.bitmapRef.get() === bitmap
            ) {
                list[i] = entry
            } else {
                list.add(i, entry)
            }
            maybeTrim()
            return
        }
        list.add(entry)
        maybeTrim()
    }

    // Removes entries whose bitmaps have been garbage collected.
    fun trim() {
        putCount = 0
        val iter = entries.values.iterator()
        while (iter.hasNext()) {
            val list = iter.next()
            if (list.size <= 1) {
                val weakLast = list.firstOrNull()?.bitmapRef?.get()
                if (weakLast == null) {
                    iter.remove()
                }
                continue
            }
            var removed = 0
            for (i in 0 until list.size) {
                // Each removeAt shifts later elements left, so the index is pulled back by the
                // removals so far: [live, dead, dead, live] checks 0, 1, 1, 1.
                val moved = i - removed
                if (list[moved].bitmapRef.get() == null) {
                    list.removeAt(moved)
                    removed++
                }
            }
            if (list.isEmpty()) {
                iter.remove()
            }
        }
    }

    companion object {
        private const val CLEAR_THRESHOLD = 10
    }

    class BitmapEntry(
        val identityHashCode: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val size: Int,
    )
}
