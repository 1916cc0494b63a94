/*
 * Holds a cached notice. Gson writes cachedAt and hasSeen under snake_case keys, and only this
 * class can assign id and hasSeen.
 */
package app.ui.state

import com.google.gson.annotations.SerializedName

open class CachedNotice {
    var id: String? = null
        private set
    @SerializedName("cached_at")
    var cachedAt: Long = 0
    @SerializedName("has_seen")
    var hasSeen: Boolean = false
        private set
    private var title: String? = null
    private var description: String? = null
}
