package image.keys

import coil.request.Options

/**
 * Turns a data value and its Options into a cache key string.
 */
interface CacheKeyer<T> {
    fun getCacheKey(data: T, options: Options): String
}
