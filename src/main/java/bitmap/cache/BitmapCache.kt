/*
 * Defines a bitmap cache keyed by BitmapCacheTypes.Key, with level-based trimming and clearing.
 */
package bitmap.cache

import android.graphics.Bitmap

interface BitmapCache {
    fun trimToLevel(level: Int)
    fun clear()
    fun get(key: BitmapCacheTypes.Key): BitmapCacheTypes.Value?
    fun put(key: BitmapCacheTypes.Key, bitmap: Bitmap, extras: Map<String, Any>)
}
