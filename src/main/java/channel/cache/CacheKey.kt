/*
 * Sort-position key for a channel: a timestamp or a name, each with an optional row id.
 */
package channel.cache

sealed class CacheKey {
    data class Timestamp(val rowId: Long?, val ts: Long) : CacheKey()
    data class ChannelName(val rowId: Long?, val name: String) : CacheKey()
}
