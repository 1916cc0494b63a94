package bitmap.cache

import android.graphics.Bitmap

/**
 * The key and the value kinds of the bitmap caches: a key is a string plus its extras, a value a
 * bitmap plus the extras stored with it.
 */
object BitmapCacheTypes {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())

    data class Value(val bitmap: Bitmap, val extras: Map<String, Any> = emptyMap())
}
