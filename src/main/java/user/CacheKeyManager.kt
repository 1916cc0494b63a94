package user

/**
 * Owner of the cache key under which the runner's profile image is loaded; resetting it makes the
 * next load fetch the image again.
 */
interface CacheKeyManager {
  fun resetCacheKey()
}
