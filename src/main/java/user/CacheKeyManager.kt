package user

/**
 * Holds the key that image caches use for the user's profile picture; resetting it makes the next
 * load fetch the picture again.
 */
interface CacheKeyManager {
    fun resetCacheKey()
}
