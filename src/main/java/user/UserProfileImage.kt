/*
 * Pairs an image URL with a separate cache key. Equality and hashing use both, so the same URL
 * with a different key counts as a different image.
 */
package user

class UserProfileImage(
  val url: String,
  val cacheKey: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserProfileImage) return false
    if (url != other.url) return false
    if (cacheKey != other.cacheKey) return false
    return true
  }

  override fun hashCode(): Int {
    var result = url.hashCode()
    result = 31 * result + cacheKey.hashCode()
    return result
  }

  override fun toString(): String {
    return "UserProfileImage(url=$url, cacheKey=$cacheKey)"
  }
}
