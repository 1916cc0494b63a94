package image.keys

import Y2.j_2

/**
 * Turns a data value and its j_2 options into a cache key string.
 */
interface CacheKeyer<T> {
    fun getCacheKey(data: T, options: j_2): String
}
