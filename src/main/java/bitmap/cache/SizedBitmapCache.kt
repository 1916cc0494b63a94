/*
 * Same cache contract as BitmapCache, except each put also carries an integer size.
 */
package bitmap.cache

import android.graphics.Bitmap

interface SizedBitmapCache {
    fun trimToLevel(level: Int)
    fun clear()
    fun get(key: BitmapCacheTypes.Key): BitmapCacheTypes.Value?
    fun put(key: BitmapCacheTypes.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
