package app.chat2

import com.bumptech.glide.load.model.GlideUrl

/**
 * An image URL that Glide caches under [cacheKey] instead of the full URL, so an image whose URL
 * carries a changing session parameter is fetched once.
 */
class CacheKeyUrl(url: String, private val cacheKey: String) : GlideUrl(url) {
    override fun getCacheKey(): String = cacheKey

    companion object {
        /** The URL without its query. */
        fun createCacheKey(url: String): String = url.substringBefore('?')
    }
}
